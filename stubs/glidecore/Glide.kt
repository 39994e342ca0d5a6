// Stands in for Glide internals under the names PaywallScreen uses: the request-manager tree node, the downsampler's callbacks, the bitmap encoder, the bitmap resource, the buffered stream and the animated-image resource.
package glidecore

import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.manager.RequestManagerTreeNode
import java.io.File

typealias BitmapResourceHolder = com.bumptech.glide.load.resource.bitmap.BitmapResource

/** The tree node of a fragment manager's request managers; it tracks no descendants here. */
class RequestNode(val owner: Any, val fragmentManager: FragmentManager?) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}

/** Downsampler.DecodeCallbacks with its members in the order PaywallScreen implements them. */
interface DecodeListener : Downsampler.DecodeCallbacks {
    fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool)

    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap) = onDecodeComplete(downsampled, bitmapPool)
}

/** Glide's BitmapEncoder: write hands on to encode. */
class BitmapWriter(val encoder: BitmapEncoder) {
    fun write(resource: Resource<Bitmap>, file: File, options: Options): Boolean = encoder.encode(resource, file, options)
}

/** A buffered stream's buffer and mark limit (RecyclableBufferedInputStream keeps them private). */
class BufferedStream(@JvmField var buf: ByteArray) {
    @JvmField var markLimit = 0
}

/** An animated image decoded for Glide, with the R8 kind it was built under. */
class AnimatedResource(val drawable: AnimatedImageDrawable, val kind: Int)
