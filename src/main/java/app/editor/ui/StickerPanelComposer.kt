package app.editor.ui

import androidx.compose.runtime.Composable
import app.sticker.StickerPanelState

/**
 * The sticker panel as WatermarkPanel.renderActions2 builds it: its state and its show, hide and
 * select callbacks (no caller tells what it draws or when it calls them: it holds them and draws nothing).
 */
class StickerPanelComposer(
    val state: StickerPanelState,
    val onShow: () -> Unit,
    val onHide: () -> Unit,
    val onSelect: (Any?) -> Unit,
) {
    @Composable
    fun show() = Unit
}
