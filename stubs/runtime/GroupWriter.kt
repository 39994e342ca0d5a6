// Compose runtime's slot writer and its anchor under the names runtime.GroupWriter and runtime.GroupAnchor
// (app.editor.MultiCaseLambda kind 8).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

typealias GroupAnchor = androidx.compose.runtime.composer.gapbuffer.GapAnchor
typealias GroupWriter = androidx.compose.runtime.composer.gapbuffer.SlotWriter
