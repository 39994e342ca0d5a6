package app.editor.overlay

/**
 * The sticker view as the editor's load steps scale it to the preview's zoom (EditorLoadJob kinds 0
 * and 1 call its setDimensionFactor on AppDefaults.sharedState's stickerView, a StickerView).
 */
interface DimensionScaled {
    var dimensionFactor: Float
}
