// Stands in for Coil's memory-trim callback as MediaUriResolver's empty caches implement it.
package trim

interface Trimmer {
    fun onTrimMemory(level: Int)
}
