/*
 * Gives typed access to the views of the dialog_common layout: the cancel, confirm, content and
 * protocol text views under a ConstraintLayout root. Both inflate methods build the layout and
 * pass the new tree to bind. bind looks up each child by ID and throws a NullPointerException
 * naming the first one it cannot find. bind can also be called on a view that is already inflated;
 * the resulting object only holds references to that tree.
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

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {
    /**
     * Top view of the inflated tree, returned by getRoot; bind casts it, so the layout's top view
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvProtocol;

    private DialogCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent can supply layout params without the view
     * being added, then adds it only on request; parent must be non-null whenever attachToParent
     * is true.
     */
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup; a null result breaks out with id still set, so if tvConfirm
        // is absent the message names tvConfirm, not a later view.
        int id;
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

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

            id = R.id.tvProtocol;
            TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            return new DialogCommonBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
                    tvContent, tvProtocol);
        }
        // Reached only through a break; getResourceName gives the qualified package:id/name form
        // that ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
