/*
 * Runnable that calls the held bar's c() when run, so whatever runs it controls when that call
 * happens.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {

    public final BaseTransientBottomBar bar;

    public SnackbarDismissRunnable(BaseTransientBottomBar bar) {
        this.bar = bar;
    }


    @Override
    public void run() {
        this.bar.c();
    }
}
