/*
 * Sets up drag handling for one item of a reorderable list. On each pointer input invocation it
 * hands the scope to G_2.e, together with a ScopeKey built from index, a kind 0 SwapRemoveAction
 * that commits the move, and a ComposeUpdateLambda. The last two share the same DragState, list
 * and offset state.
 */
package app.editor.state;

import B.G_2;

import I.ScopeKey;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.permission.ui.ComposeUpdateLambda;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final DragState handlerState;
    public final int index;
    public final SnapshotStateList list;
    public final MutableState offsetState;

    public PointerHandler(DragState dragState, int i, SnapshotStateList reorderableList, MutableState offsetState) {
        this.handlerState = dragState;
        this.index = i;
        this.list = reorderableList;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(final PointerInputScope pointerScope, Continuation continuation) {
        final int index = this.index;
        Object result2 = G_2.e(pointerScope, new ScopeKey(index, 1, handlerState), new SwapRemoveAction(handlerState, list, index, offsetState, 0), new ComposeUpdateLambda(pointerScope, handlerState, index, list, offsetState), continuation);
        // When G_2.e suspends, the suspension marker must be returned unchanged so the coroutine
        // can be resumed later; any other result is replaced by Unit.
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return Unit.INSTANCE;
    }
}
