// Stands in for kotlin.jvm.internal.Ref.IntRef (R8 name kotlin.jvm.internal.x_2, its element as r): the
// mutable int a lambda captures.
package kotlin.jvm.internal;

public final class x_2 {
    public int r;
}
