/*
 * Stand-in for Toaster (com.hjq.toast), which no registry here serves: init(Application) and
 * show(CharSequence), as the app calls them. Shows a real android.widget.Toast on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static Handler mainHandler;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Shows text as a short toast; callable from any thread once init has run. */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(Application) has not been called");
        }
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            mainHandler.post(toast);
        }
    }
}
