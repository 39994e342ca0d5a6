// Stands in for the restore half of Compose's Saver under the name PaywallScreen implements.
package restorers

interface ValueRestorer {
    fun restore(value: Any?): Any?
}
