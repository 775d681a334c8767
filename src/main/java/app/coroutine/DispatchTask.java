/*
 * Runnable that, when run, hands its stored HandlerHolder and the z4.g_2.a value to the
 * dispatcher's d method; the constructor takes a g_2 and stores it in the f_2 field.
 */
package app.coroutine;

import app.dispatch.f_2;
import app.dispatch.g_2;

public final class DispatchTask implements Runnable {
    public final HandlerHolder continuation;
    public final f_2 dispatcher;

    public DispatchTask(g_2 dispatcher, HandlerHolder continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        z4.g_2 unit = z4.g_2.a;
        this.dispatcher.d(this.continuation, unit);
    }
}
