/*
 * A one-argument suspend lambda that finishes right away with Boolean.TRUE and never suspends.
 * invoke builds a fresh instance bound to the continuation it is given and runs its body with
 * Unit. Each call therefore gets its own instance rather than reusing this one.
 */
package app.editor.ui2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultChecks;

public final class ResumeTrueLambda extends SuspendLambda implements Function1<Object, Object> {

    @Override
    public final Continuation create(Continuation continuation2) {
        // Arity 1 matches the single Function1 parameter, which is the continuation.
        return new ResumeTrueLambda(1, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ResumeTrueLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkFailure(obj);
        return Boolean.TRUE;
    }

    public ResumeTrueLambda(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }
}
