// Stands in for play-services-ads' initialization listener of MobileAdsSettingManager under the old
// app's shrunk name d.c.b.b.a.z.a.u2.
package d.c.b.b.a.z.a;

public final class u2 {
    public final v2 manager;

    public u2(v2 manager) {
        this.manager = manager;
    }
}
