package factory

import app.editor.overlay.WatermarkPanel
import com.bumptech.glide.load.engine.Engine
import com.bumptech.glide.load.engine.EngineJobs
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.util.pool.FactoryPools

/**
 * The pool factory of Glide's EngineJobFactory as R8 merged it into WatermarkPanel (kind 9, `InstanceFactory(panel, 7)`):
 * each new job takes the panel's four executors (listener, primary, secondary, style), its engine (auxiliary) and its pool (viewModel).
 */
class InstanceFactory(private val owner: WatermarkPanel, @Suppress("UNUSED_PARAMETER") kind: Int) : FactoryPools.Factory<Any?> {
    override fun create(): Any? = EngineJobs.create(
        owner.listener as GlideExecutor, owner.primary as GlideExecutor, owner.secondary as GlideExecutor,
        owner.style as GlideExecutor, owner.auxiliary as Engine, owner.viewModel as androidx.core.util.Pools.Pool<*>,
    )
}
