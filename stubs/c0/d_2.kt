// Stands in for androidx.compose.material3.ColorScheme (R8 name c0.d_2) as compiled code reads it
// through c0.f_2.a: the real scheme, and M, its cached default TextFieldColors
// (defaultTextFieldColorsCached, internal to material3, reached through c0.f_2).
package c0

import androidx.compose.material3.ColorScheme

class d_2(@JvmField val scheme: ColorScheme) {
    /** defaultTextFieldColorsCached */
    var M: B0_2?
        get() = f_2.cachedTextFieldColors(scheme)?.let { B0_2(it) }
        set(value) = f_2.setCachedTextFieldColors(scheme, value?.colors())
}
