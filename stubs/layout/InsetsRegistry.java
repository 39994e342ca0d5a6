// Stands in for WindowInsetsHolder.viewMap (private to Compose, read by reflection) under the name
// layout.InsetsRegistry (BackgroundPanel).
package layout;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import java.lang.reflect.Field;
import java.util.WeakHashMap;

public final class InsetsRegistry {
    private InsetsRegistry() {
    }

    public static final WeakHashMap<?, ?> views = viewMap();

    private static WeakHashMap<?, ?> viewMap() {
        try {
            Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap<?, ?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
