/*
 * Holds the views of the dialog_order_notice layout: four TextViews under a ConstraintLayout root.
 * Creation runs through bind, called either directly or by inflate. bind checks each child before
 * the private constructor stores the references, and the final fields cannot be reassigned
 * afterwards.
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

/**
 * 订单须知弹框的viewBinding类
 */
public final class DialogOrderNoticeBinding implements ViewBinding {
    /**
     * Same view that was handed to bind; kept private and reachable through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvStart;

    private DialogOrderNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
                                     @NonNull TextView tvEnd, @NonNull TextView tvProtocol, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvEnd = tvEnd;
        this.tvProtocol = tvProtocol;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the hierarchy's root rather than parent depends on attachToRoot being false
        // here; otherwise bind would receive the container.
        View root = inflater.inflate(R.layout.dialog_order_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the return inside is reached only if all four lookups succeed, and any
        // break drops to the throw after it.
        missingId:
        {
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvProtocol;
            TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tvStart;
            // Reached only after tvContent, tvEnd and tvProtocol were found; if tvStart is
            // missing, the message names tvStart.
            TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            return new DialogOrderNoticeBinding((ConstraintLayout) rootView, tvContent, tvEnd,
                    tvProtocol, tvStart);
        }
        // getResourceName maps the failing ID to a readable name, and concat appends it to the
        // fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
