package app.editor3

import app.util.EditorDefaults

/** The editor page's zoom switch (VideoListHandler 0, on ToggleFlows.enabledFlow). */
object EditorViewModelHolder {
    /** On: the view model's zoom kept within its limit; off: the limit lifted to the default range. */
    fun setZoomLimitFor(viewModel: EditorViewModel, enabled: Any?) =
        viewModel.updateZoomLimit(if (enabled == true) viewModel.zoomLimit else EditorDefaults.DEFAULT_ZOOM_LIMIT)
}
