// Stands in for Coil's RealImageLoader (R8 name k3.i_2) as the interceptor chain reads it: i is its
// interceptors (the registry's and the engine's), a private final list, read once by reflection.
package k3;

import coil.RealImageLoader;
import coil.intercept.Interceptor;
import java.lang.reflect.Field;
import java.util.List;

public final class i_2 {
    public final RealImageLoader loader;
    public final List<Interceptor> i;

    @SuppressWarnings("unchecked")
    public i_2(RealImageLoader loader) {
        this.loader = loader;
        try {
            Field field = RealImageLoader.class.getDeclaredField("interceptors");
            field.setAccessible(true);
            this.i = (List<Interceptor>) field.get(loader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
