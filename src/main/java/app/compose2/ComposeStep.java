/*
 * Wraps one of two fixed ContentPanel composables as a Function2: mode 0 draws the title and any
 * other mode draws the message.
 */
package app.compose2;

import kotlin.jvm.functions.Function2;

import app.ui3.ContentPanel;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class ComposeStep implements Function2 {
    public final int mode;
    public final ContentPanel target;

    public ComposeStep(ContentPanel target, int unused, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        // changed must be non-null. Both branches then pass the constant b_2.y(9) whatever changed
        // holds, so only target and mode affect the call.
        changed.getClass();
        switch (mode) {
            case 0: {
                int changedFlags;
                target.showTitle(
                        changedFlags = b_2.y(9), 
                        (r_2) composer);
                return y_2.a;
            }
            default: {
                int changedFlags;
                target.showMessage(
                        changedFlags = b_2.y(9), 
                        (r_2) composer);
                return y_2.a;
            }
        }
    }
}
