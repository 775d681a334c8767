/*
 * Lets a Kotlin one-argument function serve as a LiveData Observer. onChanged hands each value
 * straight to the function. getFunctionDelegate exposes that function so wrappers can compare each
 * other, and hashCode also comes from the function alone.
 */
package app.dialog2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer wrapper around a function; equal to any other wrapper of the same function
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isSameFunction = false;
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class. Intrinsics.areEqual also counts two null functions as equal.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            Function<?> otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            isSameFunction = Intrinsics.areEqual(function, otherFunction);
        }
        return isSameFunction;
    }

    @Override
    public final Function1<?, ?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
