package app.tools

import f0.r_2

/** The tool panels whose contents ComposeLambda kinds 2, 7, 13, 21, 24 and 25 show; nothing tells what they hold, so each draws nothing. */
@Suppress("UNUSED_PARAMETER")
class ToolPanels {
    fun ToolContent(changed: Int, composer: r_2) {}

    fun OptionsContent(changed: Int, composer: r_2) {}

    fun DetailsContent(changed: Int, composer: r_2) {}
}
