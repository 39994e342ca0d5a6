// Stands in for com.orhanobut.logger.Logger (not served) under its shrunk name d.g.a.e_2: the field a
// is its printer, whose list b holds the log adapters; a(message) logs a debug line through them.
package d.g.a;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public static final Printer a = new Printer();

    private e_2() {
    }

    public static void a(String message) {
        for (d.g.a.a adapter : a.b) {
            adapter.log(message);
        }
    }

    public static final class Printer {
        public final List<d.g.a.a> b = new ArrayList<>();
    }
}
