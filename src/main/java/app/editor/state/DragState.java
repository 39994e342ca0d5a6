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
}
