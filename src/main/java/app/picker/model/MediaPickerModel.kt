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
    var permissions: ArrayList<Any>,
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
}
