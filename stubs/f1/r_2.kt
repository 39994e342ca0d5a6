// Stands in for Compose's FontWeight companion (R8 name f1.r_2) as WatermarkPanel's watermark title reads
// it: u its weight (FontWeight.Medium; no other use tells R8's letters).
package f1

import androidx.compose.ui.text.font.FontWeight

object r_2 {
    @JvmField
    val u: FontWeight = FontWeight.Medium
}
