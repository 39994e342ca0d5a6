/*
 * Listens to an ffmpeg reverse session in one of two roles set by the constructor. Mode 0 reverses
 * a whole file: it posts start, reports progress against the FileConfigModel duration, and its
 * onFailure hook posts the success sequence. Mode 1 reverses one chunk: its onFailure hook
 * advances the activity's chunkIndex, posts progress and runs the NextChunkTask. In both modes,
 * output is posted as a failure and file is then passed to Fa.i_2.N.
 */
package app.video2;

import android.os.Handler;
import android.util.Log;

import com.draranor.video_editor.activity.MainActivity;

import java.io.File;
import java.util.List;

import app.ffmpeg.SessionListener;

import app.model2.FileConfigModel;

import app.processing.ProcessingCallback;

public final class ReverseSessionListener extends SessionListener {
    public final int mode;
    public final MainActivity activity;
    public final ProcessingCallback callback;
    public final File file;
    /**
     * Holds a FileConfigModel in mode 0 and the chunk list in mode 1; each branch casts it back to
     * that type.
     */
    public final Object session;
    /** Mode 0: string handed to the completion runnable; mode 1: action that continues with the next chunk. */
    public final Object payload;

    private final void onRetry() {}

    private final void onLogLine(String data) {}

    private final void onCancel() {}

    public ReverseSessionListener(MainActivity activity, ProcessingCallback callback,
            FileConfigModel config, File file, String reason) {
        this.mode = 0;
        this.activity = activity;
        this.callback = callback;
        this.session = config;
        this.file = file;
        this.payload = reason;
    }

    public ReverseSessionListener(MainActivity activity, List chunks,
            NextChunkTask onSuccess, ProcessingCallback callback, File file) {
        this.mode = 1;
        this.activity = activity;
        this.session = chunks;
        this.payload = onSuccess;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0: {
                activity.mainHandler.post(new ProgressRunnable(callback, 4));
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onLog(String data) {
        switch (this.mode) {
            case 0: {
                // The first element that Zb.j.N0 returns for data must parse as a float. It is
                // multiplied by 1000 and divided by the duration, so 3.0 with a duration of 12000
                // gives 0.25. Unlike onStart, this progress call is made directly and not posted.
                float value = Float.parseFloat(
                    (String) Zb.j.N0(data, new String[]{" "}).get(0));
                float fraction = value * 1000
                    / ((FileConfigModel) session).getDuration();
                callback.onProgress(fraction);
                Log.d("FFMPEG", "reverse log: " + data);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onFailure(String data) {
        switch (this.mode) {
            case 0: {
                Handler previ = this.activity.mainHandler;
                // Mode 3 sets progress to 1.0, then reports success, then finish.
                previ.post(new ProgressRunnable(callback, (String)
                    this.payload, 3));
                Fa.i_2.N(file);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                // chunkIndex is incremented before dividing. With 4 chunks and chunkIndex starting
                // at 0, the first chunk gives 1/4*0.45+0.5 = 0.6125 and the last gives 0.95, so
                // chunks fill 0.5 to 0.95. An empty list gives Infinity.
                float progress = (float) ++activity.chunkIndex 
                        / ((List) session).size() 
                        * 0.45f + 0.5f;
                activity.mainHandler.post(new ProgressNotifier(callback, 
                    progress, 0));
                ((NextChunkTask) payload).invoke();
                return;
            }
        }
    }

    @Override
    public final void onOutput(String data) {
        switch (this.mode) {
            case 0: {
                activity.mainHandler.post(new FailureNotifier(callback, data, 
                    0));
                Fa.i_2.N(file);
                return;
            }
            default: {
                activity.mainHandler.post(new FailureNotifier(callback, data, 
                    1));
                Fa.i_2.N(file);
                return;
            }
        }
    }

    @Override
    public final void onEnd() {
        switch (this.mode) {
            case 0: {
                Log.d("FFMPEG", "reverse session finished");
                return;
            }
            default: {
                return;
            }
        }
    }
}
