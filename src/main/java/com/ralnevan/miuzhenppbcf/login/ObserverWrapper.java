/*
 * Adapts a Kotlin function to a LiveData Observer: each onChanged value goes straight to the
 * function, and the function's Unit result is dropped. The hash code and equality come from the
 * function alone, and getFunctionDelegate exposes the function so other adapters can compare
 * against it.
 */
package com.ralnevan.miuzhenppbcf.login;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that forwards each value to a function; equal to any adapter wrapping the same function.
 */
public final class ObserverWrapper<T>
        implements Observer<T>, FunctionAdapter {
    public final Function1<T, Unit> function;

    public ObserverWrapper(final Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void onChanged(final T value) {
        function.invoke(value);
    }

    @Override
    public final Function1<T, Unit> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        // Requiring both interfaces keeps a plain Observer, or an adapter that is not an observer,
        // from ever matching.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }
}
