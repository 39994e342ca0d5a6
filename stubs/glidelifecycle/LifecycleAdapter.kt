// Stands in for Glide's LifecycleLifecycle and LifecycleRequestManagerRetriever's removal listener under the names PaywallScreen kind 17 uses.
package glidelifecycle

import androidx.lifecycle.Lifecycle
import app.paywall.PaywallScreen
import com.bumptech.glide.manager.GlideManagerAccess
import com.bumptech.glide.manager.LifecycleListener

/** Glide's lifecycle over an AndroidX [lifecycle]: each call hands on to Glide's own. */
class LifecycleAdapter(lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle by GlideManagerAccess.lifecycleOf(lifecycle)

/** Drops [lifecycle]'s request manager from [owner]'s map when the lifecycle is destroyed. */
class LifecycleRemovalListener(val owner: PaywallScreen, val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {
        (owner.primary as MutableMap<*, *>).remove(lifecycle)
    }
}
