/*
 * Holds the result of a compression run until the screen can act on it. The execution listener
 * records success, marks the result as pending, and handles it at once only while lifecycleState
 * is ON_RESUMED. processPendingResult either shows the failure text and leaves the screen open, or
 * passes the output video's details as extras to the editor and finishes this activity.
 */
package app.modules.editor.screens.views.compression;

import android.app.Activity;
import android.content.Intent;

import app.modules.core.base.TaskRunner;
import app.modules.editor.execution.ExecutionObserver;
import app.modules.editor.model.MediaInfo;
import app.modules.editor.screens.common.controllers.Mothership;

import com.draranor.video_editor.R;

import core.media.editor.storage.AppStorage;

import java.util.ArrayList;

/**
 * Brings a video larger than 1920 px down to that size before it is edited. When the compression
 * ends while the screen is resumed, the editor opens with the compressed video; otherwise that
 * waits until the screen resumes.
 */
public class IntermediateCompressionPresenter implements IntermediateCompressionView.Listener {
    public enum LifecycleState {ON_PAUSED, ON_RESUMED}

    public final Mothership mothership;
    public final AppStorage storage;
    public final TaskRunner executor = new TaskRunner();
    public final ArrayList<String> safParameters = new ArrayList<>();
    public IntermediateCompressionView view;
    public MediaInfo inputInfo;
    public MediaInfo outputInfo;
    /**
     * Starts as ON_PAUSED, so a result that arrives before the screen is first marked resumed
     * stays pending.
     */
    public LifecycleState lifecycleState = LifecycleState.ON_PAUSED;
    public boolean hasPendingResult;
    public boolean successful;

    /**
     * When registered with a TaskRunner, this runs on the main thread, the same thread that reads
     * these fields.
     */
    public final ExecutionObserver.Listener executionListener = successful -> {
        this.successful = successful;
        hasPendingResult = true;
        if (lifecycleState == LifecycleState.ON_RESUMED) processPendingResult();
    };

    public IntermediateCompressionPresenter(Mothership mothership) {
        this.mothership = mothership;
        this.storage = new AppStorage(mothership.activity);
    }

    public void processPendingResult() {
        // Cleared first, so a later resume does not handle the same result twice.
        hasPendingResult = false;
        Activity activity = mothership.activity;
        if (!successful) {
            view.statusText.setText(R.string.compression_failed);
            return;
        }
        Intent data = new Intent()
                .putExtra("uri", outputInfo.getUri().toString())
                .putExtra("width", outputInfo.width)
                .putExtra("height", outputInfo.height)
                .putExtra("duration", outputInfo.duration)
                .putExtra("rotation", outputInfo.rotation)
                .putExtra("audio_track", outputInfo.audioTrack)
                .putExtra("video_track", outputInfo.videoTrack);
        mothership.screensNavigator.openMedia(data);
        activity.finish();
    }
}
