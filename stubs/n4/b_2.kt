// Stands in for Glide's GifDrawable (R8 name n4.b_2) and the path the GIF encoder reads its data
// by: the drawable's state (r), its frame loader (b, n4.f_2), the loader's decoder (a) and the
// decoder's data (d), which hands on to GifDrawable.getBuffer (the decoder's data, read-only).
package n4

import com.bumptech.glide.load.resource.gif.GifDrawable
import java.nio.ByteBuffer

typealias b_2 = GifDrawable

val GifDrawable.r: GifState get() = GifState(this)

class GifState(private val drawable: GifDrawable) {
    val b: Any get() = f_2(drawable)
}

class f_2(private val drawable: GifDrawable) {
    val a: Decoder get() = Decoder(drawable)

    class Decoder(private val drawable: GifDrawable) {
        val d: ByteBuffer get() = drawable.buffer
    }
}
