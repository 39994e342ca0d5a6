package app.model2

/** The palette in force under the name the outputs list's delete prompt (OutputFileSections kind 8) reads its text colour by: the theme palette. */
object ColorScheme {
    @JvmField
    val instance = app.ui.dimens.ThemePalette
}
