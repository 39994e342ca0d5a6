// Stands in for kotlinx.coroutines.scheduling.DefaultScheduler (R8 name jc.d_2), its instance t:
// Dispatchers.Default.
package jc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    private d_2() {
    }

    public static final CoroutineDispatcher t = Dispatchers.getDefault();
}
