/*
 * Packs playback resets and seeks for an EditorViewModel into Function0 callbacks chosen by kind.
 * Each call runs one fixed action and returns Unit.
 */
package app.editor3;

import base.Unit;
import data.AppDefaults;

public final class EditorSeekAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EditorViewModel viewModel;

    public EditorSeekAction(EditorViewModel editorViewModel, int i) {
        kind = i;
        viewModel = editorViewModel;
    }

    @Override
    public final Object invoke() {
        EditorViewModel editorViewModel = this.viewModel;
        switch (kind) {
            // Kinds 0 and 2 re-seek the player to the stored playhead, kinds 3 and 4 seek to the
            // playheadPosition value through seekTo, and kind 1 restarts from zero.
            case 0:
                editorViewModel.seekPlayer(editorViewModel.getPlayhead(), false);
                break;
            case 1:
                editorViewModel.seekPlayer(0L, false);
                break;
            case 2:
                editorViewModel.seekPlayer(editorViewModel.getPlayhead(), false);
                break;
            case 3:
                editorViewModel.seekTo(((Number) editorViewModel.playheadPosition.getValue()).longValue());
                break;
            case 4:
                editorViewModel.seekTo(((Number) editorViewModel.playheadPosition.getValue()).longValue());
                break;
            case 5:
                // The draft title is set before the player is rewound. Kind 6 does the same with
                // the primary title.
                editorViewModel.draftTitle.setValue(AppDefaults.localeConfig.secondaryTitle);
                editorViewModel.seekPlayer(0L, false);
                break;
            case 6:
                editorViewModel.draftTitle.setValue(AppDefaults.localeConfig.primaryTitle);
                editorViewModel.seekPlayer(0L, false);
                break;
            default:
                // Any other kind seeks nothing and only refreshes the overlays and the preview
                // scale.
                editorViewModel.updateOverlays();
                editorViewModel.updatePreviewScale();
                break;
        }
        return Unit.INSTANCE;
    }
}
