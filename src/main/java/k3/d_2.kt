@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package k3

import android.content.Context
import app.chart.ui.BackgroundPanel

/** ImageLoader.Builder.build()'s cache initializers as R8 merged that build into BackgroundPanel.build (the builder's context is the panel's primary): kind 0 the memory cache, 1 the disk cache. */
class d_2(private val owner: BackgroundPanel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val context = owner.primary as Context
        return if (kind == 0) coil.memory.MemoryCache.Builder(context).build() else coil.util.SingletonDiskCache.get(context)
    }
}
