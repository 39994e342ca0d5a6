/*
 * Runs a stored action under a boolean state: mode 0 runs it only while the state is true, and any
 * other mode first flips the state, then runs it.
 */
package app.editor3;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public ToggleAction(Function0 callback, MutableState value, int i) {
        this.mode = i;
        this.action = callback;
        this.state = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                // The flip comes before the action, so the action sees the new value; true becomes
                // false.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
