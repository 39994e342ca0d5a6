// Stands in for Glide's manager Lifecycle (R8 name p4.g_2) and LifecycleListener (p4.i_2): b is
// addListener, d removeListener.
package p4

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

typealias i_2 = LifecycleListener

interface g_2 : Lifecycle {
    fun b(listener: i_2)

    fun d(listener: i_2)

    override fun addListener(listener: LifecycleListener) = b(listener)

    override fun removeListener(listener: LifecycleListener) = d(listener)
}
