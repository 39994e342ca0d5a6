package k.b.e.d;

import app.editor.timeline.model.BitmapItem;

/** A clip put on the timeline from the thumbnail list, with where its source is to be played from. */
public class PendingEPGItem extends BitmapItem {
    public long seekTo;
}
