package app.coroutine;

import app.callbacks.MultiBranchSuspendLambda;
import app.export.TaskCoroutine;

import Aa.j;

import kotlin.jvm.functions.Function2;

import cc.J_2;
import kotlinx.coroutines.CoroutineScope;
import cc.z_2;

import jc.d_2;
import jc.e_2;

import ua.y_2;

import ya.c_2;

import za.a_2;

/**
 * Two-argument suspend block. Mode 0 launches a TaskCoroutine and any other mode launches a
 * MultiBranchSuspendLambda, both bound to owner.
 */
public final class LaunchCoroutine extends j implements Function2 {
    public Object scope;
    public final int mode;
    public final CoroutineHost owner;

    public LaunchCoroutine(CoroutineHost owner, c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Builds a fresh instance with the same owner and mode and stores value as its scope. invoke
     * goes through here, so each run gets its own scope.
     */
    @Override
    public final c_2 create(Object value, c_2 completion) {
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
                        (c_2) continuation)
                    ).invokeSuspend(y_2.a);
            }
            case 0: {
                return ((LaunchCoroutine) 
                        create((CoroutineScope) scope, 
                        (c_2) continuation)
                    ).invokeSuspend(y_2.a);
            }
        }
    }

    /**
     * Never suspends. It starts the child block on scope and returns unit at once, without waiting
     * for the child to finish.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Object owner = this.owner;
        y_2 unit = y_2.a;
        switch (mode) {
            default: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                a_2 
                    marker = a_2.COROUTINE_SUSPENDED;
                q0.b_2.m(result);
                e_2 dispatcher = J_2.a;
                z_2.g(scope, d_2.t, 
                    new MultiBranchSuspendLambda((CoroutineHost) owner, null, 22), 2);
                return unit;
            }
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                a_2 
                    marker = a_2.COROUTINE_SUSPENDED;
                q0.b_2.m(result);
                e_2 dispatcher = J_2.a;
                z_2.g(scope, d_2.t, 
                    new TaskCoroutine((CoroutineHost) owner, null, 4), 2);
                return unit;
            }
        }
    }
}
