/*
 * A shared pointer-input handler whose invoke returns ua.y_2.a at once, without touching the scope
 * or suspending.
 */
package app.audio.picker;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation continuation2) {
        return ua.y_2.a;
    }
}
