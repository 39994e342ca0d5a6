package app.audio

import f0.r_2

/** The audio panel (ComposeLambda kinds 16, 22 and 27); nothing tells what it holds, so its parts draw nothing. */
@Suppress("UNUSED_PARAMETER")
class AudioPanel {
    fun Content(changed: Int, composer: r_2) {}

    fun SettingsContent(changed: Int, composer: r_2) {}
}
