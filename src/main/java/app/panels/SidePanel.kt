package app.panels

import f0.r_2

/** A side panel whose content ComposeLambda kind 0 shows; nothing tells what it holds, so its content draws nothing. */
class SidePanel {
    @Suppress("UNUSED_PARAMETER")
    fun Content(changed: Int, composer: r_2) {}
}
