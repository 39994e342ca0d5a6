package listeners

import items.ButtonItem

/** Told which button was clicked. */
fun interface ButtonListener {
    fun onButtonClick(item: ButtonItem)
}
