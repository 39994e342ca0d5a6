// Stands in for the EngineJob constructor (package-private in Glide) that the EngineJob factory merged
// into WatermarkPanel (kind 9) calls from its pool's factory: its four executors, the engine as job and
// resource listener, and the pool.
package com.bumptech.glide.load.engine

import com.bumptech.glide.load.engine.executor.GlideExecutor

object EngineJobs {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(
        diskCache: GlideExecutor, source: GlideExecutor, sourceUnlimited: GlideExecutor, animation: GlideExecutor,
        engine: Engine, pool: androidx.core.util.Pools.Pool<*>,
    ): Any = EngineJob<Any?>(
        diskCache, source, sourceUnlimited, animation, engine, engine, pool as androidx.core.util.Pools.Pool<EngineJob<*>>
    )
}
