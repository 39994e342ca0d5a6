// Compose foundation's lazy list item provider pieces under the names app.editor.MultiCaseLambda kind 2 uses:
// ListContent (LazyListIntervalContent), ListItemProvider (LazyListItemProviderImpl over the list state).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package lazylist

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

typealias ListContent = LazyListIntervalContent

/** LazyListItemProviderImpl over the list state */
fun ListItemProvider(state: ListState, content: LazyListIntervalContent, scope: LazyItemScopeImpl, keyIndexMap: LazyLayoutKeyIndexMap): Any =
    LazyListItemProviderImpl(state as Any as LazyListState, content, scope, keyIndexMap)
