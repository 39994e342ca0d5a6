// Stands in for Coil's RealImageLoader (R8 name k3.i_2) as the interceptor chain reads it: i is its
// interceptors (the registry's and the engine's), a private final list, read once by reflection; its second
// constructor builds the loader as ImageLoader.Builder.build() does.
package k3;

import coil.RealImageLoader;
import coil.intercept.Interceptor;
import java.lang.reflect.Field;
import java.util.List;

public final class i_2 {
    public final RealImageLoader loader;
    public final List<Interceptor> i;

    /** RealImageLoader as ImageLoader.Builder.build() makes it (R8 merged that build into BackgroundPanel.build): no event listener, no logger. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(android.content.Context context, coil.request.DefaultRequestOptions defaults, kotlin.Lazy memoryCache, kotlin.Lazy diskCache,
               kotlin.Lazy callFactory, coil.ComponentRegistry registry, coil.util.ImageLoaderOptions options) {
        this(new RealImageLoader(context, defaults, memoryCache, diskCache, callFactory, coil.EventListener.Factory.NONE, registry, options, null));
    }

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
