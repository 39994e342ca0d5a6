package app.screen

import app.state.SectionLayout
import app.state.SectionSettings
import app.state.SectionState
import f0.r_2

/** A section's content in compiled form (ComposeUpdateLambda kind 5): it takes nothing a caller shows, so it draws nothing. */
class SectionScreen {
    @Suppress("UNUSED_PARAMETER")
    fun content(state: SectionState, settings: SectionSettings, layout: SectionLayout, composer: r_2, changed: Int) = Unit
}
