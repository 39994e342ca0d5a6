// LazyListScope.items and item under the names app/chart/LazyRowContent.kt calls them by (`o`, `n`, their content a n0.b_2).
package app.chart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.items(count, key, contentType, itemContent) */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.o(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: n0.b_2) =
    items(count, key, contentType, itemContent.lambda as @Composable LazyItemScope.(Int) -> Unit)

/** LazyListScope.item(content = ...), the key and content type left at their defaults */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.n(content: n0.b_2) = item(content = content.lambda as @Composable LazyItemScope.() -> Unit)
