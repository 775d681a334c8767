/*
 * Binds the dialog_hw_material_offline layout: a ConstraintLayout root with an inner container,
 * two images, a button row, and title, no and open text views. The inflate overloads create the
 * tree and hand it to bind. bind resolves the seven children in a fixed order and throws a
 * NullPointerException naming the first missing one. Every field is non-null after a successful
 * bind.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHwMaterialOfflineBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout only when building the
     * result.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inner ConstraintLayout found by ID; it is a child of the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout calView;

    @NonNull
    public final ImageView imPic;

    @NonNull
    public final ImageView ivPermission;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances are created only by bind, after each child has passed its null check.
     */
    private DialogHwMaterialOfflineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout calView, @NonNull ImageView imPic,
            @NonNull ImageView ivPermission, @NonNull LinearLayout llButtons,
            @NonNull TextView tvNo, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.calView = calView;
        this.imPic = imPic;
        this.ivPermission = ivPermission;
        this.llButtons = llButtons;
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
     * Inflates with no parent, so the view has no parent layout params and stays detached.
     */
    @NonNull
    public static DialogHwMaterialOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view only when attachToParent is true; that path requires a
     * non-null parent.
     */
    @NonNull
    public static DialogHwMaterialOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hw_material_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHwMaterialOfflineBinding bind(@NonNull View rootView) {
        // Remembers the ID of the lookup in progress so the error after the block can name it.
        int id;
        missingId: {
            id = R.id.calView;
            ConstraintLayout calView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (calView == null) {
                break missingId;
            }

            // Each lookup is cast to its declared class; an ImageView ID that points to another
            // widget type throws ClassCastException instead.
            id = R.id.imPic;
            ImageView imPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imPic == null) {
                break missingId;
            }

            id = R.id.ivPermission;
            ImageView ivPermission = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPermission == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            // Checks run top to bottom and stop at the first null, so with tvNo and tvTitle both
            // absent the message names tvNo.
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

            // The root cast happens last, so a non-ConstraintLayout top view fails here only after
            // all seven children were found.
            return new DialogHwMaterialOfflineBinding((ConstraintLayout) rootView, calView, imPic,
                    ivPermission, llButtons, tvNo, tvOpen, tvTitle);
        }
        // Reached only through a break; getResourceName yields package:id/name for the ID left in
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
