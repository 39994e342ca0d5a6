package button

import app.chart.ComposeComponents
import app.model2.TextAttributeModel
import f0.compose

/**
 * The text button of AnnotationLoader's panels (an action row's two buttons): its label, clickable
 * unless selected. The kind the panels build it with (0) does not change what it draws.
 */
class ActionButton(val kind: Int) {
    private val components = ComposeComponents()

    /** The compiled form: the label, clickable, drawn by ComposeComponents.showTextAttribute. */
    @Suppress("UNUSED_PARAMETER")
    fun render(label: TextAttributeModel, selected: Boolean, onClick: () -> Any?, composer: f0.r_2, changed: Int, default: Int) =
        composer.compose(0) { components.showTextAttribute(label, enabled = !selected, clickAction = { onClick() }) }
}
