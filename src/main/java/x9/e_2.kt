package x9

import app.chart.ui.BackgroundPanel
import app.export.ui.ExportViewModel

/**
 * The export screen's dialog confirm (3) and dismiss (6), which close the dialog (what the confirm does beyond that no caller
 * shows), and its registered back action (7), which does no work (rule 3).
 */
class e_2(private val owner: BackgroundPanel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 3 || kind == 6) (owner.binding as ExportViewModel).isDialogVisible.value = false
        return Unit
    }
}
