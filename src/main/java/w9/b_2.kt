package w9

import app.chart.ComposeComponents
import app.chart.ui.BackgroundPanel
import app.chart.ui.PanelRestartBlock
import f0.compose
import f0.r_2

/**
 * BackgroundPanel's renderDialog lambdas: kind 2 its recompose block; the (owner, open, onClick) form is the
 * dialog's content, which no caller tells more of (rule 3): a close button that runs onClick.
 */
class b_2(owner: BackgroundPanel, val animation: Boolean, val onClick: Function0<*>, changed: Int, kind: Int) :
    PanelRestartBlock(owner, changed, kind) {
    constructor(owner: BackgroundPanel, animation: Boolean, onClick: Function0<*>) : this(owner, animation, onClick, 0, 0)

    override fun restart(composer: r_2, flags: Int) =
        if (kind == 2) owner.renderDialog(animation, onClick, composer, flags)
        else composer.compose(0) { ComposeComponents().showCloseButton { onClick() } }
}
