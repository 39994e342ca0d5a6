package flows;

import app.coroutines.SuspendLambda;

import functions.Function2;

import scope.CoroutineScope;

import snapshots.FileConfigModel;

import base.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSuspendMarker;

import results.ResultChecks;

/**
 * A two-argument suspend lambda bound to a ConfigLoader that sets the loader's configState without
 * suspending. Kind 0 writes true, and any other kind writes false. invoke builds a fresh copy for
 * the given completion and runs its body at once, returning Unit whatever the body returns.
 */
public final class StateUpdater extends SuspendLambda implements Function2 {
    public final int kind;
    public final ConfigLoader loader;

    public StateUpdater(ConfigLoader configLoader, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.loader = configLoader;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The scope argument is ignored; kind 0 stays 0 and every other kind becomes 1, which
        // behaves the same, since only 0 is told apart.
        switch (this.kind) {
            case 0:
                return new StateUpdater(this.loader, continuation2, 0);
            default:
                return new StateUpdater(this.loader, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation2 continuation2 = (Continuation2) completion;
        switch (kind) {
            case 0: {
                StateUpdater stateUpdater = (StateUpdater) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                // The body's own return value is dropped and Unit is returned in its place.
                stateUpdater.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateUpdater stateUpdater = (StateUpdater) create(coroutineScope, continuation2);
                Unit unit = Unit.INSTANCE;
                stateUpdater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.checkFailure(obj);
                ((FileConfigModel) this.loader.configState).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.checkFailure(obj);
                ((FileConfigModel) this.loader.configState).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
