// Compose foundation's LazyItemScopeImpl under its shrunk name a_2 (app.editor.MultiCaseLambda kind 2); a(fraction) is
// Modifier.fillParentMaxWidth(fraction) (the feature cards' width share, ContentLambdaDispatcher kind 4).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScopeImpl

fun a_2.a(fraction: Float): androidx.compose.ui.Modifier = with(this) { androidx.compose.ui.Modifier.fillParentMaxWidth(fraction) }
