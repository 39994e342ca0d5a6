@file:Suppress("UNCHECKED_CAST")

package app.picker.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core.WrapperHandler
import app.layout.LayoutOption
import app.pickeroptions.BatchMode
import app.pickeroptions.Theme

/**
 * canShowBackButton precedes mediaPickerListener, so callers skipping it must pass the listener by
 * name.
 */
data class MediaPickerModel(
    var permissions: MutableList<out Any?>,
    var mediaTypes: ArrayList<Any>,
    @JvmField var layoutMode: MutableState<LayoutOption>,
    var additionalFeatureList: ArrayList<Any>,
    var supportedFormatList: ArrayList<Any>,
    var maxAllowedFile: Int,
    var pickMode: BatchMode,
    var theme: Theme,
    var language: Language,
    var canShowBackButton: Boolean = true,
    var mediaPickerListener: WrapperHandler,
) {
    /** maxAllowedFile and supportedFormatList under the names the picker panel (ColorPickerPanel) reads. */
    val maxCount: Int get() = maxAllowedFile
    val allowedFormats: ArrayList<Any> get() = supportedFormatList

    /** The picker's pending action, which the panel's picked-item branch (cross_promo MultiCaseLambda's last) reads and drops; nothing sets it. */
    var pendingAction: Any? = null

    /** Built empty by the background panel's picker config (BackgroundPanel.buildConfig2), which sets the same fields in the same order under the names below. */
    constructor() : this(ArrayList(), ArrayList(), mutableStateOf(LayoutOption.GRID3x3), ArrayList(), ArrayList(), 0, BatchMode.SINGLE, Theme.DARK, Language.ENGLISH, mediaPickerListener = WrapperHandler(0, false))
    var mediaFilter: MutableList<*> get() = mediaTypes; set(v) { mediaTypes = v as ArrayList<Any> }
    /** The config passes its layout as a state holder (mutableStateOf), which the screen and its layout switch read and set. */
    var filterType: Any get() = layoutMode; set(v) { layoutMode = v as MutableState<LayoutOption> }
    var deniedPermissionText: ArrayList<*> get() = additionalFeatureList; set(v) { additionalFeatureList = v as ArrayList<Any> }
    var saveDirectory: ArrayList<*> get() = supportedFormatList; set(v) { supportedFormatList = v as ArrayList<Any> }
    var columnCount: Int by ::maxAllowedFile
    var themeColor: Theme by ::theme
    var locale: Language by ::language
    var callback: WrapperHandler by ::mediaPickerListener

    /**
     * What the picker screen (MediaPickerScreen, which knows this model as app.picker.state.PickerState) and the menu
     * actions (EditorActionLambda kinds 1, 6, 10) read on it: the picked items, the chosen source (folder) under its
     * names, and the listed files ([items], which the picker's view model shows as its mediaList), with the folder
     * [root] they are listed from and its [fileLoader].
     */
    val selected: SnapshotStateList<media.MediaModel> = mutableStateListOf()
    val source: MutableState<String?> = mutableStateOf(null)
    val mediaType: MutableState<String?> get() = source
    val currentFolder: String? get() = source.value
    val selectedFiles: List<media.MediaModel> get() = selected
    val items: SnapshotStateList<media.MediaModel> = mutableStateListOf()
    val root: String? get() = source.value
    val fileLoader: MediaFolderLoader get() = MediaFolderLoader
}
