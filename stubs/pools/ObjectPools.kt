// Stands in for Glide's FactoryPools under the name pools.ObjectPools, as the EngineJob factory merged
// into WatermarkPanel (kind 9) builds its pool of 150 jobs: create = FactoryPools.threadSafe.
package pools

import com.bumptech.glide.util.pool.FactoryPools

object ObjectPools {
    @Suppress("UNCHECKED_CAST")
    fun create(size: Int, factory: FactoryPools.Factory<*>): androidx.core.util.Pools.Pool<*> =
        FactoryPools.threadSafe(size, factory as FactoryPools.Factory<FactoryPools.Poolable>)
}
