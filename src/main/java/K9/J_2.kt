package K9

import app.chart.ComposeComponents
import app.core2.EditorContext

/** The picker search field's text change (EditorContext.drawSearchField): the search text takes it. */
class J_2(private val owner: EditorContext) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        ComposeComponents.query.value = text as String
        return Unit
    }
}
