// Stands in for androidx.compose.foundation.layout.Arrangement (shrunk name F.k); members hand on to
// Arrangement's: e = Start.
package F

import androidx.compose.foundation.layout.Arrangement

object k {
    @JvmField
    val e: Arrangement.Horizontal = Arrangement.Start
}
