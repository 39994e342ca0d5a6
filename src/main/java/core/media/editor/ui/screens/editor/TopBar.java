/*
 * Sets the activity's title to the edit_video string. When the theme provides a support action
 * bar, it also shows that bar's up arrow; without one, only the title changes.
 */
package core.media.editor.ui.screens.editor;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.draranor.video_editor.R;

/** The editor's action bar: its title and the way back. */
public class TopBar {
    public final AppCompatActivity activity;

    public TopBar(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setup() {
        activity.setTitle(R.string.edit_video);
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(true);
    }
}
