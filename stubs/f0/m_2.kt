// Stands in for androidx.compose.runtime.Composer.Companion (R8 name f0.m_2): `a` is Composer.Empty.
package f0

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
