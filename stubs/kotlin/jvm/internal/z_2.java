// Stands in for kotlin.jvm.internal.Ref.ObjectRef (R8 name kotlin.jvm.internal.z_2, its element as r):
// the mutable reference a lambda captures.
package kotlin.jvm.internal;

public final class z_2 {
    public Object r;
}
