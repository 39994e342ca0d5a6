package app.thumbnail

import android.graphics.Bitmap

/** Timeline frames ready to draw, by the project time they stand at; [version] counts the loads (the timeline's cells redraw on it). */
class FrameCache {
    val frames = java.util.TreeMap<Long, Bitmap>()
    val version = com.bumptech.glide.d_2.b(0)
}
