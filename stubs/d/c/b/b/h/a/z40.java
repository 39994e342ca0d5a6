// Stands in for play-services-ads' mediation adapter creator under the old app's shrunk name
// d.c.b.b.h.a.z40 (no mediation adapters here).
package d.c.b.b.h.a;

public final class z40 {
}
