/*
 * Animator listener that calls the held bar's c() once its animation ends; the constructor's int
 * argument is not stored.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarDismissEndListener(BaseTransientBottomBar bar, int ignored) {
        this.bar = bar;
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.c();
    }

}
