package app.editor.state;

import app.core.WrapperHandler;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Commits a pending move of one list item and resets the drag values. Kind 0 reads the target from
 * a DragState, other kinds from a WrapperHandler whose target is a MutableState.
 */
public final class SwapRemoveAction implements Function0 {
    public final int kind;
    public final MutableState offsetState;
    public final Object holder;
    public final SnapshotStateList list;
    public final int index;

    public SwapRemoveAction(Object holder, SnapshotStateList list, int index, MutableState offsetState, int i) {
        this.kind = i;
        this.holder = holder;
        this.list = list;
        this.index = index;
        this.offsetState = offsetState;
    }

    @Override // Ia.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                final Object holder = this.holder;
                final int index = this.index;
                final MutableState valueState = ((DragState)holder).valueState;
                Number value = (Integer)valueState.getValue();
                // Move the dragged element to its pending target position
                if (value != null) {
                    int swapIndex = value.intValue();
                    SnapshotStateList reorderableList = this.list;
                    // Removal happens first, so swapIndex counts positions in the shortened list.
                    // For [a,b,c,d] with index 1 and target 3 the result is [a,c,d,b]. Both
                    // indices must be in range.
                    reorderableList.add(swapIndex, reorderableList.remove(index));
                }
                // The offset and pending target are cleared even when no target was set, so the
                // next gesture starts from zero.
                Float offset = 0.0F;
                MutableState model = this.offsetState;
                model.setValue(offset);
                valueState.setValue(null);
                unit = Unit.INSTANCE;
                break;
            default:
                final Object holder1 = this.holder;
                final int index1 = this.index;
                // The cast fails unless holder is a WrapperHandler whose target is a MutableState.
                final MutableState fileConfigModel = (MutableState)((WrapperHandler)holder1).target;
                Number value1 = (Integer)fileConfigModel.getValue();
                if (value1 != null) {
                    int swapIndex = value1.intValue();
                    SnapshotStateList reorderableList = this.list;
                    reorderableList.add(swapIndex, reorderableList.remove(index1));
                }
                Float offset_ = 0.0F;
                MutableState model_ = this.offsetState;
                model_.setValue(offset_);
                fileConfigModel.setValue(null);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
