package app.edit.color

import app.edit.EditPanel
import app.state.ObservableValue
import store.StateHolder

/** A colour cell's click (ContentLambdaDispatcher kind 12): the row's selected index (the panel's state, which itemList collects) becomes this cell's. */
class ColorSelectAction(private val panel: EditPanel, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        ((panel.stateHolder as StateHolder).state as ObservableValue<Any?>).update(index)
    }
}
