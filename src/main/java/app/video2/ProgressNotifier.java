/*
 * Carries one progress value to a ProcessingCallback as a Runnable, so it can be posted to the
 * activity's main handler, as ReverseSessionListener does.
 */
package app.video2;

import app.processing.ProcessingCallback;

public final class ProgressNotifier implements Runnable {
    public final int mode;
    public final ProcessingCallback callback;
    public final float progress;

    public ProgressNotifier(ProcessingCallback callback, float progress, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Both modes do the same, so mode has no effect here.
        switch (this.mode) {
            case 0: {
                callback.onProgress(progress);
                return;
            }
            default: {
                callback.onProgress(progress);
                return;
            }
        }
    }
}
