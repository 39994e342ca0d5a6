package screen

import app.editor3.EditorViewModel

/** The items screen's state (BackgroundPanel.renderScreen): the update it applies to the editor on each draw (its selection) and the items it lists. */
class ScreenState(val selection: (EditorViewModel) -> Unit, private val list: List<Any?>) {
    fun items(): List<Any?> = list
}
