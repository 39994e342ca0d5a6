/*
 * Feeds a split session's events to an EditorController. Start and end each post a
 * ControllerNotifier to the main handler, and output is posted as a DispatchRunnable with code 3.
 * The session's onFailure hook reports success directly.
 */
package app.video2;

import android.util.Log;

import app.ffmpeg.SessionListener;
import app.events.store.ControllerNotifier;

import com.draranor.video_editor.activity.MainActivity;

import app.callbacks.DispatchRunnable;

public final class SplitProgressListener extends SessionListener {
    public final MainActivity activity;
    public final EditorController callback;
    public final long totalSteps;

    public SplitProgressListener(MainActivity activity, EditorController callback, long totalSteps) {
        this.activity = activity;
        this.callback = callback;
        this.totalSteps = totalSteps;
    }

    @Override
    public void onStart() {
        activity.mainHandler.post(new ControllerNotifier(callback));
    }

    @Override
    public void onLog(String data) {
        // The parsed number is multiplied by 1000 and halved before dividing by totalSteps, so the
        // split covers progress 0 to 0.5: 3.0 with totalSteps 6000 gives 0.25.
        float fraction = Float.parseFloat((String) Zb.j.N0(data, new String[]{" "}).get(0)) * 1000
                * 0.5f
                / totalSteps;
        callback.onProgress(fraction);
        Log.d("FFMPEG", "Split: " + data);
    }

    @Override
    public void onFailure(String data) {
        callback.onSuccess();
    }

    @Override
    public void onOutput(String data) {
        activity.mainHandler.post(new DispatchRunnable(3, callback, data));
    }

    @Override
    public void onEnd() {
        activity.mainHandler.post(new ControllerNotifier(callback));
    }
}
