package app.editor.ui2;

import app.coroutines.SuspendLambda;

import functions.Function1;

import base.Unit;

import continuations.Continuation2;

import intrinsics.CoroutineSuspendMarker;

import results.ResultChecks;

/**
 * Suspend lambda with no suspension point: every run finishes in one call and yields true.
 */
public final class ResumeTrueLambda extends SuspendLambda implements Function1 {

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new ResumeTrueLambda(1, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation and starts it with
        // Unit as the resume value.
        return ((ResumeTrueLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspend marker is never returned, so the result is always true.
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.checkFailure(obj);
        return Boolean.TRUE;
    }

    public ResumeTrueLambda(int arity, Continuation2 continuation2) {
        super(arity, continuation2);
    }
}
