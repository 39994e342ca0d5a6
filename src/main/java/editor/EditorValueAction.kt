package editor

import app.core2.EditorContext
import app.editor3.EditorViewModel
import app.model2.RatioIconModel

/** The canvas ratio sheet's choice (EditorContext.CanvasRatioSheet, kind 1): the project's canvas takes the ratio, the preview follows. */
class EditorValueAction(val owner: EditorContext, val kind: Int) : (RatioIconModel) -> Unit {
    override fun invoke(ratio: RatioIconModel) {
        val editor = owner.subject as EditorViewModel
        editor.engine.visualConfig.setCanvasRatio(ratio)
        editor.updatePreview {}
    }
}
