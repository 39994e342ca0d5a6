package core.media.editor.ui.screens.editor;

import core.media.editor.model.Project;
import core.media.editor.playback.VideoPlayer;
import core.media.editor.ui.screens.timeline.TimelineView;

import java.util.ArrayList;

/** The editor screen as its tools see it: the player, the project, the timeline. */
public interface EditorHost {
    VideoPlayer getVideoPlayer();

    ArrayList<String> getOptions(String key);

    TimelineView getTimelineView();

    Project getProject();

    void resetTimelineMode();

    void update();
}
