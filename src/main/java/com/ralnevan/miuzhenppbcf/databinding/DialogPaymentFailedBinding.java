/*
 * Maps the dialog_payment_failed layout onto fields for one ImageView, imageView11, and three
 * TextViews, tvEnd, tvProtocol and tvStart. Both inflate overloads and direct calls converge on
 * bind. bind checks each child in field order and builds the binding only when none is missing.
 * The first absent ID is reported by resource name in a NullPointerException.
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
 * 支付失败弹框的viewBinding类
 */
public final class DialogPaymentFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvStart;

    /**
     * Receives views that bind has already checked; the constructor only stores them and does no
     * checks of its own.
     */
    private DialogPaymentFailedBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView imageView11, @NonNull TextView tvEnd, @NonNull TextView tvProtocol,
                                       @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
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
    public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the caller decides later where the
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns parent instead of the new root when attachToRoot is true, so false is
        // passed here and the add is done by hand below.
        View root = inflater.inflate(R.layout.dialog_payment_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentFailedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView11;
            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                // Any null lookup breaks out here. For example, with tvProtocol absent, tvStart is
                // never searched and the exception names tvProtocol.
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
            TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            return new DialogPaymentFailedBinding((ConstraintLayout) rootView, imageView11, tvEnd,
                    tvProtocol, tvStart);
        }
        // Runs only on the break path; the message is the fixed prefix followed by the resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
