/*
 * Re-invokes one of four TextStyleToolbar slider composables with the modifier and changed value
 * captured at construction. $r8$classId picks YAxisSlider, XAxisSlider or BlurSlider for 0, 1 and
 * 2, and OpacitySlider for any other id. The composer comes from the first argument.
 */
package app.panel;

import editor.textstyle.TextStyleToolbar;

import androidx.compose.ui.Modifier;

import ua.y_2;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final TextStyleToolbar toolbar;
    public final Modifier modifier;
    public final int changed;

    public DispatchLambda(TextStyleToolbar textStyleToolbar, Modifier modifier, int changed, int classId) {
        this.$r8$classId = classId;
        this.toolbar = textStyleToolbar;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming Integer is only unboxed, so a null or non-Integer second argument throws
        // before any slider runs.
        switch (this.$r8$classId) {
            case 0:
                f0.r_2 composer = (f0.r_2) obj;
                ((Integer) obj2).intValue();
                // The low bit is forced on before f0.b_2.y sees the value: changed 4 becomes 5,
                // and changed 5 stays 5.
                int flags = f0.b_2.y(this.changed | 1);
                this.toolbar.YAxisSlider(this.modifier, composer, flags);
                break;
            case 1:
                f0.r_2 composer2 = (f0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = f0.b_2.y(this.changed | 1);
                this.toolbar.XAxisSlider(this.modifier, composer2, flags2);
                break;
            case 2:
                f0.r_2 composer3 = (f0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags3 = f0.b_2.y(this.changed | 1);
                this.toolbar.BlurSlider(this.modifier, composer3, flags3);
                break;
            default:
                f0.r_2 composer4 = (f0.r_2) obj;
                ((Integer) obj2).intValue();
                int flags4 = f0.b_2.y(this.changed | 1);
                this.toolbar.OpacitySlider(this.modifier, composer4, flags4);
                break;
        }
        return y_2.a;
    }
}
