/*
 * Binds the dialog_activation_confirmation layout to its root ConstraintLayout plus three
 * children: imageView6 and the two text views tvNext and tvXy. inflate creates the view tree and
 * delegates to bind. bind looks the children up in declaration order and builds the binding only
 * when all three are present; otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class DialogActivationConfirmationBinding implements ViewBinding {
    public final ImageView imageView6;
    private final ConstraintLayout rootView;
    public final TextView tvNext;
    public final TextView tvXy;

    private DialogActivationConfirmationBinding(ConstraintLayout rootView, ImageView imageView6, TextView tvNext, TextView tvXy) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.tvNext = tvNext;
        this.tvXy = tvXy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogActivationConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogActivationConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies layout params here. Passing false is what makes
        // the call return the inflated view instead of the parent, and attachment is done by
        // addView below.
        View root = inflater.inflate(R.layout.dialog_activation_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogActivationConfirmationBinding bind(View rootView) {
        // Lookups run imageView6, then tvNext, then tvXy. If imageView6 is present but tvNext is
        // not, id stays R.id.tvNext, tvXy is never searched, and the tvNext name goes into the
        // message.
        int id = R.id.imageView6;
        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView6);
        if (imageView6 != null) {
            id = R.id.tvNext;
            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
            if (tvNext != null) {
                id = R.id.tvXy;
                TextView tvXy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvXy);
                if (tvXy != null) {
                    return new DialogActivationConfirmationBinding((ConstraintLayout) rootView, imageView6, tvNext, tvXy);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
