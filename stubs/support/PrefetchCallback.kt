// Stands in for Compose foundation's list prefetch callback (the item's index and the layout result it was scheduled from).
package support

class PrefetchCallback(val index: Int, val result: Any?)
