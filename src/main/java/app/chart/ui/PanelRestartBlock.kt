package app.chart.ui

import f0.r_2

/** A recompose block of BackgroundPanel: runs [restart] with the composer and the caller's flags marked changed. */
abstract class PanelRestartBlock(val owner: BackgroundPanel, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        restart(composerArg as r_2, f0.b_2.y(changed or 1))
        return Unit
    }

    abstract fun restart(composer: r_2, flags: Int)
}
