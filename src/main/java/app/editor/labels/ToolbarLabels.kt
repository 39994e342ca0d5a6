package app.editor.labels

/** The text style toolbar's row labels (MultiLambda kind 3): the app carries its strings in English only (AppStrings), so the text given. */
object ToolbarLabels {
    @Suppress("UNUSED_PARAMETER")
    fun label(key: String, fallback: String): String = fallback
}
