// Stands in for LocaleList's companion under its shrunk name i1.c_2 (a its instance, q() the current
// list, r a list's locales).
package i1

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

object c_2 {
    @JvmField val a = this

    fun q(): LocaleList = LocaleList.current
}

val LocaleList.r: List<Locale> get() = localeList
