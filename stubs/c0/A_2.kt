// Stands in for material3's scrim tap lambda (R8 name c0.A_2, a merged lambda class; kind 1): a tap
// anywhere runs the dismiss action it holds (Scrim's detectTapGestures { onDismissRequest() }).
package c0

import androidx.compose.ui.geometry.Offset

class A_2(private val kind: Int, private val action: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}
