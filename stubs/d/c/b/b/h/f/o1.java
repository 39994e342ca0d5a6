// Stands in for Firebase Analytics' setMeasurementEnabled call (zzef runnable) under the old app's
// shrunk name d.c.b.b.h.f.o1: hands it on to the FirebaseAnalytics stand-in.
package d.c.b.b.h.f;

public final class o1 implements Runnable {
    public final s2 measurement;
    public final Boolean enabled;

    public o1(s2 measurement, Boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        measurement.analytics.setAnalyticsCollectionEnabled(enabled);
    }
}
