package app.editor.overlay

/** A text item's click as WatermarkPanel.showTextItem names it, `ItemClickCallback(6, panel, item)`: EditorActionLambda's kind 6. */
typealias ItemClickCallback = EditorActionLambda
