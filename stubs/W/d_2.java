// Stands in for R8's merged holder W.d_2 of Compose runtime members: i(flow, composer, changed) is
// collectAsState in compiled form; g(key, composer, isNode) closes the group a `when` with no matching
// branch opened (startReplaceGroup(key), end) and gives the NoWhenBranchMatchedException it throws.
package W;

import androidx.compose.runtime.State;
import f0.r_2;
import kotlinx.coroutines.flow.StateFlow;

public final class d_2 {
    private d_2() {
    }

    /** flow.collectAsState() */
    public static <T> State<T> i(StateFlow<? extends T> flow, r_2 composer, int changed) {
        return f0.b_2.j(flow, composer, changed);
    }

    /** the no-branch tail of a composable `when`: its group opened and closed, the exception to throw */
    public static kotlin.NoWhenBranchMatchedException g(int key, r_2 composer, boolean isNode) {
        composer.W(key);
        composer.p(isNode);
        return new kotlin.NoWhenBranchMatchedException();
    }
}
