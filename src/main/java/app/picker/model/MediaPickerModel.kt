@file:Suppress("UNCHECKED_CAST")

package app.picker.model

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
    var layoutMode: LayoutOption,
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
    constructor() : this(ArrayList(), ArrayList(), LayoutOption.GRID3x3, ArrayList(), ArrayList(), 0, BatchMode.SINGLE, Theme.DARK, Language.ENGLISH, mediaPickerListener = WrapperHandler(0, false))
    var mediaFilter: MutableList<*> get() = mediaTypes; set(v) { mediaTypes = v as ArrayList<Any> }
    /** The config passes its layout as a state holder (mutableStateOf): its value is the layout. */
    var filterType: Any get() = layoutMode; set(v) { layoutMode = (if (v is androidx.compose.runtime.State<*>) v.value else v) as LayoutOption }
    var deniedPermissionText: ArrayList<*> get() = additionalFeatureList; set(v) { additionalFeatureList = v as ArrayList<Any> }
    var saveDirectory: ArrayList<*> get() = supportedFormatList; set(v) { supportedFormatList = v as ArrayList<Any> }
    var columnCount: Int by ::maxAllowedFile
    var themeColor: Theme by ::theme
    var locale: Language by ::language
    var callback: WrapperHandler by ::mediaPickerListener
}
