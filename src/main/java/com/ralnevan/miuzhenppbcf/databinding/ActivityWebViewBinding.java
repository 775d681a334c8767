/*
 * Binds the activity_web_view layout to typed references to its root ConstraintLayout, the titles
 * navigation bar and the vp2 ViewPager2. Callers get an instance either from inflate, which builds
 * the layout and hands it to bind, or from bind called directly on a view they already hold. bind
 * fails fast if either child is absent.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomTopNavigationBar titles;
    public final ViewPager2 vp2;

    private ActivityWebViewBinding(ConstraintLayout rootView, CustomTopNavigationBar titles, ViewPager2 vp2) {
        this.rootView = rootView;
        this.titles = titles;
        this.vp2 = vp2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new layout itself rather
        // than the parent, and bind needs that layout. Attaching happens separately below, so a
        // true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        int id = R.id.titles;
        CustomTopNavigationBar titles = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, R.id.titles);
        if (titles != null) {
            id = R.id.vp2;
            ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp2);
            if (vp2 != null) {
                return new ActivityWebViewBinding((ConstraintLayout) rootView, titles, vp2);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
