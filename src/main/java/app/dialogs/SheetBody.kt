package app.dialogs

import f0.r_2

/** A sheet's body (ComposeLambda kind 8); nothing tells what it holds, so it draws nothing. */
class SheetBody {
    @Suppress("UNUSED_PARAMETER")
    fun Content(changed: Int, composer: r_2) {}
}
