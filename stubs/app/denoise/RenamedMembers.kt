@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Library members under the names and forms app/denoise/ComposeLambda.kt calls them by: foundation's
// ContextMenuScope (as ContextMenuPanel) and its internal Content(colors) by reflection, MutableFloatState's value as a()/c().
package app.denoise

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState

/** foundation's ContextMenuScope */
typealias ContextMenuPanel = ContextMenuScope

/** ContextMenuScope.Content(colors) (internal to foundation) */
fun ContextMenuScope.Content(colors: ContextMenuColors, composer: f0.r_2, changed: Int) {
    ContextMenuScope::class.java.getDeclaredMethod("Content\$foundation", ContextMenuColors::class.java, Composer::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, colors, composer.composer, changed)
}

/** MutableFloatState.floatValue */
fun MutableFloatState.a(): Float = floatValue

/** MutableFloatState.floatValue = value */
fun MutableFloatState.c(value: Float) {
    floatValue = value
}
