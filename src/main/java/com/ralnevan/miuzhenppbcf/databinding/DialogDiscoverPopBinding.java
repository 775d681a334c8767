/*
 * Binds the dialog_discover_pop layout, a ConstraintLayout holding a close image and a ViewPager2.
 * The inflate overloads create the tree and pass it to bind. bind looks up ivClose and then
 * viewPager, and throws a NullPointerException naming whichever is missing first.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscoverPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ViewPager2 viewPager;

    private DialogDiscoverPopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static DialogDiscoverPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout params during inflation; it must be non-null if
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static DialogDiscoverPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_discover_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscoverPopBinding bind(@NonNull View rootView) {
        // Keeps the last attempted ID so that, for example, a missing viewPager produces a message
        // naming viewPager.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Cast to ViewPager2; a view with this ID of another class throws ClassCastException
            // rather than the missing-view error.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new DialogDiscoverPopBinding((ConstraintLayout) rootView, ivClose, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
