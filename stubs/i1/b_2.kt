// Stands in for androidx.compose.ui.text.intl.LocaleList under its shrunk name i1.b_2 (TextClassifierHelper's locales).
package i1

typealias b_2 = androidx.compose.ui.text.intl.LocaleList
