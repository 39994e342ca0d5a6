package app.chart.ui

import app.picker.SortOption
import f0.r_2

/** BackgroundPanel's recompose blocks of a sort option row: kind 1 selectOption, kind 0 optionLabel. */
class OptionRowRestart(owner: BackgroundPanel, val option: SortOption, val label: String, changed: Int, kind: Int) :
    PanelRestartBlock(owner, changed, kind) {
    override fun restart(composer: r_2, flags: Int) =
        if (kind == 1) owner.selectOption(option, label, composer, flags) else owner.optionLabel(option, label, composer, flags)
}
