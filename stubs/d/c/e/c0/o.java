// Stands in for com.google.gson.internal.Excluder under its shrunk name d.c.e.c0.o: t is
// Excluder.DEFAULT, which is what a GsonBuilder starts with.
package d.c.e.c0;

public final class o {
    public static final o t = new o();

    private o() {
    }
}
