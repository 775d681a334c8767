/*
 * Animator listener that calls the held bar's d() once its animation ends. Unlike the show
 * listener, which also calls d(), it does no fade work at the start.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShownEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarShownEndListener(BaseTransientBottomBar base) {
        this.bar = base;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.d();
    }
}
