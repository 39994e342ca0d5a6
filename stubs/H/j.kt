// Stands in for the function R8 merged as H.j; kind 5 is CoreTextField's read of its writeable state
// (the snapshotFlow source of its input session effect), handing on to the library's own lambda.
package H

import androidx.compose.runtime.State

@Suppress("UNUSED_PARAMETER")
fun j(state: State<*>, kind: Int): () -> Any? = {
    Class.forName("androidx.compose.foundation.text.CoreTextFieldKt")
        .getMethod("access\$CoreTextField\$lambda\$14", State::class.java).invoke(null, state)
}
