/*
 * Binds the dialog_loading_receive layout, whose root must be a LinearLayout, and exposes its
 * ivLoading image and tvText label as final fields. inflate delegates to bind, which finds both
 * children by ID, ivLoading first. If a child is missing, bind throws a NullPointerException
 * naming the first one instead of returning a partial binding.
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

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 加载中弹框的viewBinding类
 */
public final class DialogLoadingReceiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvText;

    private DialogLoadingReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
                                        @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned View is the layout's root; the optional
        // addView below is the only place the view joins parent.
        View root = inflater.inflate(R.layout.dialog_loading_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingReceiveBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view just searched
        // for, skipping the return and reaching the throw.
        missingId:
        {
            id = R.id.ivLoading;
            ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast only here, after both children were found; a root that is not a
            // LinearLayout fails with ClassCastException.
            return new DialogLoadingReceiveBinding((LinearLayout) rootView, ivLoading, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
