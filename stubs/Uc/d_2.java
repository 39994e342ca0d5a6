// Stands in for the function (R8 name Uc.d_2) that slf4j-simple's SimpleLoggerFactory hands to
// computeIfAbsent, this::createLogger: slf4j-simple's own createLogger for the name.
package Uc;

import java.util.function.Function;
import org.slf4j.Logger;
import org.slf4j.simple.SimpleLoggerFactory;

public final class d_2 implements Function<String, Logger> {
    private static final class Creator extends SimpleLoggerFactory {
        Logger create(String name) {
            return createLogger(name);
        }
    }

    private static Creator creator;

    public d_2(Object factory, int kind) {
    }

    @Override
    public Logger apply(String name) {
        synchronized (d_2.class) {
            if (creator == null) {
                creator = new Creator();
            }
        }
        return creator.create(name);
    }
}
