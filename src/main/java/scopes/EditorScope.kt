package scopes

/** The panels' coroutine scope, as cross_promo MultiCaseLambda kinds 3 and 17 name it (EditorContext imports CoroutineScope under this name). */
typealias EditorScope = kotlinx.coroutines.CoroutineScope
