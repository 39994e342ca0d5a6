package app.thumbnail

import android.graphics.Bitmap

/** Timeline frames ready to draw, by the project time they stand at. */
class FrameCache {
    val frames = java.util.TreeMap<Long, Bitmap>()
}
