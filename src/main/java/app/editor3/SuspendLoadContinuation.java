/*
 * Continuation frame for EditorViewModel.buildFileConfig: resuming stores the result, sets label's
 * top bit and re-enters buildFileConfig with null arguments and this frame.
 */
package app.editor3;

import app.coroutines.BaseContinuation;

import app.model2.FileConfigModel;

public final class SuspendLoadContinuation extends BaseContinuation {
    public Object input;
    public FileConfigModel state;
    public int label;
    public final EditorViewModel owner;

    public SuspendLoadContinuation(EditorViewModel viewModel, BaseContinuation continuation) {
        super(continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.buildFileConfig(this.owner, null, null, this);
    }
}
