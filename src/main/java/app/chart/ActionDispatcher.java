/*
 * Zero-argument callback that, depending on kind, hands a fixed DialogAction, TransferAction,
 * RatingAction or Boolean.TRUE to onAction and then returns ua.y_2.a. Kind 5 is the exception: it
 * returns a new DrawerState and does not call onAction. The one-argument constructor fixes kind at
 * 5, and the two-argument one accepts any kind.
 */
package app.chart;

import model.DialogAction;
import model.RatingAction;
import model.TransferAction;

// Callbacks that pass a fixed action value to the given handler; kind 5
// instead builds a new Y.O_2 starting in the Closed state.
public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 onAction;

    /**
     * Fixes kind at 5, so invoke returns a DrawerState instead of calling onAction.
     */
    public ActionDispatcher(kotlin.jvm.functions.Function1 onAction) {
        this.kind = 5;
        androidx.compose.material.DrawerValue closedState = androidx.compose.material.DrawerValue.Closed;
        this.onAction = onAction;
    }

    public ActionDispatcher(int kind, kotlin.jvm.functions.Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onAction.invoke(DialogAction.CLOSE);
                break;
            case 1:
                this.onAction.invoke(DialogAction.SAVE);
                break;
            case 2:
                this.onAction.invoke(TransferAction.Download);
                break;
            case 3:
                this.onAction.invoke(TransferAction.Cancel);
                break;
            // Kinds 4, 7, 8 and 9 all send RatingAction.None.
            case 4:
            case 7:
            case 8:
            case 9:
                this.onAction.invoke(RatingAction.None);
                break;
            case 5:
                // Kind 5 returns the DrawerState itself rather than ua.y_2.a, passing onAction as
                // the second constructor argument without invoking it.
                return new androidx.compose.material.DrawerState(androidx.compose.material.DrawerValue.Closed, this.onAction);
            case 6:
                this.onAction.invoke(RatingAction.PlayStoreRateUs);
                break;
            // Any kind outside 0 to 9 sends Boolean.TRUE.
            default:
                this.onAction.invoke(Boolean.TRUE);
                break;
        }
        return ua.y_2.a;
    }
}
