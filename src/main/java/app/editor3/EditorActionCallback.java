/*
 * Turns one StickerPanelComposer into no-argument callbacks, one per kind code, so a UI can hold a
 * plain Function0 for each editor action. Each call reads the composer's viewModel, cast to
 * EditorViewModel, or its host, cast to ActivityHost. It then flips a state flag, forwards a menu
 * item to onButtonItemClicked, or starts a coroutine. Kind is fixed at construction, so one
 * instance always performs the same action.
 */
package app.editor3;

import androidx.lifecycle.ViewModelKt;
import composer.StickerPanelComposer;
import kotlin.Unit;
import coroutines.CoroutineScopes;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import app.host.ActivityHost;
import kotlin.coroutines.CoroutineContext;
import app.canvas.MenuItems;
import kotlinx.coroutines.GlobalScope;

public final class EditorActionCallback implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 14 have their own case, and any other value falls
     * to the default, which returns the host activity just as case 1 does.
     */
    public final int kind;
    public final StickerPanelComposer context;

    public EditorActionCallback(StickerPanelComposer stickerPanelComposer, int i) {
        kind = i;
        context = stickerPanelComposer;
    }

    @Override
    public final Object invoke() {
        final int i = kind;
        Unit unit = Unit.INSTANCE;
        StickerPanelComposer stickerPanelComposer = context;
        // Every branch returns Unit except case 1 and the default, which return the activity
        // object so a caller can use the result.
        switch (i) {
            case 0:
                ((EditorViewModel) stickerPanelComposer.viewModel)._isPlaybackRunning$delegate.setValue(Boolean.FALSE);
                return unit;
            case 1:
                return ((ActivityHost) stickerPanelComposer.host).getActivity();
            case 2:
                ((EditorViewModel) stickerPanelComposer.viewModel).onButtonItemClicked(MenuItems.INSTANCE.back());
                return unit;
            case 3:
                ((EditorViewModel) stickerPanelComposer.viewModel)._isLooping$delegate.setValue(Boolean.FALSE);
                return unit;
            case 4:
                EditorViewModel viewModel = (EditorViewModel) stickerPanelComposer.viewModel;
                viewModel.getClass();
                // The session task is launched in the view model's own viewModelScope, so it is
                // cancelled together with the view model. Case 6 starts the same task in the same
                // way.
                CoroutineScopes.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EditorSessionTask(viewModel, null, 2), 3);
                return unit;
            case 5:
                ((EditorViewModel) stickerPanelComposer.viewModel)._isDragging$delegate.setValue(Boolean.TRUE);
                return unit;
            case 6:
                EditorViewModel viewModel2 = (EditorViewModel) stickerPanelComposer.viewModel;
                viewModel2.getClass();
                CoroutineScopes.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new EditorSessionTask(viewModel2, null, 2), 3);
                return unit;
            case 7:
                ((ActivityHost) stickerPanelComposer.host).refresh();
                return unit;
            case 8:
                ((EditorViewModel) stickerPanelComposer.viewModel).onButtonItemClicked(MenuItems.INSTANCE.back());
                return unit;
            case 9:
                ((EditorViewModel) stickerPanelComposer.viewModel)._isSaving$delegate.setValue(Boolean.TRUE);
                return unit;
            case 10:
                ((EditorViewModel) stickerPanelComposer.viewModel).onButtonItemClicked(MenuItems.INSTANCE.fitToScreen());
                return unit;
            case 11:
                EditorViewModel editorViewModel = (EditorViewModel) stickerPanelComposer.viewModel;
                // While an export is running, the play/pause button does not toggle playback; it
                // starts a VideoSyncCoroutine for this composer instead.
                if (editorViewModel.isExporting) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    CoroutineContext coroutineKey = GlobalScope.INSTANCE.getCoroutineContext();
                    final StickerPanelComposer stickerPanelComposer2 = context;
                    Job coroutineContext = CoroutineScopes.createJob();
                    coroutineKey.getClass();
                    // That coroutine runs in a scope built from GlobalScope's context plus the new
                    // Job from createJob, not in the view model scope, so its lifetime follows
                    // that Job rather than the view model.
                    CoroutineScopes.launch(CoroutineScopes.scopeOf(coroutineKey.plus(coroutineContext)), null, null, new VideoSyncCoroutine(1, stickerPanelComposer2, null), 3);
                } else {
                    editorViewModel.onButtonItemClicked(MenuItems.INSTANCE.togglePlayPause());
                }
                return unit;
            case 12:
                ((EditorViewModel) stickerPanelComposer.viewModel).onButtonItemClicked(MenuItems.INSTANCE.undo());
                return unit;
            case 13:
                ((EditorViewModel) stickerPanelComposer.viewModel).onButtonItemClicked(MenuItems.INSTANCE.redo());
                return unit;
            case 14:
                ((EditorViewModel) stickerPanelComposer.viewModel)._isTrimmingActive$delegate.setValue(Boolean.FALSE);
                return unit;
            // Unknown kinds behave like case 1 and hand back the activity.
            default:
                return ((ActivityHost) stickerPanelComposer.host).getActivity();
        }
    }
}
