package S

import app.core2.EditorContext
import sound.editor.SoundEditorViewModel

/** The sound row's seek slider (EditorContext.drawSlider, kind 14): the sound is sought to the dragged position. */
class f_2(private val owner: EditorContext, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (owner.first as SoundEditorViewModel).onNewSeekTime((value as Number).toFloat())
        return Unit
    }
}
