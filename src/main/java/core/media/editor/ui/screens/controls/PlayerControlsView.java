/*
 * Inflates the controls layout and keeps its position text. The presenter's player listener calls
 * showPosition on every position change.
 */
package core.media.editor.ui.screens.controls;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.core.base.BaseObservable;

import com.draranor.video_editor.R;

import java.util.Locale;

/** The editor's playback controls: play/pause (wired by the player) and the position. */
public class PlayerControlsView extends BaseObservable<PlayerControlsView.Listener> {
    public interface Listener {
    }

    public final TextView positionText;

    public PlayerControlsView(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.old_player_controls);
        positionText = rootView.findViewById(R.id.position_text);
    }

    public void showPosition(long positionMs, long durationMs) {
        // 75500 and 185000 ms show "01:15 / 03:05". Minutes do not wrap at an hour, so 3725000 ms
        // shows 62:05. Locale.US keeps the digits ASCII.
        positionText.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d", positionMs / 60000, positionMs / 1000 % 60,
                durationMs / 60000, durationMs / 1000 % 60));
    }
}
