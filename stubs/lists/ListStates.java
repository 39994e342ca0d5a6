// Stands in for rememberLazyListState() under the name lists.ListStates (compiled form: Java passes the
// composer the real function takes).
package lists;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import f0.r_2;

public final class ListStates {
    private ListStates() {
    }

    /** rememberLazyListState() with its defaults (first item 0, offset 0) */
    public static LazyListState remember(r_2 composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer.composer, 0, 3);
    }
}
