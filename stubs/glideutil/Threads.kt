// Stands in for Glide's Util thread check and ExceptionPassthroughInputStream under the names PaywallScreen uses.
package glideutil

typealias ExceptionCatchingStream = com.bumptech.glide.util.ExceptionPassthroughInputStream

object Threads {
    fun assertMainThread() = com.bumptech.glide.util.Util.assertMainThread()
}
