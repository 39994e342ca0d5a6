/*
 * Reports a failed media step when run; ReverseSessionListener and SplitSessionListener post it to
 * the activity's main handler. It prefixes the reason with the step name chosen by mode and then
 * closes the callback.
 */
package app.video2;

import app.processing.ProcessingCallback;

public final class FailureNotifier implements Runnable {
    public final int mode;
    public final ProcessingCallback callback;
    public final String reason;

    public FailureNotifier(ProcessingCallback callback, String reason, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public final void run() {
        String message;
        // Mode 0 means reverse, 1 chunk reverse, 2 concat and any other value split; mode 2 with
        // reason x gives "Concat failed: x". onFailure always comes before onFinish, so the
        // callback sees the error before the job closes.
        switch (this.mode) {
            case 0: {
                message = "Reverse failed: " + reason;
                callback.onFailure(message);
                callback.onFinish();
                return;
            }
            case 1: {
                message = "Chunk reverse failed: " + reason;
                callback.onFailure(message);
                callback.onFinish();
                return;
            }
            case 2: {
                message = "Concat failed: " + reason;
                callback.onFailure(message);
                callback.onFinish();
                return;
            }
            default: {
                message = "Split failed: " + reason;
                callback.onFailure(message);
                callback.onFinish();
                return;
            }
        }
    }
}
