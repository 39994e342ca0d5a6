/*
 * Handles overlay editor events as coroutine bodies that act on the WatermarkPanel's
 * OverlayPresenter. invoke builds a fresh instance through create, which stores the incoming value
 * in item, and then runs invokeSuspend once with Unit. No body suspends, so the work is finished
 * before invoke returns Unit.
 */
package app.editor.overlay;

import data.AppDefaults;
import app.filters.OverlayFilter;
import app.model.Track;

import cc.z_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.EditAction;

/**
 * Two bodies: case 0 acts on a Pair carrying an EditAction, and case 1 selects an overlay (a Track).
 */
public final class EventHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. It holds the Pair or Track that invokeSuspend casts back.
     */
    public Object item;
    public final int caseIndex;
    public final WatermarkPanel self;

    /**
     * The arity 2 passed to SuspendLambda matches the value-plus-continuation shape of Function2.
     */
    public EventHandlerCoroutine(int caseIndex, WatermarkPanel panel, Continuation completion) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.self = panel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Index 0 is kept, and any other index becomes 1, so each copy runs one of the two bodies.
        switch (this.caseIndex) {
            case 0: {
                final EventHandlerCoroutine coroutine = new EventHandlerCoroutine(0, this.self, completion);
                coroutine.item = value;
                return coroutine;
            }
            default: {
                final EventHandlerCoroutine coroutine = new EventHandlerCoroutine(1, this.self, completion);
                coroutine.item = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                // p1 is cast before create, so an event of the wrong type throws
                // ClassCastException here.
                final EventHandlerCoroutine coroutine = (EventHandlerCoroutine) create((Pair) p1, (Continuation) p2);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                final EventHandlerCoroutine coroutine = (EventHandlerCoroutine) create((Track) p1, (Continuation) p2);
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
            case 0: {
                final OverlayPresenter presenter = (OverlayPresenter) this.self.model;
                final Pair pair = (Pair) this.item;
                q0.b_2.m(result);
                z_2.o(getContext());
                // Only the pair's second component is examined. Any action other than Delete or Flip
                // does nothing.
                final Object action = pair.getSecond();
                // This compares references, so only the exact EditAction.Delete and
                // EditAction.Flip objects match.
                if (action == EditAction.Delete) {
                    // After va.s_2.C runs over presenter.overlays with an OverlayFilter built from
                    // the presenter and 7, the shared default blur draft is selected, then layout
                    // and selection are reapplied in that order.
                    va.s_2.C(presenter.overlays, new OverlayFilter(presenter, 7));
                    presenter.selectOverlay(AppDefaults.defaultBlurStore);
                    presenter.applyOverlayLayout();
                    presenter.restoreSelection();
                } else if (action == EditAction.Flip) {
                    presenter.flipSelected();
                    presenter.applyOverlayLayout();
                    presenter.restoreSelection();
                }
                return unit;
            }
            default: {
                // The Track is selected first, so refreshSelection and applyOverlayLayout both run
                // against the new selection.
                final Track overlayItem = (Track) this.item;
                q0.b_2.m(result);
                z_2.o(getContext());
                final OverlayPresenter presenter = (OverlayPresenter) this.self.model;
                presenter.selectOverlay(overlayItem);
                presenter.refreshSelection();
                presenter.applyOverlayLayout();
                return unit;
            }
        }
    }
}
