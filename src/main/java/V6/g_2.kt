package V6

import app.core2.EditorContext
import app.editor3.EditorViewModel
import model.EditorFeature

/**
 * The feature screen's callbacks (EditorContext.composeFeatureView): kind 10 back (the feature
 * closes), 11 done (the edit is kept as an undo state, then the feature closes); kind 12 (reset) has
 * no body in the first commit and does nothing.
 */
class g_2(private val owner: EditorContext, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = owner.contentState as EditorViewModel
        if (kind == 10 || kind == 11) {
            if (kind == 11) viewModel.saveState()
            viewModel.setFeatureOpen(false)
            viewModel.switchFeature(EditorFeature.ALL)
        }
        return Unit
    }
}
