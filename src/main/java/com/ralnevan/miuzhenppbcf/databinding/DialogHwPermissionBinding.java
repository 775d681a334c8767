/*
 * Binds the dialog_hw_permission layout: a ConstraintLayout root with an inner container, a button
 * row, and title, content, no and open text views. The inflate overloads build the tree and pass
 * it to bind. bind resolves each child in a fixed order and throws a NullPointerException naming
 * the first missing ID. The root is reachable both through getRoot and through calBack, which hold
 * the same object.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHwPermissionBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view stored in calBack.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by casting the top view rather than by an ID lookup, so it always equals rootView.
     */
    @NonNull
    public final ConstraintLayout calBack;

    /**
     * Inner ConstraintLayout found by ID beneath the root.
     */
    @NonNull
    public final ConstraintLayout calView;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after checking every looked-up view for null.
     */
    private DialogHwPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout calBack, @NonNull ConstraintLayout calView,
            @NonNull LinearLayout llButtons, @NonNull TextView tvContent, @NonNull TextView tvNo,
            @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.calBack = calBack;
        this.calView = calView;
        this.llButtons = llButtons;
        this.tvContent = tvContent;
        this.tvNo = tvNo;
        this.tvOpen = tvOpen;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the inflated view gets no parent layout params and is not attached.
     */
    @NonNull
    public static DialogHwPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so that the inflated view itself is returned, then adds it on request; a
     * null parent with attachToParent true fails on addView.
     */
    @NonNull
    public static DialogHwPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hw_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHwPermissionBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break it names the missing view in the
        // message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a top view that is not a ConstraintLayout
            // throws ClassCastException even if every child is present.
            ConstraintLayout calBack = (ConstraintLayout) rootView;

            id = R.id.calView;
            ConstraintLayout calView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (calView == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Lookups stop at the first null: with tvContent and tvNo both absent, only tvContent
            // is reported.
            id = R.id.tvNo;
            TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogHwPermissionBinding((ConstraintLayout) rootView, calBack, calView,
                    llButtons, tvContent, tvNo, tvOpen, tvTitle);
        }
        // Only reached via a break; getResourceName gives the package:id/name form of the
        // remembered ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
