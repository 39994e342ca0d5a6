package app.preview

import androidx.compose.runtime.Composer

/**
 * The compiled-form composable ExportCancelHandler kind 1 restarts with its Long: no file declares it and nothing
 * makes a kind 1 block, so only the member that block calls is known.
 */
interface PreviewPanel {
    fun Render(value: Long, composer: Composer, changed: Int)
}
