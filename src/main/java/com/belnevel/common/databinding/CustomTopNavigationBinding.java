/*
 * View binding for the custom_top_navigation layout: inflate creates the layout and bind looks up
 * its four required children, returning a holder of typed references or failing with the resource
 * name of the first child that is missing. The root doubles as calView, so both fields point to
 * the same ConstraintLayout.
 */
package com.belnevel.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CustomTopNavigationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout calView;
    public final ImageView ibBack;
    public final ImageView ibMore;
    public final TextView ibMoreText;
    public final TextView tvTitle;

    private CustomTopNavigationBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.calView = constraintLayout2;
        this.ibBack = imageView;
        this.ibMore = imageView2;
        this.ibMoreText = textView;
        this.tvTitle = textView2;
    }

    public static CustomTopNavigationBinding bind(View view) {
        String str;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id tracks the child being looked up, so when a lookup returns null the exception below
        // names that child; lookups go ibBack, ibMore, ibMoreText, tvTitle.
        int id = R.id.ibBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ibBack);
        if (imageView != null) {
            id = R.id.ibMore;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ibMore);
            if (imageView2 != null) {
                id = R.id.ibMoreText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ibMoreText);
                if (textView != null) {
                    id = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView2 != null) {
                        return new CustomTopNavigationBinding(constraintLayout, constraintLayout, imageView, imageView2, textView, textView2);
                    }
                }
            }
        }
        // Reached only when a lookup failed; id still holds that child's resource id.
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static CustomTopNavigationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomTopNavigationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it; attaching is
        // done below, and attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.custom_top_navigation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
