/*
 * LiveData observer that passes each ConsumableEvent's content to the handler at most once, by
 * setting the event's handled flag on first delivery.
 */
package com.belnevel.common.base;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// 消费型 Observer
public final class ConsumableEventObserver<T> implements Observer<ConsumableEvent<T>> {

    public final Function1<T, Unit> handler;

    public ConsumableEventObserver(Function1<? super T, Unit> handler) {
        this.handler = (Function1<T, Unit>) handler;
    }

    @Override
    public final void onChanged(ConsumableEvent<T> event) {
        T t = null;
        if (event != null) {
            if (!event.handled) {
                // The flag is set before the null check, so an event with null content is consumed
                // without calling the handler.
                event.handled = true;
                t = event.content;
            }
            if (t != null) {
                handler.invoke(t);
                return;
            }
        }
    }
}
