package app.coroutine

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Bitmaps from ARGB pixel arrays (TaskCoroutine kind 5's blank thumbnail). */
object PixelBitmaps {
    fun createBitmap(pixels: IntArray, width: Int, height: Int): ImageBitmap =
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).asImageBitmap()
}
