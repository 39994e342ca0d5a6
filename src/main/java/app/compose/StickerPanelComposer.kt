package app.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** composer.StickerPanelComposer (the editor page) under the name its list effects (VideoListHandler) import it by. */
typealias StickerPanelComposer = composer.StickerPanelComposer

/** The page's coroutine scope, as VideoListHandler launches its collectors in: its view model's (the page keeps none of its own). */
val composer.StickerPanelComposer.scope: CoroutineScope get() = viewModel.viewModelScope
