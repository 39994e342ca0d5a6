package core.media.editor.model;

import app.modules.editor.model.MediaInfo;

/** A clip of the editor's project: a picked video with its trimmed range. */
public class MediaItem extends MediaInfo {
    public long trimStart;
    public long trimEnd;
}
