// Stands in for R8's B.b1_2 (Compose foundation's TapGestureDetectorKt): d is detectTapGestures in its default-argument form with the press handler alone (app.input.PointerHandler's crop overlay).
package B;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class b1_2 {
    public static Object d(PointerInputScope scope, Function1 onDoubleTap, Function3 onPress, Function1 onTap, Continuation completion, int mask) {
        return TapGestureDetectorKt.detectTapGestures(scope, onDoubleTap, null, onPress, onTap, completion);
    }
}
