/*
 * Listener for the bar's show animation that fades the content in at its start and calls the bar's
 * d() at its end. The fade is timed so it ends at the end of the bar's total span c rather than
 * starting with it. Both fades share the layout's interpolator.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarShowListener(BaseTransientBottomBar base) {
        this.bar = base;
    }

    // Fades the content views in while the bar is being shown.
    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        int totalDuration = bar.c;
        int fadeDuration = bar.a;
        SnackbarContentLayout layout = (SnackbarContentLayout) bar.j;
        layout.a.setAlpha(0.0F);
        long duration = fadeDuration;
        TimeInterpolator interpolator = layout.c;
        // Example: with c = 250 and a = 180, the fade waits 70 ms and then runs 180 ms, ending 250
        // ms after start. If a exceeds c, the delay is negative.
        long delay = totalDuration - fadeDuration;
        layout.a.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
        // 0 is View.VISIBLE; b is faded in only when it is shown.
        if (layout.b.getVisibility() == 0) {
            layout.b.setAlpha(0.0F);
            layout.b.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.d();
    }
}
