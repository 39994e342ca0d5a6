// Compose runtime's OperationErrorContext under the name changes.TraceSource (app.editor.MultiCaseLambda kind 8).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package changes

typealias TraceSource = androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
