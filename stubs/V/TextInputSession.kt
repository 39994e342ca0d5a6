@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for foundation's legacy text input adapter internals under their shrunk names, as
// ProcessingCoroutine's copy of AndroidLegacyPlatformTextInputServiceAdapter.startInput's session
// reads them: V.b_2 the adapter (c its private currentRequest, by reflection), V.k its
// LegacyPlatformTextInputNode, V.j inputMethodManagerFactory (hidden, by reflection), V.q LegacyTextInputMethodRequest (internal; made as its PlatformTextInputMethodRequest), V.a_2
// the node's localToScreen reference (the library's own class, made by reflection).
package V

import android.view.View
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

typealias b_2 = AndroidLegacyPlatformTextInputServiceAdapter
typealias k = LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode
fun q(view: View, localToScreen: (Matrix) -> Unit, inputMethodManager: InputMethodManager): PlatformTextInputMethodRequest =
    LegacyTextInputMethodRequest(view, localToScreen, inputMethodManager)

private val currentRequest = AndroidLegacyPlatformTextInputServiceAdapter::class.java.getDeclaredField("currentRequest").apply { isAccessible = true }

var AndroidLegacyPlatformTextInputServiceAdapter.c: PlatformTextInputMethodRequest?
    get() = currentRequest.get(this) as PlatformTextInputMethodRequest?
    set(value) = currentRequest.set(this, value)

@Suppress("UNCHECKED_CAST")
fun j(view: View): InputMethodManager =
    (Class.forName("androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter_androidKt")
        .getMethod("getInputMethodManagerFactory").invoke(null) as (View) -> InputMethodManager)(view)

@Suppress("UNCHECKED_CAST")
fun a_2(node: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode): (Matrix) -> Unit =
    Class.forName("${AndroidLegacyPlatformTextInputServiceAdapter::class.java.name}\$startInput\$2\$1\$request\$1")
        .declaredConstructors.single().apply { isAccessible = true }.newInstance(node) as (Matrix) -> Unit
