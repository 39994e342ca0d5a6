// Compose foundation's text handle kind (internal Handle) and TextFieldScrollerPosition's offset and maximum states
// under the names app.callbacks.DispatchLambda kinds 24 and 25 use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package textinput

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState

typealias HandleKind = androidx.compose.foundation.text.Handle

interface TextScrollPosition {
    val offset: MutableFloatState
    val maximum: FloatState
}
