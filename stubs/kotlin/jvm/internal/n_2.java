// Stands in for kotlin.jvm.internal.Intrinsics (R8 name kotlin.jvm.internal.n_2): a(x, y) is areEqual.
package kotlin.jvm.internal;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
