/*
 * Installs one of two pointer-input routines on a ScreenHolder, chosen by $r8$classId. Id 0 passes
 * a PressGestureBlock to b1_2.d, and any other id passes a CropOverlayRenderer and a
 * CropGestureHandler to G_2.d, each with the caller's Continuation.
 */
package app.input;

import B.G_2;
import B.b1_2;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gesture.PressGestureBlock;

import app.ui4.ScreenHolder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final int $r8$classId;
    public final ScreenHolder handler;

    public PointerHandler(ScreenHolder handler, int classId) {
        this.$r8$classId = classId;
        this.handler = handler;
    }

		@Override
		public final Object invoke(final PointerInputScope scope, final Continuation $completion) {
					switch ($r8$classId) {
						case 0:

							Object result = b1_2.d(scope, null, new PressGestureBlock(this.handler, null, 1), null, $completion, 11);
							// When the callee suspends it returns COROUTINE_SUSPENDED, which is
							// handed back unchanged so the caller suspends too; any other result
							// is replaced with Unit.
							return result = result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE: result;
						default:

							result = G_2.d(scope, new CropOverlayRenderer(this.handler, 2), null, new CropGestureHandler(this.handler), $completion, 6);
							return result = result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE: result;

					}
				}

}
