/*
 * Runs one of two PiP panel actions, chosen by kind, on the PipEditor cast from the holder's
 * value. Kind 0 opens the default PiP item and selects it. Any other kind resets the overlay to
 * the default model, opens the default item and shows all editor features.
 */
package app.pip

import editor.compose.EditorPanelHolder
import app.session.EditorSession as PipDefaults
import model.EditorFeature

class ActionRunner(private val kind: Int, private val owner: EditorPanelHolder): () -> Unit {
    override fun invoke()
    {
        when(kind)
        {
            0 ->
            {
                val editor = owner.value as PipEditor
                val defaultItem = PipDefaults.defaultPipItem

                PipEditor.launchWithId(defaultItem.uuid)
                editor.selectItem(defaultItem)
            }

            else ->
            {
                var pipEditor = owner.value as PipEditor
                var overlayModel = PipDefaults.defaultOverlayModel
                var viewModel = pipEditor.listener

                viewModel.positionData.setValue(overlayModel)
                PipEditor.launchWithId(PipDefaults.defaultPipItem.uuid)
                viewModel.setEditorFeatureView(EditorFeature.ALL)
            }
        }
    }
}
