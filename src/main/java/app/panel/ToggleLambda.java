/*
 * Calls TextStyleToolbar.Content for id 0 and Controls for any other id. It passes f0.b_2.y of the
 * captured changed value with its low bit set, plus the composer cast from the first argument. The
 * second argument is only unboxed.
 */
package app.panel;

import editor.textstyle.TextStyleToolbar;

import f0.r_2;

import ua.y_2;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final TextStyleToolbar toolbar;
    public final int changed;

    public ToggleLambda(TextStyleToolbar textStyleToolbar, int changed, int classId) {
        this.$r8$classId = classId;
        this.toolbar = textStyleToolbar;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                r_2 composer = (r_2) obj;
                ((Integer) obj2).intValue();
                // changed 0 becomes 1 here, while an odd value such as 3 stays 3.
                int flags = f0.b_2.y(this.changed | 1);
                this.toolbar.Content(flags, composer);
                break;
            default:
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = f0.b_2.y(this.changed | 1);
                this.toolbar.Controls(flags2, composer2);
                break;
        }
        return y_2.a;
    }
}
