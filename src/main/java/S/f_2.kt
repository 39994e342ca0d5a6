package S

import app.core2.EditorContext
import app.progress.ProgressModel

/** The progress slider's value change (EditorContext.drawSlider, kind 14): the progress it holds takes the value. */
class f_2(private val owner: EditorContext, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (owner.first as ProgressModel).progress.value = (value as Number).toFloat()
        return Unit
    }
}
