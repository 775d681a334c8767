/*
 * Connects the dialog_pay_success layout to typed fields for imageView6, tvNext and tvXy. inflate
 * creates the hierarchy and delegates to bind. bind searches the root's children for each ID in
 * turn and stops at the first null with a NullPointerException, so construction never proceeds
 * with a missing view.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 支付成功弹框的viewBinding类
 */
public final class DialogPaySuccessBinding implements ViewBinding {
    /**
     * The layout's top view, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvXy;

    /**
     * Private: bind is the only path in, and it supplies only views it has checked against null.
     */
    private DialogPaySuccessBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView imageView6, @NonNull TextView tvNext, @NonNull TextView tvXy) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.tvNext = tvNext;
        this.tvXy = tvXy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own top view; passing parent still lets its
        // layout params apply to that root.
        View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySuccessBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the most recent lookup, such as R.id.tvNext once imageView6 was
        // found, so a break reports the right view.
        missingId:
        {
            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvXy;
            TextView tvXy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXy == null) {
                break missingId;
            }

            // With all three found, the root is cast to ConstraintLayout here, which fails with
            // ClassCastException for any other root type.
            return new DialogPaySuccessBinding((ConstraintLayout) rootView, imageView6, tvNext, tvXy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
