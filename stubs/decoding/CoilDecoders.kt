// Stands in for Coil's decoders and their private helpers under the R8 names in package decoding (app/render/TaskDispatcher kinds 15 and 16):
// DecodeRequest = BitmapFactoryDecoder, FetchRequest = GifDecoder, GifSource = coil-gif's FrameDelayRewritingSource; the rest are
// BitmapFactoryDecoder's ExceptionCatchingSource, its paint, ExifUtils' MIME list, ExifData and ExifInterfaceInputStream.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package decoding

import java.io.FilterInputStream
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource
import okio.Source

typealias DecodeRequest = coil.decode.BitmapFactoryDecoder

typealias FetchRequest = coil.decode.GifDecoder

internal typealias GifSource = coil.decode.FrameDelayRewritingSource

/** BitmapFactory reports a failed read only as null, so the read's exception is kept here. */
class BufferedStreamSource(delegate: Source) : ForwardingSource(delegate) {
    var error: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        error = e
        throw e
    }
}

object PaintHolder {
    val paint = android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG)
}

object MimeTypes {
    val exifMimeTypes = arrayOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

class Orientation(val flipHorizontal: Boolean, val rotationDegrees: Int) {
    companion object {
        val NONE = Orientation(false, 0)
    }
}

/** ExifInterface reads available() as the bytes left; a stream that can't tell says 1 GiB. */
class ExifInputStream(delegate: InputStream) : FilterInputStream(delegate) {
    override fun available(): Int = 1 shl 30
}
