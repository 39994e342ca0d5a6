/*
 * Two-argument function that maps stateIndex onto one of twelve EditorPanelHolder draw methods.
 * Each call passes b_2.y(stateFlags | 1) and the first argument cast to r_2. Several indexes share
 * a method: 1 and 2 draw the spacer, 5 and 6 the bottom sheet, 7 and 8 the bottom actions, and 13
 * and 14 the row with bottom bar.
 */
package effect;

import editor.compose.EditorPanelHolder;

import kotlin.jvm.functions.Function2;

import f0.b_2;
import f0.r_2;

import ua.y_2;

public final class TimerStateDispatcher implements Function2 {
    public final int stateIndex;
    public final EditorPanelHolder stateOwner;
    public final int stateFlags;

    /**
     * i becomes stateFlags and i2 becomes stateIndex, the reverse of their order in the parameter
     * list.
     */
    public TimerStateDispatcher(EditorPanelHolder editorPanelHolder, int i, int i2) {
        this.stateIndex = i2;
        this.stateOwner = editorPanelHolder;
        this.stateFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stateIndex;
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // stateFlags | 1 sets the lowest bit, so flags 0 and 1 both yield b_2.y(1), and
                // flags 8 yields b_2.y(9).
                final int iTag = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawInnerRow(iTag, composer);
                break;
            case 1:
                final int iTag2 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawSpacer(iTag2, composer);
                break;
            case 2:
                final int iTag3 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawSpacer(iTag3, composer);
                break;
            case 3:
                final int iTag4 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawStatusLabel(iTag4, composer);
                break;
            case 4:
                final int iTag5 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawLifecycleEffect(iTag5, composer);
                break;
            case 5:
                final int iTag6 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawBottomSheet(iTag6, composer);
                break;
            case 6:
                final int iTag7 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawBottomSheet(iTag7, composer);
                break;
            case 7:
                final int iTag8 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawBottomActions(iTag8, composer);
                break;
            case 8:
                final int iTag9 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawBottomActions(iTag9, composer);
                break;
            case 9:
                final int iTag10 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawFooterBar(iTag10, composer);
                break;
            case 10:
                final int iTag11 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawTabContent(iTag11, composer);
                break;
            case 11:
                final int iTag12 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawDurationBar(iTag12, composer);
                break;
            case 12:
                final int iTag13 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawBottomBar(iTag13, composer);
                break;
            case 13:
                final int iTag14 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawRowWithBottomBar(iTag14, composer);
                break;
            case 14:
                final int iTag15 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawRowWithBottomBar(iTag15, composer);
                break;
            // Reached for every stateIndex not listed, such as 15 or -1, so those draw the item
            // button.
            default:
                final int iTag16 = b_2.y(this.stateFlags | 1);
                this.stateOwner.drawItemButton(iTag16, composer);
                break;
        }
        // Every branch breaks here, so each call runs exactly one draw method and then returns
        // y_2.a.
        return y_2.a;
    }
}
