/*
 * Receives a LoadState and routes it into an EditorViewModel. Kind 0 hands it to a TaskCoroutine
 * started in a fresh scope, and every other kind stores it in the view model's loading state. Each
 * call returns Unit.
 */
package app.editor3;

import kotlin.Unit;
import coroutines.CoroutineScopes;
import kotlin.jvm.functions.Function1;
import model.LoadState;
import app.tasks.TaskCoroutine;

public final class EditorResultConsumer implements Function1 {
    public final int kind;
    public final EditorViewModel viewModel;

    public EditorResultConsumer(EditorViewModel editorViewModel, int i) {
        kind = i;
        viewModel = editorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final int i = kind;
        final LoadState loadState = (LoadState) obj;
        final EditorViewModel editorViewModel = viewModel;
        switch (i) {
            case 0:
                // Launched in a scope from newScope rather than the view model scope, so the task
                // is not bound to the view model's lifetime.
                CoroutineScopes.launch(CoroutineScopes.newScope(), null, null, new TaskCoroutine(editorViewModel, loadState, null, 19), 3);
                break;
            case 1:
                editorViewModel._loadingState$delegate.setValue(loadState);
                break;
            case 2:
                editorViewModel._loadingState$delegate.setValue(loadState);
                break;
            default:
                editorViewModel._loadingState$delegate.setValue(loadState);
                break;
        }
        return Unit.INSTANCE;
    }
}
