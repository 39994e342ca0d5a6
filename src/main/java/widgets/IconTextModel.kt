@file:Suppress("UNUSED_PARAMETER")
package widgets

import app.model2.IconAttributeModel
import app.model2.TextAttributeModel

/** An icon with its label (the level slider's row in WatermarkPanel), as the compiled code builds it: icon, label, the rest at their defaults. */
class IconTextModel(val icon: IconAttributeModel, val label: TextAttributeModel, spacing: Any?, modifier: Any?, alignment: Any?, padding: Any?, mask: Int)
