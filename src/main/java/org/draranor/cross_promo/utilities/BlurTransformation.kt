package org.draranor.cross_promo.utilities

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the loaded image (the backdrop behind a promo banner): the
 * bitmap is shrunk by the radius and scaled back up with filtering, which smears each pixel over
 * about radius pixels.
 */
class BlurTransformation(private val context: Context, private val radius: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val factor = radius.coerceAtLeast(1)
        val smallWidth = (toTransform.width / factor).coerceAtLeast(1)
        val smallHeight = (toTransform.height / factor).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, smallWidth, smallHeight, true)
        val blurred = Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        if (small !== toTransform && small !== blurred) small.recycle()
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray(com.bumptech.glide.load.Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius * 1000

    private companion object {
        const val ID = "org.draranor.cross_promo.utilities.BlurTransformation."
    }
}
