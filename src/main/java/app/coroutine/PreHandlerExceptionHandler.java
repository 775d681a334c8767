/*
 * A coroutine exception handler, registered under CoroutineExceptionHandler.Key, that acts only on
 * Android API levels 26 and 27. There it forwards each exception, with the current thread, to the
 * handler returned by Thread's declared getUncaughtExceptionPreHandler method. The method is
 * looked up by reflection on the first call and cached in _preHandler, so later calls skip the
 * lookup. On any other API level handleException returns without doing anything.
 */
package app.coroutine;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this before any lookup, then the found Method or null; null is cached too, so a failed
     * or rejected lookup is never retried by this instance.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        Method method;
        boolean isPublicStatic = true;
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            // The looked-up method is cached; "this" marks that no lookup happened yet
            Object obj = this._preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is used only if it is public and static; static is required
                    // because invoke below passes a null receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        isPublicStatic = false;
                    }
                    if (!isPublicStatic) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                this._preHandler = method;
            }
            // Reflection errors from invoke are not swallowed: they leave wrapped, unchecked.
            Object invoke;
            try {
                invoke = method != null ? method.invoke(null, new Object[0]) : null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // A null result, or any object that is not an UncaughtExceptionHandler, is ignored and
            // nothing is called.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
