package d7

import app.chart.ui.BackgroundPanel

/** The fade-out's content (BackgroundPanel.composeByKind 8, kind 0): no caller shows what it draws, so it draws nothing (rule 3). */
@Suppress("UNUSED_PARAMETER")
class a_2(owner: BackgroundPanel, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
