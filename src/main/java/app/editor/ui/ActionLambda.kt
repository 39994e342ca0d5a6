/*
 * Runs one of four click actions picked by kind. Kind 0 marks INTERMEDIATE_SPEED as used in the
 * tracker's store and sets the editor dirty and modified. Kinds 1 and 2 set the editor's feature
 * view, and any other kind only marks the feature as used.
 */
package app.editor.ui

import app.data.FeatureStore
import app.editor3.EditorViewModel
import app.repository.FeatureTracker
import app.types.Feature

// Each kind selects one of the merged click actions.
class ActionLambda(
    val owner: AnnotationLoader,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val loader = owner
                // These casts throw ClassCastException if the owner holds other types.
                val tracker = loader.featureTracker as FeatureTracker
                (tracker.store as FeatureStore).markUsed(Feature.INTERMEDIATE_SPEED)
                val editor = loader.editor as EditorViewModel
                editor.setDirty(true)
                editor.setModified(true)
            }
            1 -> (owner.editor as EditorViewModel).setEditorFeatureView(Feature.INTERMEDIATE_SPEED)
            2 -> (owner.editor as EditorViewModel).setEditorFeatureView(Feature.INTERMEDIATE_EDIT)
            else -> {
                val tracker = owner.featureTracker as FeatureTracker
                (tracker.store as FeatureStore).markUsed(Feature.INTERMEDIATE_SPEED)
            }
        }
    }
}
