package state

import app.editor3.EditorViewModel
import app.state.ObservableValue
import model.EditorFeature

/**
 * The open feature view as a panel reads it (AnnotationLoader variant 0, the speed panel, builds it
 * from the editor's featureState; its Content() reads it as SpeedState and switches on its mode), with
 * the editor view model and the mapper it was built with.
 */
class FeatureStateHolder(val mode: ObservableValue<EditorFeature>, val viewModel: EditorViewModel, val mapper: Any?)
