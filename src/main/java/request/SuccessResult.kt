/*
 * Holds the outcome of an ImageRequest that produced a drawable. It records the data source,
 * optional memory and disk cache keys, and whether the image was sampled or its placeholder
 * cached.
 */
package request

import android.graphics.drawable.Drawable
import m3.g_2
import t3.b_2

class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: g_2,
    val memoryCacheKey: b_2?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (drawable != other.drawable) return false
        if (request != other.request) return false
        // dataSource is compared by identity, not equals, so two results whose sources are equal
        // but distinct objects are unequal.
        if (dataSource !== other.dataSource) return false
        if (memoryCacheKey != other.memoryCacheKey) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (isSampled != other.isSampled) return false
        if (isPlaceholderCached != other.isPlaceholderCached) return false
        return true
    }

    /**
     * Folds fields in the same order as equals, multiplying by 31 each step. A null cache key adds
     * 0, so two null keys only scale the running value.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
