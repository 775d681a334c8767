/*
 * Wraps the photo dancing layout so callers reach its views through typed fields. Either inflate
 * overload builds the tree from R.layout.activity_photo_dancing and hands the root to bind. bind
 * finds the navigation bar, three text views and the pager among the root's descendants and keeps
 * them in final fields set once by the private constructor. If any view is absent, bind throws a
 * NullPointerException that names the first one it could not find.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivityPhotoDancingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomTopNavigationBar title;
    public final TextView tvFemale;
    public final TextView tvMale;
    public final TextView tvTip;
    public final ViewPager2 vpMaterials;

    private ActivityPhotoDancingBinding(ConstraintLayout rootView, CustomTopNavigationBar title, TextView tvFemale, TextView tvMale, TextView tvTip, ViewPager2 vpMaterials) {
        this.rootView = rootView;
        this.title = title;
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.tvTip = tvTip;
        this.vpMaterials = vpMaterials;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPhotoDancingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies LayoutParams for the root.
     * The root is then attached by addView only when z is true, which needs a non-null viewGroup.
     */
    public static ActivityPhotoDancingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_photo_dancing, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, i is set to the ID being looked up. A null result skips the remaining
     * nested ifs, so the throw names that view: if only vpMaterials is absent, the first four
     * lookups pass and the message ends with the pager's resource name. A view whose ID matches
     * but whose class differs fails its cast with ClassCastException instead.
     */
    public static ActivityPhotoDancingBinding bind(View view) {
        int i = R.id.title;
        CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
            i = R.id.tvFemale;
            TextView tvFemale = (TextView) ViewBindings.findChildViewById(view, R.id.tvFemale);
            if (tvFemale != null) {
                i = R.id.tvMale;
                TextView tvMale = (TextView) ViewBindings.findChildViewById(view, R.id.tvMale);
                if (tvMale != null) {
                    i = R.id.tvTip;
                    TextView tvTip = (TextView) ViewBindings.findChildViewById(view, R.id.tvTip);
                    if (tvTip != null) {
                        i = R.id.vpMaterials;
                        ViewPager2 vpMaterials = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vpMaterials);
                        if (vpMaterials != null) {
                            return new ActivityPhotoDancingBinding((ConstraintLayout) view, title, tvFemale, tvMale, tvTip, vpMaterials);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
