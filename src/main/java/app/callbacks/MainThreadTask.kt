package app.callbacks

import app.export.ui.ExportViewModel

/**
 * Work that a listener posts to the main thread, picked by [kind]: 21, when an export's first
 * attempt starts, sets the export screen's progress back to 0.
 */
class MainThreadTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            21 -> (target as ExportViewModel).displayProgress.value = 0f
        }
    }
}
