package app.ui.font

import kotlinx.coroutines.flow.StateFlow

/** The font picker's model that WatermarkPanel's showFontStatus (kind 1) reads. */
interface FontViewModel {
    val isLoadingFonts: StateFlow<Boolean>
}
