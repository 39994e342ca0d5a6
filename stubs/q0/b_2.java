// Stands in for kotlin.ResultKt (R8 name q0.b_2): m(result) is throwOnFailure, which every
// coroutine body calls on its incoming result (@PublishedApi internal: Java reaches it).
package q0;

import kotlin.ResultKt;

public final class b_2 {
    private b_2() {
    }

    /** throwOnFailure(result) */
    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
