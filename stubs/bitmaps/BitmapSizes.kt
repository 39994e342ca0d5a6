// Stands in for Coil's Bitmap.allocationByteCountCompat under the name bitmaps.BitmapSizes.
package bitmaps

import android.graphics.Bitmap

object BitmapSizes {
    fun allocationByteCount(bitmap: Bitmap): Int =
        Class.forName("coil.util.-Bitmaps").getMethod("getAllocationByteCountCompat", Bitmap::class.java).invoke(null, bitmap) as Int
}
