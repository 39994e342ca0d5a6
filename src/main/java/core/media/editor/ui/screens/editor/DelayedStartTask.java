package core.media.editor.ui.screens.editor;

/** Runs once the editor has started and settled: the preview gets its video. */
public class DelayedStartTask implements Runnable {
    public final VideoEditorPresenter presenter;

    public DelayedStartTask(VideoEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.onStarted();
    }
}
