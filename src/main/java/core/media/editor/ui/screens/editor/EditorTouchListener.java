package core.media.editor.ui.screens.editor;

import android.view.MotionEvent;
import android.view.View;

/** A touch anywhere on the editor drops what was about to happen on its own (delayed actions). */
public class EditorTouchListener implements View.OnTouchListener {
    public final VideoEditorPresenter presenter;

    public EditorTouchListener(VideoEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        presenter.cancelPendingActions();
        return false;
    }
}
