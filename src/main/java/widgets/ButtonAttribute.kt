package widgets

import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import attribute.IconTextAttribute

/** The tap button's model (TapButton): an icon over its label, attribute.IconTextAttribute. */
typealias ButtonAttribute = IconTextAttribute

/** Its compiled default-argument form (icon, label; the rest defaulted). */
@Suppress("UNUSED_PARAMETER")
fun ButtonAttribute(icon: IconAttributeModel, text: TextAttributeModel, a: Any?, b: Any?, c: Any?, d: Any?, mask: Int): ButtonAttribute =
    IconTextAttribute(icon, text)
