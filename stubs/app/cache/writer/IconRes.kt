// Stands in for Glide's DataCacheWriter (package-private there) under the name app.cache.writer.IconRes: the encoder,
// data and options DiskCacheWrapper's writeEntry reads, written to the cache file as Glide's write does.
package app.cache.writer

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

class IconRes(val encoder: Any?, val data: Any, val options: Any?) : DiskCache.Writer {
    @Suppress("UNCHECKED_CAST")
    override fun write(file: File): Boolean = (encoder as Encoder<Any?>).encode(data, file, options as Options)
}
