// Stands in for androidx.compose.ui.text.intl.LocaleList's companion under its shrunk name i1.c_2 (a its instance;
// TextClassifierHelper reads the current locales through it).
package i1

object c_2 {
    @JvmField
    val a: androidx.compose.ui.text.intl.LocaleList.Companion = androidx.compose.ui.text.intl.LocaleList.Companion
}
