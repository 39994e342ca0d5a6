package app.composables

import app.chart.ui.BackgroundPanel

/** The panel's observer effect (BackgroundPanel.observerEffect, kind 1): no caller shows what it observes, so it sets up nothing and its disposal does nothing (rule 3, the plainest form). */
@Suppress("UNUSED_PARAMETER")
class EffectCallback(owner: BackgroundPanel, kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = f0.G_2 {}
}
