// Stands in for Glide's ResourceEncoder (R8 name a4.k) and Options (a4.h_2): j is encode, k
// getEncodeStrategy as R8 unboxed it (the strategy's ordinal + 1).
package a4

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import java.io.File

typealias h_2 = Options

interface k : ResourceEncoder<Any> {
    fun j(data: Any, file: File, options: h_2): Boolean

    fun k(options: h_2): Int

    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean = j(data, file, options)

    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.values()[k(options) - 1]
}
