// Stands in for androidx.core.view.GestureDetectorCompat under the old app's shrunk name c.i.l.e_2:
// its field a is the detector it wraps, whose a(event) is onTouchEvent.
package c.i.l;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class e_2 {
    public final Impl a;

    public e_2(Context context, GestureDetector.OnGestureListener listener) {
        a = new Impl(new GestureDetector(context, listener));
    }

    public static final class Impl {
        public final GestureDetector detector;

        Impl(GestureDetector detector) {
            this.detector = detector;
        }

        public boolean a(MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
