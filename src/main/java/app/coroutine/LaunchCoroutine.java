/*
 * Runs a coroutine body in one step: it starts a second coroutine for a ThumbnailStore and returns
 * at once. Each invoke builds a fresh copy through create, stores the CoroutineScope it was given
 * on that copy and runs invokeSuspend there. The directly constructed instance therefore only acts
 * as a template. invokeSuspend never returns the suspended marker, so the body finishes within one
 * call.
 */
package app.coroutine;

import app.editor.EditorSuspendLambda;
import app.export.TaskCoroutine;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import cc.z_2;

import jc.d_2;
import kotlinx.coroutines.CoroutineDispatcher;

import ua.y_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Two-argument suspend block. Mode 0 launches a TaskCoroutine and any other mode launches an
 * EditorSuspendLambda (kind 22), both bound to owner (the ThumbnailStore, whose cache TaskCoroutine kind 4 clears).
 */
public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. A directly constructed instance leaves it null, so invokeSuspend must
     * run on the copy that create returns.
     */
    public Object scope;
    public final int mode;
    public final ThumbnailStore owner;

    public LaunchCoroutine(ThumbnailStore owner, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.mode) {
            case 0: {
                LaunchCoroutine coroutine = new LaunchCoroutine(owner, completion, 0);
                coroutine.scope = value;
                return coroutine;
            }
            default: {
                LaunchCoroutine coroutine = new LaunchCoroutine(owner, completion, 1);
                coroutine.scope = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        switch (mode) {
            default: {
                return ((LaunchCoroutine) 
                        create((CoroutineScope) scope, 
                        (Continuation) continuation)
                    ).invokeSuspend(y_2.a);
            }
            case 0: {
                return ((LaunchCoroutine) 
                        create((CoroutineScope) scope, 
                        (Continuation) continuation)
                    ).invokeSuspend(y_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Object owner = this.owner;
        kotlin.Unit unit = y_2.a;
        switch (mode) {
            default: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons 
                    marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                q0.b_2.m(result);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The new EditorSuspendLambda shares this owner and gets a null continuation and
                // kind 22. It is handed to z_2.g together with the scope, d_2.t and 2.
                z_2.g(scope, d_2.t, 
                    new EditorSuspendLambda((ThumbnailStore) owner, null, 22), 2);
                return unit;
            }
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons 
                    marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                q0.b_2.m(result);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Same call as the default branch, but with a TaskCoroutine of kind 4.
                z_2.g(scope, d_2.t, 
                    new TaskCoroutine((ThumbnailStore) owner, null, 4), 2);
                return unit;
            }
        }
    }
}
