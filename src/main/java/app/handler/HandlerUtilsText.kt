package app.handler

/** The text a value's toString gives, as the surface's constructor keeps it (its uiState). */
object HandlerUtilsText {
    fun toStringValue(text: String): String = text
}
