/*
 * Reports one ffmpeg step to a ProcessingCallback through the main handler. Every log line sets
 * progress to 0.95, the onFailure hook posts the mode 5 success sequence, and output posts a
 * "Concat failed" message. onStart and onEnd do nothing.
 */
package app.video2;

import com.draranor.video_editor.activity.MainActivity;

import java.io.File;

import app.ffmpeg.SessionListener;
import app.processing.ProcessingCallback;

public final class SplitSessionListener extends SessionListener {
    public final MainActivity activity;
    public final ProcessingCallback callback;
    public final File outputFile;
    public final String outputName;

    public SplitSessionListener(MainActivity activity, ProcessingCallback callback, File outputFile, String outputName) {
        this.activity = activity;
        this.callback = callback;
        this.outputFile = outputFile;
        this.outputName = outputName;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLog(String data) {
        activity.mainHandler.post(new ProgressRunnable(callback, 6));
    }

    @Override
    public void onFailure(String data) {
        activity.mainHandler.post(new ProgressRunnable(callback, outputName, 5));
        // outputFile goes to Fa.i_2.N only after the result is posted, on both the success path
        // and the failure path.
        Fa.i_2.N(outputFile);
    }

    @Override
    public void onOutput(String data) {
        activity.mainHandler.post(new FailureNotifier(callback, data, 2));
        Fa.i_2.N(outputFile);
    }

    @Override
    public void onEnd() {
    }
}
