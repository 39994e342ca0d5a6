package app.billing;

import app.ffmpeg.SessionListener;
import app.session.ExecutionSession;

/**
 * Main-thread delivery of a finished FFmpeg session (kind 3, posted by SessionRelay.flushOutput):
 * success goes to onFailure(output), the method the project's listeners treat as completion; any
 * other end but a cancel to onOutput(output), their failure path; then every end to onEnd().
 */
public final class RelativeVerticalSegment implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public RelativeVerticalSegment(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3: {
                ExecutionSession session = (ExecutionSession) this.first;
                SessionListener listener = (SessionListener) this.second;
                String output = String.valueOf(this.third);
                if (session.isSuccess()) {
                    listener.onFailure(output);
                } else if (!session.isCancel()) {
                    listener.onOutput(output);
                }
                listener.onEnd();
                return;
            }
            default: {
                return;
            }
        }
    }
}
