/*
 * Drives a FloatingActionButton's elevation and translationZ through a StateListAnimator that j
 * builds from three elevation values. j rebuilds and installs that animator only while the
 * button's current StateListAnimator is the one stored in stateAnimator, then keeps the new one in
 * that field for the next comparison. f and shouldSkipShadow test the same two conditions, so
 * inset and shadow decisions agree.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d;

import java.util.ArrayList;

public final class ShadowImpl extends d {

    /**
     * Last StateListAnimator built and installed by j; j compares it with the button's current
     * animator to decide whether to rebuild.
     */
    public StateListAnimator stateAnimator;

    public ShadowImpl(FloatingActionButton fab, FloatingActionButton.b_2 shadowDelegate) {
        super(fab, shadowDelegate);
    }

    public final boolean shouldSkipShadow() {
        // True when r's this$0.j flag is set, or when b holds and the button's size dimension is
        // negative; f branches on the same test.
        return ((FloatingActionButton.b_2) r).this$0.j || (b && this.q.getSizeDimension() < 0);
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void f(Rect rect) {
        if (((FloatingActionButton.b_2) r).this$0.j) {
            super.f(rect);
        } else {
            int i = 0;
            // With b set and a negative size, each side gets half its magnitude: a size of -40
            // gives (0 - -40) / 2 = 20, so the rect becomes (20, 20, 20, 20); otherwise every side
            // is 0.
            if (b && this.q.getSizeDimension() < 0) {
                i = (0 - this.q.getSizeDimension()) / 2;
            }
            rect.set(i, i, i, i);
        }
    }

    public final AnimatorSet createElevationAnimator(float f, float f5) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton fab = this.q;
        // elevation jumps to f at once while translationZ animates to f5 over 100 ms, both
        // starting together.
        animatorSet.play(ObjectAnimator.ofFloat(fab, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, f5).setDuration(100L));
        animatorSet.setInterpolator(d.x);
        return animatorSet;
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final float e() {
        // Reads the elevation currently set on the button rather than a stored value.
        return this.q.getElevation();
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void g() {
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void h() {
        n();
        throw null;
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void i(int[] iArr) {
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void j(float f, float f5, float f9) {
        int i = Build.VERSION.SDK_INT;
        FloatingActionButton floatingActionButton = this.q;
        if (floatingActionButton.getStateListAnimator() == this.stateAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // State C animates translationZ to f9 and states D, E and F to f5, all with elevation
            // f.
            stateListAnimator.addState(d.C, createElevationAnimator(f, f9));
            stateListAnimator.addState(d.D, createElevationAnimator(f, f5));
            stateListAnimator.addState(d.E, createElevationAnimator(f, f5));
            stateListAnimator.addState(d.F, createElevationAnimator(f, f5));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", f).setDuration(0L));
            // On API 24 and below an extra 100 ms step animates translationZ to its current value,
            // holding it there before it falls to 0; on newer levels the drop starts at once.
            if (i <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(d.x);
            stateListAnimator.addState(d.G, animatorSet);
            // State H sets both elevation and translationZ to 0.
            stateListAnimator.addState(d.H, createElevationAnimator(0.0f, 0.0f));
            this.stateAnimator = stateListAnimator;
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        if (shouldSkipShadow()) {
            n();
            throw null;
        }
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void l() {
    }

    @Override // com.google.android.material.floatingactionbutton.d
    public final void m() {
    }
}
