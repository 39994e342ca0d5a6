@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Shrunk name of Compose UI's InlineClassHelper (R8 name N0.a_2): b = throwIllegalStateException.
package N0

import androidx.compose.ui.internal.throwIllegalStateException

object a_2 {
    @JvmStatic
    fun b(message: String) = throwIllegalStateException(message)
}
