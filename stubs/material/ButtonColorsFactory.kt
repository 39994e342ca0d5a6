// Stands in for Compose material3's ButtonDefaults.buttonColors in compiled form under the name
// material.ButtonColorsFactory (the permission dialog's positive button, app/permission/ui): the
// container colour given, the others at their defaults.
package material

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import f0.r_2

object ButtonColorsFactory {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, composer: r_2, changed: Int, default: Int): ButtonColors {
        val block: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }
        return (block as (Composer, Int) -> ButtonColors).invoke(composer.composer, 0)
    }
}
