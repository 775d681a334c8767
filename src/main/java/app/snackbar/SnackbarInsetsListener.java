/*
 * Insets callback that copies the values from b(), c() and d() into the bar's m, n and o, then
 * calls the bar's f(). It returns the same insets object it received.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import zaldatec.u0_2;
import zaldatec.u_2;

public final class SnackbarInsetsListener implements u_2 {

    public final BaseTransientBottomBar bar;

    public SnackbarInsetsListener(BaseTransientBottomBar base) {
        this.bar = base;
    }

    @Override
    public u0_2 a(View view, u0_2 windowInsets) {
        this.bar.m = windowInsets.b();
        this.bar.n = windowInsets.c();
        this.bar.o = windowInsets.d();
        this.bar.f();
        return windowInsets;
    }

}
