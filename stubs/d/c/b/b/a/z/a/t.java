// Stands in for play-services-ads' flag registry (zzba) under the old app's shrunk name
// d.c.b.b.a.z.a.t: t.d.c.a(flag) = the flag's value (every flag off here).
package d.c.b.b.a.z.a;

public final class t {
    public static final t d = new t();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
