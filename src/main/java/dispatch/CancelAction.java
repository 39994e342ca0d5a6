/*
 * Zero-argument action on an EditorPanel's content field, treated as a MediaSelectionController.
 * Index 0 starts loading, and any other index clears the selection. Each call returns y_2.a.
 */
package dispatch;

import app.editor.ui3.EditorPanel;

import app.grid.MediaSelectionController;

import kotlin.jvm.functions.Function0;

import ua.y_2;

public final class CancelAction implements Function0 {
    public final int cancelIndex;
    public final EditorPanel cancelTarget;

    public CancelAction(EditorPanel editorPanel, int i) {
        this.cancelIndex = i;
        this.cancelTarget = editorPanel;
    }

    @Override
    public final Object invoke() {
        switch (this.cancelIndex) {
            case 0:
                // content is read fresh on each invoke. A null value makes the call do nothing,
                // while a non-null value of another type throws ClassCastException.
                MediaSelectionController mediaSelectionController = (MediaSelectionController) this.cancelTarget.content;
                if (mediaSelectionController != null) {
                    mediaSelectionController.startLoading();
                }
                return y_2.a;
            default:
                MediaSelectionController mediaSelectionController2 = (MediaSelectionController) this.cancelTarget.content;
                if (mediaSelectionController2 != null) {
                    mediaSelectionController2.clearSelection();
                }
                return y_2.a;
        }
    }
}
