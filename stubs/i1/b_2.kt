// Stands in for androidx.compose.ui.text.intl.LocaleList under its shrunk name i1.b_2; a is a locale's
// platform locale.
package i1

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

typealias b_2 = LocaleList

val Locale.a: java.util.Locale get() = java.util.Locale.forLanguageTag(toLanguageTag())
