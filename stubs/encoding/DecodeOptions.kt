// Stands in for Glide's Options and ResourceEncoder under the names PaywallScreen uses.
package encoding

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import java.io.File

typealias DecodeOptions = Options

/** ResourceEncoder with its members under the names PaywallScreen implements ([strategy] is EncodeStrategy's ordinal). */
interface ResourceWriter : ResourceEncoder<Any?> {
    fun write(data: Any?, file: File, options: Options): Boolean
    fun strategy(options: Options): Int

    override fun encode(data: Resource<Any?>, file: File, options: Options): Boolean = write(data, file, options)
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.values()[strategy(options)]
}
