// Stands in for FirebaseRemoteConfigSettings under the old app's shrunk name d.c.d.z.p: made from
// its builder b_2 (b = minimum fetch interval in seconds).
package d.c.d.z;

public final class p {
    public final long minimumFetchInterval;

    public p(b_2 builder, Object unused) {
        this.minimumFetchInterval = builder.b;
    }

    public static final class b_2 {
        public long b = 43200L;
    }
}
