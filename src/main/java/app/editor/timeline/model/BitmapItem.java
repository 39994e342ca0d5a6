package app.editor.timeline.model;

import android.graphics.Bitmap;

/** A timeline item drawn with a picture. */
public class BitmapItem extends TimelineItem {
    public Bitmap bitmap;
}
