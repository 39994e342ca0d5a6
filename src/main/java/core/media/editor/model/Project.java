package core.media.editor.model;

import app.modules.editor.model.SaveParams;

import java.util.ArrayList;
import java.util.List;

/** What the editor works on and exports: its clips, and the save parameters the merge step writes with. */
public class Project {
    public final List<MediaItem> mediaItems = new ArrayList<>();
    public SaveParams exportConfig;
}
