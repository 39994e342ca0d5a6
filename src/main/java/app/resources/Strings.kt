package app.resources

import app.model2.StringBundle

/** The strings of the language in use (theme's localeConfig), as the outputs sheet's block (ComposeLambda kind 17) reads them. */
object Strings {
    val current: StringBundle get() = theme.localeConfig
}
