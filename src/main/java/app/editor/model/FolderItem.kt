package app.editor.model

import java.io.File
import kotlinx.coroutines.flow.StateFlow

/** A folder row of WatermarkPanel's recent-files list: the folder, and its loading progress. */
interface FolderItem {
    val folder: File
    val progress: StateFlow<Float>
    val isLoading: StateFlow<Boolean>
}
