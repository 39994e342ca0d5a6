/*
 * Runs a simulated playback clock on the main thread. While playing, a runnable posted every 100
 * ms moves the position forward 100 ms, capped at the duration, and reports it to every listener.
 * setPlaying starts and stops that loop and keeps the button's icon and spoken label in step, and
 * the click listener toggles it.
 */
package core.media.editor.playback;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.draranor.video_editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's playback clock: play and pause from the controls' button, the position advancing while
 * it plays (within the clip's length), reported to the listeners.
 */
public class BasePlayer {
    public interface Listener {
        void onPositionChanged(long positionMs);
    }

    public final List<Listener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View controlsView;
    public ImageButton playPauseButton;
    public boolean playing;
    public long position;
    public long duration;
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // With a duration of 250, the ticks give 100, 200 and then 250, and the tick that
            // reaches 250 stops playback.
            position = Math.min(duration, position + 100);
            // Iterates over a copy so a listener may add or remove listeners from inside its
            // callback.
            for (Listener listener : new ArrayList<>(listeners)) listener.onPositionChanged(position);
            if (position >= duration) setPlaying(false);
            else if (playing) handler.postDelayed(this, 100);
        }
    };
    public final View.OnClickListener playPauseClickListener = v -> setPlaying(!playing);

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setPlaying(boolean play) {
        playing = play;
        // Dropping any pending tick first keeps at most one loop running, however often this is
        // called.
        handler.removeCallbacks(progressRunnable);
        if (play) {
            // Starting at or past the end rewinds to 0. With a duration of 0, the first tick
            // reports 0 and stops again.
            if (position >= duration) position = 0;
            handler.postDelayed(progressRunnable, 100);
        }
        updatePlayPauseButton();
    }

    public void updatePlayPauseButton() {
        if (playPauseButton != null) {
            playPauseButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
            playPauseButton.setContentDescription(playPauseButton.getContext().getString(playing ? R.string.pause : R.string.play));
        }
    }
}
