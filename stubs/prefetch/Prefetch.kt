// Stands in for Compose foundation's LazyLayoutPrefetchState: its handle (the real interface) and
// its scheduling call (internal: an index, packed constraints, priority and the measured callback).
package prefetch

typealias PrefetchHandle = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle

interface PrefetchScheduler {
    fun schedule(index: Int, constraints: Long, highPriority: Boolean, onMeasured: Any?): PrefetchHandle
}
