// Stands in for play-services-ads' initialization flags (zzbcy) under the old app's shrunk name
// d.c.b.b.h.a.iv: a / b = initialize on a background thread (both off here); e() = the value.
package d.c.b.b.h.a;

public final class iv {
    public static final iv a = new iv();
    public static final iv b = new iv();

    public Object e() {
        return Boolean.FALSE;
    }
}
