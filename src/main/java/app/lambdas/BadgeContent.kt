package app.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.model2.RatioIconModel
import f0.compose
import typography.IconGlyphs

/**
 * The wrapper a ratio button draws its content in (ContentLambdaDispatcher kind 9, kind 4 here), in compiled
 * form (content, composer, changed): the content, with the selected mark at its corner while [selection] holds this ratio.
 */
class BadgeContent(@Suppress("unused") private val kind: Int, private val ratio: RatioIconModel, private val selection: f0.P0_2) :
    (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Any?, composer: Any?, changed: Any?): Any? {
        (composer as f0.r_2).compose(0) {
            Box {
                (content as @Composable () -> Unit)()
                if ((selection.value as RatioIconModel).id == ratio.id) {
                    Box(Modifier.align(Alignment.TopEnd)) { ComposeComponents().showIcon(ComposeComponents().icon(IconGlyphs.selectedMark)) }
                }
            }
        }
        return Unit
    }
}
