// Library members under the names ColorPickerPanel reads them by (extensions in its package, since
// the receivers are the real library types): packed is the packed value of Offset, Size and IntOffset; chain is Modifier.then.
package app.editor2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset

/** Offset.packedValue */
val Offset.packed: Long get() = packedValue

/** Size.packedValue */
val Size.packed: Long get() = packedValue

/** IntOffset.packedValue */
val IntOffset.packed: Long get() = packedValue

/** Modifier.then (the timeline's width chained with its gesture handlers) */
fun androidx.compose.ui.Modifier.chain(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
