// Stands in for Compose's default density (1x) that a node not yet attached reads, and for
// AutoCloseable (ResourceHolder), under the names DispatchCallable uses.
package resources

import androidx.compose.ui.unit.Density

object Defaults {
    val fallback: Density = Density(1f)
}

typealias ResourceHolder = AutoCloseable
