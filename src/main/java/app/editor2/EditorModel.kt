package app.editor2

import java.util.concurrent.atomic.AtomicReference

/** The model EditorController case 1 scrolls: syncScroll turns the shared scroll on, scrollOffset adds up what was scrolled. */
class EditorModel {
    var syncScroll: Boolean = false

    val scrollOffset = AtomicReference(0f)
}
