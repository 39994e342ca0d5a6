package app.editor.state;

import app.ui.dimens.Dimens;

import f0.b_2;
import androidx.compose.runtime.MutableState;

public final class DragState {
    public boolean isDragging;
    public double startX;
    public double startY;
    public float strokeWidth;
    public final MutableState valueState;

    public DragState() {
        this.startX = 64.0;
        this.startY = 66.0;
        this.strokeWidth = Dimens.SPACE_12;
        // The pending target starts as null, meaning no move is waiting. SwapRemoveAction resets
        // it to null after each commit.
        this.valueState = b_2.r(null);
    }

    /** The row size a drag steps by, as ComposeUpdateLambda kind 1 (app.selector.SelectionState) reads it: startY, the drag being vertical. */
    public double getItemSize() {
        return startY;
    }

    /** The pending target index, under the name ComposeUpdateLambda kind 1 reads it by. */
    public MutableState getSelectedIndex() {
        return valueState;
    }
}
