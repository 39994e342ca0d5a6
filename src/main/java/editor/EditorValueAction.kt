package editor

import app.core2.EditorContext
import app.editor3.EditorViewModel
import app.model2.RatioIconModel
import com.draranor.editor.data.models.playerViewHeight
import com.draranor.editor.data.models.playerViewWidth

/** The canvas ratio sheet's choice (EditorContext.CanvasRatioSheet, kind 1): the project's canvas takes the ratio and its size, the preview follows, and the change is a step undo goes back over. */
class EditorValueAction(val owner: EditorContext, val kind: Int) : (RatioIconModel) -> Unit {
    override fun invoke(ratio: RatioIconModel) {
        val editor = owner.subject as EditorViewModel
        val config = editor.engine.visualConfig
        config.setCanvasRatio(ratio)
        // onPlayerViewSizeChanged sizes the canvas on the ratio (setCanvasSize) and updates the preview; saveState keeps it for undo.
        editor.onPlayerViewSizeChanged(config.playerViewWidth, config.playerViewHeight)
        editor.saveState()
    }
}
