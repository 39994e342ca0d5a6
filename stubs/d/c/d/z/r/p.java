// Stands in for Firebase Remote Config's Personalization under the old app's shrunk name
// d.c.d.z.r.p: a(key, container) logs a personalized value read to analytics (no analytics here).
package d.c.d.z.r;

public final class p {
    public final d.c.d.v.b_2<d.c.d.l.a.a> analytics;

    public p(d.c.d.v.b_2<d.c.d.l.a.a> analytics) {
        this.analytics = analytics;
    }

    public void a(String key, k_2 container) {
    }
}
