/*
 * Defers a call to SplashActivity.Icon with three stored int arguments until a composer is
 * supplied.
 */
package app.video2;

import com.draranor.video_editor.activity.SplashActivity;

import f0.b_2;
import f0.r_2;

import ua.y_2;

import kotlin.jvm.functions.Function2;

public final class SplashRenderer implements Function2 {
    public final SplashActivity activity;
    public final int arg1;
    public final int arg2;
    public final int arg3;
    public final int flags;

    public SplashRenderer(SplashActivity activity, int arg1, int arg2, int arg3, int flags) {
        this.activity = activity;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be non-null. The flags sent are b_2.y(flags | 1), so 4 becomes 5.
        changed.getClass();
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        activity.Icon(
                arg1, arg2, arg3, 
                (r_2) composer, 
                b_2.y(flags | 1));
        return y_2.a;
    }
}
