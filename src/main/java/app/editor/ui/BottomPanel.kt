package app.editor.ui

import f0.r_2

/** The bottom panel whose content ComposeLambda kinds 5, 18, 20 and 23 show; nothing tells what it holds, so it draws nothing. */
class BottomPanel {
    @Suppress("UNUSED_PARAMETER")
    fun Content(changed: Int, composer: r_2) {}
}
