package events

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The start and end of a selected range, published as packed offsets.
 */
object RangeEvents {
    val startFlow = MutableSharedFlow<Offset>()
    val endFlow = MutableSharedFlow<Offset>()
}
