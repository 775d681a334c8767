package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/// Documented class that represents the contents of `item_white_noise.xml`.
///
/// Used internally by view binding to obtain references to the view instances.
public final class ItemWhiteNoiseBinding
implements ViewBinding {
    @NonNull
    /// Holds a reference to the root view in the binding hierarchy.
    private final FrameLayout rootView;

    @NonNull
    /// Exposes the view identified by `R.id.conDetails`.
    public final ConstraintLayout conDetails;

    @NonNull
    /// Exposes the view identified by `R.id.ibDelete`.
    public final ImageButton ibDelete;

    @NonNull
    /// Exposes the view identified by `R.id.ivCover`.
    public final RoundedImageView ivCover;

    @NonNull
    /// Exposes the view identified by `R.id.tvWorkTip`.
    public final TextView tvWorkTip;

    @NonNull
    /// Exposes the view identified by `R.id.tvWorkType`.
    public final TextView tvWorkType;

    /**
     * Private, so instances come only from bind, after every child view was found and cast.
     */
    private ItemWhiteNoiseBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout conDetails, @NonNull ImageButton ibDelete,
            @NonNull RoundedImageView ivCover, @NonNull TextView tvWorkTip,
            @NonNull TextView tvWorkType) {
        this.rootView = rootView;
        this.conDetails = conDetails;
        this.ibDelete = ibDelete;
        this.ivCover = ivCover;
        this.tvWorkTip = tvWorkTip;
        this.tvWorkType = tvWorkType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflation stays detached, so the add happens
     * once, here.
     */
    @NonNull
    public static ItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWhiteNoiseBinding bind(@NonNull View rootView) {
        // Any missing view jumps out of the block with its id kept for the error message.
        int id;
        // Checks run in field order, so only the first missing id of the five is reported.
        missingId: {
            id = R.id.conDetails;
            ConstraintLayout conDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.conDetails);
            if (conDetails == null) {
                break missingId;
            }

            id = R.id.ibDelete;
            ImageButton ibDelete = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ibDelete);
            if (ibDelete == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // R.id.ivCover is shared with ItemTemplateDetailMediaBinding, where it is an
            // AppCompatImageView. Each binding must be given the root of its own layout, or this
            // cast can fail.
            RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvWorkTip;
            TextView tvWorkTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWorkTip);
            if (tvWorkTip == null) {
                break missingId;
            }

            id = R.id.tvWorkType;
            TextView tvWorkType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWorkType);
            if (tvWorkType == null) {
                break missingId;
            }

            // rootView must be the FrameLayout root of item_white_noise. Any other root type fails
            // this cast.
            return new ItemWhiteNoiseBinding((FrameLayout) rootView, conDetails, ibDelete,
                    ivCover, tvWorkTip, tvWorkType);
        }
        // getResourceName gives the full package:type/entry name, so the message names the layout
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
