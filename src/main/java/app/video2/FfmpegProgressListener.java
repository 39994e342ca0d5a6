/*
 * Forwards one ffmpeg session's events to a ProcessingCallback and turns log lines into a progress
 * fraction of durationMs. Both modes forward the same events, except that only mode 1 reports
 * onStart and mode 0 also logs output under the tag _test_.
 */
package app.video2;

import android.util.Log;

import app.ffmpeg.SessionListener;
import app.processing.ProcessingCallback;

public final class FfmpegProgressListener extends SessionListener {
    public final int mode;
    public final ProcessingCallback callback;
    /**
     * The divisor for progress. A zero value gives Infinity or NaN through float division rather
     * than an exception.
     */
    public final long durationMs;

    public FfmpegProgressListener(ProcessingCallback callback, long durationMs, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.durationMs = durationMs;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 1: {
                callback.onStart();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onEnd() {
        switch (this.mode) {
            case 1: {
                callback.onFinish();
                return;
            }
            default: {
                callback.onFinish();
                return;
            }
        }
    }

    @Override
    public final void onOutput(String data) {
        // Session output reaches the callback as a failure carrying the raw data, in either mode.
        switch (this.mode) {
            case 0: {
                Log.d("_test_", "onFailure: " + data);
                callback.onFailure(data);
                return;
            }
            default: {
                callback.onFailure(data);
                return;
            }
        }
    }

    @Override
    public final void onFailure(String data) {
        // The session's onFailure hook reaches the callback as onSuccess, and its data is not
        // passed on.
        switch (this.mode) {
            case 1: {
                callback.onSuccess();
                return;
            }
            default: {
                callback.onSuccess();
                return;
            }
        }
    }

    @Override
    public final void onLog(String data) {
        switch (this.mode) {
            case 0: {
                // The first element that Zb.j.N0 returns for data and a space separator must parse
                // as a float, or NumberFormatException is thrown. The value is multiplied by 1000
                // and divided by durationMs: 2.5 with durationMs 10000 gives 0.25.
                float fraction = Float.parseFloat((String) 
                        Zb.j.N0(data, new String[]{" "}).get(0)) * 1000
                    / durationMs;
                callback.onProgress(fraction);
                return;
            }
            default: {
                float fraction = Float.parseFloat((String) 
                        Zb.j.N0(data, new String[]{" "}).get(0)) * 1000
                    / durationMs;
                callback.onProgress(fraction);
                return;
            }
        }
    }
}
