// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt (R8 name n0.c_2):
// e(key, block, composer) is rememberComposableLambda(key, tracked = true, block); R8 merged the runtime's
// currentThreadId (Thread_jvmKt) in as c().
package n0;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class c_2 {
    private c_2() {
    }

    /** currentThreadId() */
    public static long c() {
        return androidx.compose.runtime.internal.Thread_jvmKt.currentThreadId();
    }

    /** rememberComposableLambda(key, true, block) */
    public static b_2 e(int key, Object block, f0.r_2 composer) {
        return b_2.of(ComposableLambdaKt.rememberComposableLambda(key, true, b_2.wrap(block), composer.composer, 0));
    }
}
