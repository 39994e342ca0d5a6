/*
 * Delivers one fixed step of a processing job to a ProcessingCallback, chosen by mode. Modes 2 and
 * 4 start the job. Modes 0, 3 and 5 end it with success, and 3 and 5 first set progress to 1.0.
 * Mode 6 only sets progress to 0.95. Mode 1 and any value above 6 end it with a fixed failure
 * message.
 */
package app.video2;

import app.processing.ProcessingCallback;

import com.draranor.video_editor.activity.MainActivity;

public final class ProgressRunnable implements Runnable {
    public final int mode;
    public final ProcessingCallback callback;

    public ProgressRunnable(ProcessingCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    public ProgressRunnable(ProcessingCallback callback, String debugTag, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every ending mode calls onFinish last, after onSuccess or onFailure, so the callback
        // sees the outcome before the job closes.
        switch (this.mode) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                callback.onSuccess();
                callback.onFinish();
                return;
            }
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                callback.onFailure("Input file path empty");
                callback.onFinish();
                return;
            }
            case 2: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                callback.onStart();
                return;
            }
            case 3: {
                callback.onProgress(1.0f);
                callback.onSuccess();
                callback.onFinish();
                return;
            }
            case 4: {
                callback.onStart();
                return;
            }
            case 5: {
                callback.onProgress(1.0f);
                callback.onSuccess();
                callback.onFinish();
                return;
            }
            case 6: {
                callback.onProgress(0.95f);
                return;
            }
            default: {
                callback.onFailure("No chunks created during split");
                callback.onFinish();
                return;
            }
        }
    }
}
