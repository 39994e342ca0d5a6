/*
 * Two-argument function over an EditorPanelHolder whose eventIndex picks one draw call. Index 0,
 * the one-argument constructor's default, renders the view model's overlay only when composer.N
 * accepts the Integer's low bits, and otherwise calls composer.Q. Index 1 draws the picker state,
 * 2 the auto-fill hint, 3 the special effect, and any other index the loading spinner, each with
 * b_2.y(1).
 */
package effect;

import editor.compose.EditorPanelHolder;

import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class TimerEventDispatcher implements Function2 {
    public final int eventIndex;
    public final EditorPanelHolder eventOwner;

    public TimerEventDispatcher(EditorPanelHolder editorPanelHolder, int i, int i2) {
        this.eventIndex = i2;
        this.eventOwner = editorPanelHolder;
    }

    public TimerEventDispatcher(EditorPanelHolder editorPanelHolder) {
        this.eventIndex = 0;
        this.eventOwner = editorPanelHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.eventIndex;
        r_2 composer = (r_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Same gate as elsewhere: the low bit is the first argument, and only a
                // low-two-bit value of 2 passes false. The overlay path casts fourth to
                // EditorViewModel2 and calls its renderer with 8.
                if (composer.N(num.intValue() & 1, (num.intValue() & 3) != 2)) {
                    ((EditorViewModel2) this.eventOwner.fourth).renderer.renderOverlay(8, composer);
                } else {
                    composer.Q();
                }
                return y_2.a;
            case 1:
                // getClass throws on a null Integer before any drawing happens.
                num.getClass();
                final int iTag = b_2.y(1);
                this.eventOwner.drawPickerState(iTag, composer);
                break;
            case 2:
                num.getClass();
                final int iTag2 = b_2.y(1);
                this.eventOwner.drawAutoFillHint(iTag2, composer);
                break;
            case 3:
                num.getClass();
                final int iTag3 = b_2.y(1);
                this.eventOwner.drawSpecialEffect(iTag3, composer);
                break;
            default:
                num.getClass();
                final int iTag4 = b_2.y(1);
                this.eventOwner.drawLoadingSpinner(iTag4, composer);
                break;
        }
        return y_2.a;
    }
}
