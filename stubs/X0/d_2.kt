// Stands in for an unidentified library's sheet (R8 name X0.d_2) that ExportContinuation kind 4 closes: its drag
// offset f is moved back by its own value, its visibility c.a set to false, then the Runnable handed on runs.
package X0

import androidx.compose.runtime.mutableStateOf

class d_2 {
    val f = Offset()
    val c = Visibility()

    class Offset {
        var b = 0.0f

        /** Moves the offset by [delta]. */
        fun b(delta: Float) {
            b += delta
        }
    }

    class Visibility {
        val a = mutableStateOf(true)
    }
}
