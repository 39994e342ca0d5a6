/*
 * Continuation frame for EditorViewModel.generateThumbnails: resuming stores the result, sets
 * label's top bit and calls generateThumbnails again with this frame.
 */
package app.editor3;

import app.coroutines.BaseContinuation;

public final class SuspendSaveContinuation extends BaseContinuation {
    public final EditorViewModel owner;
    public Object result;
    public int label;

    public SuspendSaveContinuation(EditorViewModel viewModel, BaseContinuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.generateThumbnails(this.owner, this);
    }
}
