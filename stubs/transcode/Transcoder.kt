// Stands in for Glide's ResourceTranscoder<Bitmap, byte[]> (BitmapBytesTranscoder, TypedHolder kind 11): transform is transcode.
package transcode

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

interface Transcoder : ResourceTranscoder<Bitmap, ByteArray> {
    fun transform(value: Resource<*>, options: Options): Resource<*>

    @Suppress("UNCHECKED_CAST")
    override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<ByteArray>? =
        transform(toTranscode, options) as Resource<ByteArray>
}
