// Stands in for Compose's Saver (save with its SaverScope, restore) under the names PaywallScreen implements.
package state

typealias SaveScope = androidx.compose.runtime.saveable.SaverScope

interface StateSaver {
    fun save(scope: SaveScope, value: Any?): Any?
}
