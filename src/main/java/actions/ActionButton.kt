package actions

import app.chart.ComposeComponents

/** The export screen's action button (BackgroundPanel's export screen, its adapter): the kit, whose actionButton registers the screen's back action, as the panel's other screens do. */
typealias ActionButton = ComposeComponents

fun ComposeComponents.Content(action: () -> Any?, composer: f0.r_2, changed: Int) = actionButton(action, composer, changed)
