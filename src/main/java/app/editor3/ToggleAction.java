package app.editor3;

import app.functions.Callback;

import app.runtime.MutableValue;

import app.base.VoidResult;

public final class ToggleAction implements Callback {
    public final int mode;
    public final Callback action;
    public final MutableValue state;

    public ToggleAction(Callback callback, MutableValue value, int i) {
        this.mode = i;
        this.action = callback;
        this.state = value;
    }

    /**
     * Mode 0 runs the action only while state is true. Any other mode flips state first, so the
     * action sees the new value. state must hold a Boolean.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return VoidResult.VALUE;
            default:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                this.action.invoke();
                return VoidResult.VALUE;
        }
    }
}
