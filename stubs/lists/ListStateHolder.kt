// Compose foundation's LazyListState under the name lists.ListStateHolder (app.editor.MultiCaseLambda kind 5).
package lists

typealias ListStateHolder = androidx.compose.foundation.lazy.LazyListState
