@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for foundation's tap detector internals under their shrunk names, as ProcessingCoroutine's
// copies of detectTapAndPress/detectTapGestures build them: B.t0_2 PressGestureScopeImpl (internal; seen as its PressGestureScope), B.W0_2 and
// B.Y0_2 the per-gesture blocks (the library's own lambda classes, made by reflection; Y0_2 is
// detectTapGestures' with no long press, its second Function1 the double tap).
package B

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

typealias t0_2 = PressGestureScope

fun t0_2(density: Density): PressGestureScope = PressGestureScopeImpl(density)

private fun tapBlock(name: String, vararg args: Any?): Any =
    Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt\$$name").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(*args)

fun W0_2(scope: CoroutineScope, onPress: Any?, onTap: Any?, pressScope: PressGestureScope, completion: Any?): Any =
    tapBlock("detectTapAndPress\$2\$1", scope, onPress, onTap, pressScope, completion)

fun Y0_2(scope: CoroutineScope, onPress: Any?, onTap: Any?, onDoubleTap: Any?, pressScope: PressGestureScope, completion: Any?): Any =
    tapBlock("detectTapGestures\$2\$1", scope, pressScope, onDoubleTap, null, onPress, onTap, completion)
