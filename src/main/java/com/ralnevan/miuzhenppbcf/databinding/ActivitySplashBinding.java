/*
 * Wraps the splash layout, whose root is its only bound view. bind makes no child lookups and
 * stores the same ConstraintLayout as both rootView and mainCon.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout mainCon;
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(ConstraintLayout rootView, ConstraintLayout mainCon) {
        this.rootView = rootView;
        this.mainCon = mainCon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Only a null view is rejected, with the message rootView. A non-null view that is not a
     * ConstraintLayout fails the cast with ClassCastException.
     */
    public static ActivitySplashBinding bind(View view) {
        if (view != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ActivitySplashBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }
}
