/*
 * Listener for the bar's hide animation that ties content fades to its start and the bar's c() to
 * its end. The bar supplies the fade length b and the content layout j, and the layout supplies
 * the interpolator c. The fades use the bar's fade length, zero delay and the layout's
 * interpolator, and run beside the bar's own animation.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHideListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarHideListener(BaseTransientBottomBar base, int ignored) {
        this.bar = base;
    }


    // Fades the content views out while the bar is being hidden.
    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        int fadeDuration = bar.b;
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        // Alpha is reset to 1 first so the fade always starts from fully opaque, even if an
        // earlier animation left it lower.
        layout.a.setAlpha(1.0F);
        long duration = fadeDuration;
        TimeInterpolator interpolator = layout.c;
        long delay = 0;
        layout.a.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
        // 0 is View.VISIBLE; a hidden or gone b is left untouched.
        if (layout.b.getVisibility() == 0) {
            layout.b.setAlpha(1.0F);
            layout.b.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.c();
    }
}
