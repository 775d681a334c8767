/*
 * Function object whose invoke ignores its argument, calls removeCallbacks on the owner's handler
 * with the stored DispatchTask, and returns g_2.a.
 */
package app.coroutine;

import app.function.l_2;

import m5.k_2;

import z4.g_2;

public final class RemoveCallbacksOnError extends k_2 implements l_2 {
    public final HandlerHolder owner;
    public final Runnable callback;

    public RemoveCallbacksOnError(HandlerHolder owner, DispatchTask dispatchTask) {
        super(1);
        this.owner = owner;
        this.callback = dispatchTask;
    }

    @Override // l5.l_2
    public final Object invoke(Object obj) {
        this.owner.handler.removeCallbacks(this.callback);
        return g_2.a;
    }
}
