/*
 * Wraps a value with a flag marking it already consumed.
 */
package com.belnevel.common.base;

public final class ConsumableEvent<T> {
    public final T content;
    public boolean handled;

    public ConsumableEvent(T content) {
        this.content = content;
    }
}
