// Stands in for Glide's Engine as the memory cache's removed-resource listener (R8 name app.ui4.n_2): its
// ResourceRecycler as e, whose n(resource, forceNextFrame) = recycle: the resource is recycled on the main thread's next turn.
package app.ui4;

import android.os.Handler;
import android.os.Looper;
import com.bumptech.glide.load.engine.Resource;

public final class n_2 {
    public final Recycler e = new Recycler();

    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void n(Resource<?> resource, boolean forceNextFrame) {
            handler.post(resource::recycle);
        }
    }
}
