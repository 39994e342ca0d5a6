// Stands in for the coroutine body R8 merged as A2.Y_2; kind 25 is the legacy text input adapter's
// stylus handwriting trigger collector (the library's own class, made by reflection).
package A2

@Suppress("UNUSED_PARAMETER")
fun Y_2(adapter: Any, inputMethodManager: Any, completion: Any?, kind: Int): Any =
    Class.forName("androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter\$startInput\$2\$1\$1")
        .declaredConstructors.single().apply { isAccessible = true }.newInstance(adapter, inputMethodManager, completion)
