/*
 * Updates the WatermarkPanel's OverlayPresenter when a Boolean is emitted, as one of four
 * coroutine bodies picked by caseIndex. invoke casts the emitted value to Boolean, builds a fresh
 * instance through create and runs its invokeSuspend once with Unit. The Boolean is not passed on,
 * so each body acts the same whatever value arrives.
 */
package app.editor.overlay;

import cc.z_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final WatermarkPanel self;

    public ViewStateCoroutine(int caseIndex, WatermarkPanel panel, Continuation completion) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.self = panel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Indexes 0 to 2 are kept; any other index, including negatives, becomes 3.
        switch (this.caseIndex) {
            case 0:
                return new ViewStateCoroutine(0, this.self, completion);
            case 1:
                return new ViewStateCoroutine(1, this.self, completion);
            case 2:
                return new ViewStateCoroutine(2, this.self, completion);
            default:
                return new ViewStateCoroutine(3, this.self, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A value that is not a Boolean fails this cast with ClassCastException before any body
        // runs.
        final Boolean value = (Boolean) p1;
        final Continuation completion = (Continuation) p2;
        switch (this.caseIndex) {
            case 0: {
                final ViewStateCoroutine coroutine = (ViewStateCoroutine) create(value, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                final ViewStateCoroutine coroutine = (ViewStateCoroutine) create(value, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                final ViewStateCoroutine coroutine = (ViewStateCoroutine) create(value, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                final ViewStateCoroutine coroutine = (ViewStateCoroutine) create(value, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            // Case 0 applies the layout and then restores the selection; cases 1 and 2 each run
            // only one of these two steps.
            case 0: {
                q0.b_2.m(result);
                z_2.o(getContext());
                final OverlayPresenter presenter = (OverlayPresenter) this.self.model;
                presenter.applyOverlayLayout();
                presenter.restoreSelection();
                return unit;
            }
            case 1:
                q0.b_2.m(result);
                ((OverlayPresenter) this.self.model).applyOverlayLayout();
                return unit;
            case 2:
                q0.b_2.m(result);
                ((OverlayPresenter) this.self.model).restoreSelection();
                return unit;
            // Reached for index 3, where refreshOverlays is the only presenter call.
            default:
                q0.b_2.m(result);
                z_2.o(getContext());
                ((OverlayPresenter) this.self.model).refreshOverlays();
                return unit;
        }
    }
}
