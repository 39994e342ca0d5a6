package app.modules.editor.execution;

/** Who hears how a run of FFmpeg commands ends. */
public class ExecutionObserver {
    public interface Listener {
        void onExecutionFinished(boolean successful);
    }
}
