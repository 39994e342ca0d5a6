// Stands in for play-services-ads' RequestConfigurationParcel under the old app's shrunk name
// d.c.b.b.a.z.a.o3.
package d.c.b.b.a.z.a;

public class o3 {
    public final d.c.b.b.a.p configuration;

    public o3(d.c.b.b.a.p configuration) {
        this.configuration = configuration;
    }
}
