/*
 * Gives dialog code typed handles to the views of the dialog_hw_upload_image layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up imClose, tvAlbum and
 * tvOpenCamera in that order before calling the private constructor. A missing view ends in a
 * NullPointerException naming its ID, so no binding is built with a null field.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 图片上传弹框的viewBinding类
 */
public final class DialogHwUploadImageBinding implements ViewBinding {
    /**
     * Same object as calView in this class, since bind passes rootView for both; it is kept
     * private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout calView;

    @NonNull
    public final ImageView imClose;

    @NonNull
    public final LinearLayout tvAlbum;

    @NonNull
    public final LinearLayout tvOpenCamera;

    private DialogHwUploadImageBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout calView, @NonNull ImageView imClose,
                                       @NonNull LinearLayout tvAlbum, @NonNull LinearLayout tvOpenCamera) {
        this.rootView = rootView;
        this.calView = calView;
        this.imClose = imClose;
        this.tvAlbum = tvAlbum;
        this.tvOpenCamera = tvOpenCamera;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHwUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHwUploadImageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root instead of parent, which
        // is what bind expects; parent, when given, only supplies layout params. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_hw_upload_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHwUploadImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view itself serves as calView
            ConstraintLayout calView = (ConstraintLayout) rootView;

            id = R.id.imClose;
            // findChildViewById searches the children of rootView, not rootView itself, which is
            // why calView is taken from rootView directly.
            ImageView imClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imClose == null) {
                break missingId;
            }

            id = R.id.tvAlbum;
            LinearLayout tvAlbum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                // Leaves the labeled block early: if tvAlbum is absent, id is still R.id.tvAlbum,
                // tvOpenCamera is never looked up, and the throw below reports tvAlbum's resource
                // name.
                break missingId;
            }

            id = R.id.tvOpenCamera;
            LinearLayout tvOpenCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCamera == null) {
                break missingId;
            }

            return new DialogHwUploadImageBinding((ConstraintLayout) rootView, calView, imClose,
                    tvAlbum, tvOpenCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
