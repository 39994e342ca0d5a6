package feature

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.state.ObservableValue
import f0.compose
import f0.r_2
import model.EditorFeature

/**
 * An open feature view (AnnotationLoader.featureView): its close button, which runs [onBack], and the
 * feature's name, following [featureState].
 */
class FeatureViewContent(
    val featureState: ObservableValue<EditorFeature>,
    val viewModel: EditorViewModel,
    val onBack: () -> Any?,
) {
    fun render(changed: Int, composer: r_2) = composer.compose(0) {
        val kit = ComposeComponents()
        Row(verticalAlignment = Alignment.CenterVertically) {
            kit.IconButton(kit.closeIcon(), onBack)
            kit.PrimaryText(featureState.value.featureName.value)
        }
    }
}
