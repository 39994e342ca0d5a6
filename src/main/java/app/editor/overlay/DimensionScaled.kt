package app.editor.overlay

/**
 * The sticker view as the editor's load steps scale it to the preview's zoom (EditorLoadJob kinds 0
 * and 1 call it on AppDefaults.sharedState's stickerView). StickerView, not in the build yet, is to
 * implement it.
 */
interface DimensionScaled {
    fun setDimensionFactor(factor: Float)
}
