package app.editor.content

import app.chart.ComposeComponents
import app.editor.ui.AnnotationLoader
import f0.compose
import f0.r_2

/** The text field's placeholder (AnnotationLoader.renderFooter): the text panel's text so far, in the secondary colour. */
class ContentComposable(val owner: AnnotationLoader) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as r_2).compose(0) {
        ComposeComponents().SecondaryText((owner.target as ContentViewModel).text.value)
    }
}
