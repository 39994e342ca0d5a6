// Shrunk name of Decompose's error handler holder: a is onDecomposeError.
package F3

import com.arkivanov.decompose.errorhandler.onDecomposeError

object b_2 {
    val a: (Exception) -> Unit get() = onDecomposeError
}
