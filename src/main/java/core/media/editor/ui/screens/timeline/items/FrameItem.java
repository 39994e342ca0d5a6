package core.media.editor.ui.screens.timeline.items;

import android.graphics.Bitmap;
import android.net.Uri;

/** One frame of the timeline's thumbnail strip: the clip it is from, its time, its picture. */
public class FrameItem {
    public final Uri source;
    public final long timeMs;
    public final Bitmap bitmap;

    public FrameItem(Uri source, long timeMs, Bitmap bitmap) {
        this.source = source;
        this.timeMs = timeMs;
        this.bitmap = bitmap;
    }
}
