package app.editor.labels

import app.editor.ui.AnnotationLoader

/** The text style toolbar's row labels (MultiLambda kind 3): AnnotationLoader's localizedText, as AxisLabelLambda's same caption calls it. */
object ToolbarLabels {
    fun label(key: String, fallback: String): String = AnnotationLoader.localizedText(key, fallback)
}
