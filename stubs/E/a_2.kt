@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for foundation's InlineClassHelper (R8 holder E.a_2; a is throwIllegalArgumentException).
package E

object a_2 {
    @JvmStatic
    fun a(message: String) = androidx.compose.foundation.internal.throwIllegalArgumentException(message)
}
