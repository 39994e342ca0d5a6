package viewmodel

import app.canvas.MenuItems
import app.core2.EditorContext
import app.editor3.EditorActionHandler
import app.editor3.EditorViewModel
import com.draranor.editor.data.models.VisualConfigModel

/**
 * The clip edit menu's three callbacks (EditorContext.RenderFeatureScreen, kinds 15 to 17, handed to SheetHost's
 * StickerViewModel): 15 the editor's clips, 16 its audio tracks, 17 closing the menu (the timeline selection
 * dismissed, back to the main tool menu).
 */
class EditorCallbackLambda(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val editor = (owner as EditorContext).contentState as EditorViewModel
        return when (kind) {
            15 -> editor.getFileConfigs()
            16 -> (editor.projectState.config as VisualConfigModel).getAudioList()
            else -> EditorActionHandler(MenuItems.dismissTimeline, editor, 0).invoke()
        }
    }
}
