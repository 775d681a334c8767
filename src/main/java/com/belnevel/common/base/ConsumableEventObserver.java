package com.belnevel.common.base;

import androidx.lifecycle.Observer;

import app.function.l_2;

import z4.g_2;

// 消费型 Observer
public final class ConsumableEventObserver<T> implements Observer<ConsumableEvent<T>> {

    public final l_2<T, g_2> handler;

    public ConsumableEventObserver(l_2<? super T, g_2> handler) {
        this.handler = (l_2<T, g_2>) handler;
    }

    @Override
    public final void onChanged(ConsumableEvent<T> event) {
        T t = null;
        if (event != null) {
            if (!event.handled) {
                // Set before the handler runs, so a null content or a throwing handler still
                // consumes the event; any later redelivery does nothing.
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
