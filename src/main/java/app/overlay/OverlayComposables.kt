package app.overlay

import app.chart.ComposeComponents

/** The blocking overlay dialog's content (BackgroundPanel.renderOverlayDialog, shown while the overlay state is visible): the kit's loading indicator. */
object OverlayComposables {
    @JvmField
    val dialog = n0.b_2(0, { composer: Any?, _: Any? -> ComposeComponents().loader(0, composer as f0.r_2) }, false)
}
