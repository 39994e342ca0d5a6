package app.tasks;

import app.session.ExecutionSession;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

/**
 * Runs one session on the FFmpeg executor, then hands the finished session to its complete
 * callback (which posts the result and starts the next queued item).
 */
public final class SessionTask implements Runnable {
    public final ExecutionSession session;

    public SessionTask(ExecutionSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        try {
            session.startRunning();
            int returnCode = FFmpegKitConfig.nativeFFmpegExecute(session.id, session.arguments);
            session.complete(returnCode);
        } catch (Exception e) {
            session.fail(e);
        }
        if (session.completeCallback != null) {
            session.completeCallback.flushOutput(session);
        }
    }
}
