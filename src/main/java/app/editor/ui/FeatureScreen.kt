package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.editor3.EditorViewModel
import feature.FeatureViewContent

/** The feature view AnnotationLoader.FeatureView opens: FeatureViewContent over the editor's open feature. */
class FeatureScreen(val viewModel: EditorViewModel, val listener: EditorViewModel, val onBack: () -> Any?) {
    @Composable
    fun Content() = FeatureViewContent(listener.featureState, viewModel, onBack).render(0, f0.r_2.of(currentComposer))
}
