/*
 * A tap on a thumbnail moves the player's position to that frame's time and tells the player's
 * listeners. Touches on the timeline feed a velocity tracker, whose speed is computed when the
 * finger lifts. The view, project, adapter, player and host are assigned from outside; the frame
 * extractor is made here from the provided activity.
 */
package core.media.editor.ui.screens.timeline;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.media.editor.model.Project;
import core.media.editor.playback.BasePlayer;
import core.media.editor.playback.VideoPlayer;
import core.media.editor.ui.common.composition.ActivityProvider;
import core.media.editor.ui.screens.editor.VideoEditorPresenter;
import core.media.editor.ui.screens.timeline.adapter.FrameAdapter;
import core.media.editor.ui.screens.timeline.adapter.FrameExtractor;

/**
 * The timeline's presenter: the thumbnail strip of the project's clips; a tapped frame moves the
 * player there; touches are tracked for their speed.
 */
public class TimelinePresenter implements TimelineViewImpl.Listener {
    public final ActivityProvider activityProvider;
    public final FrameExtractor frameExtractor;
    public TimelineView view;
    public Project project;
    public RecyclerView recyclerView;
    public FrameAdapter frameAdapter;
    public VideoPlayer videoPlayer;
    public VideoEditorPresenter host;
    public int selectionMode = 1;
    public VelocityTracker velocityTracker;

    public final FrameAdapter.Listener frameListener = frame -> {
        if (videoPlayer != null) {
            // Sets the position directly instead of through setPlaying, so a clock that is playing
            // keeps running from the new time.
            videoPlayer.position = frame.timeMs;
            // Walks the live listener list, so a listener must not add or remove listeners during
            // this call.
            for (BasePlayer.Listener listener : videoPlayer.listeners) listener.onPositionChanged(frame.timeMs);
        }
    };
    public final BasePlayer.Listener playerListener = positionMs -> {
    };
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    };
    public final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            return false;
        }
    };
    public final View.OnTouchListener touchListener = (touched, event) -> {
        // Obtained on the first touch and reused for every later event.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        // Units of 1000 give pixels per second. Returning false leaves the touch to the view's own
        // handling.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) velocityTracker.computeCurrentVelocity(1000);
        return false;
    };

    public TimelinePresenter(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
        this.frameExtractor = new FrameExtractor(activityProvider.activity);
    }
}
