/*
 * Binds the dialog_hw_make_confirm layout, a ConstraintLayout root with an inner panel, a button
 * row and title, content, cancel and confirm text views. Both inflate methods build the tree and
 * delegate to bind. bind resolves the six children in order and builds the instance only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class DialogHwMakeConfirmBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind casts to ConstraintLayout only when constructing the
     * result, after all children are found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutButtons;

    /**
     * Nested ConstraintLayout found by ID; it is separate from the root view.
     */
    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only path to an instance is bind, which checks each view for null first.
     */
    private DialogHwMakeConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutButtons, @NonNull ConstraintLayout panel,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutButtons = layoutButtons;
        this.panel = panel;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless inflation: no parent layout params are applied and the view is left detached.
     */
    @NonNull
    public static DialogHwMakeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so the returned root stays the inflated view; addView
     * then runs only when requested, and needs a non-null parent.
     */
    @NonNull
    public static DialogHwMakeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hw_make_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHwMakeConfirmBinding bind(@NonNull View rootView) {
        // The value left here when a lookup fails decides which name appears in the exception.
        int id;
        missingId: {
            id = R.id.layoutButtons;
            LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.panel;
            ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Order matters for the message: if tvCancel and tvConfirm are both missing, the break
            // at tvCancel means tvConfirm is never checked.
            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A top view that is not a ConstraintLayout throws ClassCastException here, not the
            // missing-view error.
            return new DialogHwMakeConfirmBinding((ConstraintLayout) rootView, layoutButtons, panel,
                    tvCancel, tvConfirm, tvContent, tvTitle);
        }
        // Runs only after a break; getResourceName turns the remembered ID into package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
