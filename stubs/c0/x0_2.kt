@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// Stands in for material3's slider press lambda (R8 name c0.x0_2, a merged lambda class; kind 0):
// a press hands its position to the slider state (sliderTapModifier's onPress = { state.onPress(it) }).
package c0

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

class x0_2(private val state: z0_2, completion: Continuation<*>?, private val kind: Int) :
    suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, position: Offset) {
        state.onPress(position)
    }
}
