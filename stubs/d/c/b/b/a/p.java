// Stands in for play-services-ads' RequestConfiguration under the old app's shrunk name d.c.b.b.a.p:
// a / b = the child-directed and under-age tags (-1: unspecified).
package d.c.b.b.a;

public class p {
    public int a = -1;
    public int b = -1;
}
