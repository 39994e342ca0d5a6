// Stands in for Firebase's AnalyticsConnector under the old app's shrunk name d.c.d.l.a.a.
package d.c.d.l.a;

public interface a {
}
