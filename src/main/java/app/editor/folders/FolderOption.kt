package app.editor.folders

import kotlinx.coroutines.flow.StateFlow

/** A folder tile of WatermarkPanel's folder picker: its name, place, and loading progress. */
interface FolderOption {
    val name: String
    val index: Int
    val progress: StateFlow<Float>
    val isLoading: StateFlow<Boolean>
}
