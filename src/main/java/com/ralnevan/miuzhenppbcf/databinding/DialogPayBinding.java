/*
 * Binds the dialog_pay layout, exposing the RecyclerView rcvLise and the TextViews tvOpenPay and
 * tvTitle. Both inflate overloads end in bind, which looks the views up in that order beneath the
 * root. If all three exist, bind builds the binding with the root cast to ConstraintLayout.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 支付弹框的viewBinding类
 */
public final class DialogPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This class only stores the reference and sets no adapter on it.
     */
    @NonNull
    public final RecyclerView rcvLise;

    @NonNull
    public final TextView tvOpenPay;

    @NonNull
    public final TextView tvTitle;

    private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvLise,
                             @NonNull TextView tvOpenPay, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcvLise = rcvLise;
        this.tvOpenPay = tvOpenPay;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned View, so bind sees the
        // ConstraintLayout rather than parent. Attaching, if asked for, happens next and needs a
        // non-null parent; without one the root stays detached.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rcvLise;
            // A view with this ID that is not a RecyclerView throws ClassCastException here rather
            // than the missing-view exception.
            RecyclerView rcvLise = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvLise == null) {
                break missingId;
            }

            id = R.id.tvOpenPay;
            TextView tvOpenPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPay == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPayBinding((ConstraintLayout) rootView, rcvLise, tvOpenPay, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
