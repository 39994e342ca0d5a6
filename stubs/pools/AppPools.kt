// Stands in for kotlinx-serialization's CharArrayPool (internal): the pooled buffers and their char count, and its limit.
package pools

object AppPools {
    val charArrays = CharArrayPool()
}

class CharArrayPool {
    val arrays: Any = ArrayDeque<CharArray>()
    var size = 0
}

object PoolLimits {
    const val MAX_CHARS = 2 * 1024 * 1024
}
