package app.audio.picker;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(K0.z_2 pointerInputScope, ya.c_2 continuation2) {
        return ua.y_2.a;
    }
}
