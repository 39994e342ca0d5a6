package kotlin.jvm.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reset icon's layer block (app/editor/ui/ComposeLambda kind 19, kind 8 here): the icon turned by the
 * degrees resetState holds. Written plainly: no caller tells more than the state it reads.
 */
public final class F_2 implements Function1<GraphicsLayerScope, Unit> {
    private final State state;

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        float degrees = ((Number) state.getValue()).floatValue();
        layer.setRotationZ(degrees);
        return Unit.INSTANCE;
    }

    /** kind is R8's index of this block among the merged ones (8). */
    public F_2(State state, int kind) {
        this.state = state;
    }
}
