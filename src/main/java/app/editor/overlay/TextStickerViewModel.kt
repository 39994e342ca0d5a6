package app.editor.overlay

import kotlinx.coroutines.flow.StateFlow
import model.Level

/** The text sticker panel's model that WatermarkPanel reads: its items by level and its current feature. */
interface TextStickerViewModel {
    val currentFeature: StateFlow<Any?>

    fun items(level: Level): List<Any?>

    fun selectedItems(level: Level): List<Any?>

    fun refresh()
}
