package common

import app.editor.ui.AnnotationLoader

/** The music panel's chip click (AnnotationLoader.Chips, kind 4); its callers tell nothing of what it does. */
class ItemAction(val owner: AnnotationLoader, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = Unit
}
