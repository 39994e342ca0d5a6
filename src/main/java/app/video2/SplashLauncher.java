/*
 * Runs the splash screen's composables as Function2 callbacks: modes 0 and 1 draw SplashContent,
 * and any other mode draws BrandingFooter. changed must be an Integer in every mode, because it is
 * cast before the switch.
 */
package app.video2;

import com.draranor.video_editor.activity.SplashActivity;

import f0.b_2;
import f0.r_2;

import ua.y_2;

import kotlin.jvm.functions.Function2;

public final class SplashLauncher implements Function2 {
    public final int mode;
    public final SplashActivity activity;

    public SplashLauncher(SplashActivity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public SplashLauncher(SplashActivity activity, int unused, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        int defaultFlag;
        y_2 unit = y_2.a;
        SplashActivity activity = this.activity;
        r_2 c = (r_2) composer;
        Integer n = (Integer) changed;
        switch (mode) {
            case 0: {
                int flags = n.intValue();
                defaultFlag = SplashActivity.DEFAULT_FLAG;
                // SplashContent is drawn with 0 only when c.N returns true for bit 0 of flags and
                // for whether the low two bits differ from 2; otherwise c.Q is called. For flags 2
                // the arguments are 0 and false.
                if (c.N(flags & 1, (flags & 3) != 2)) {
                    activity.SplashContent(0, c);
                    return unit;
                }
                c.Q();
                return unit;
            }
            case 1: {
                n.intValue();
                defaultFlag = SplashActivity.DEFAULT_FLAG;
                activity.SplashContent(b_2.y(1), c);
                return unit;
            }
            default: {
                n.getClass();
                defaultFlag = SplashActivity.DEFAULT_FLAG;
                activity.BrandingFooter(b_2.y(1), c);
                return unit;
            }
        }
    }
}
