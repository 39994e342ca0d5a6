package B7

/** WatermarkPanel under the shrunk name EditorContext's kind 22 builds it by (B7.n_2(4): kind 4, its option sheet's state). */
typealias n_2 = app.editor.overlay.WatermarkPanel
