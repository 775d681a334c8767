/*
 * Binds the dialog_agreement layout: its root ConstraintLayout and the TextViews textView8, tvNext
 * and tvXy. Both inflate overloads end in bind, which resolves the three views in that order and
 * constructs the binding only when none is missing.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class DialogAgreementBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textView8;
    public final TextView tvNext;
    public final TextView tvXy;

    private DialogAgreementBinding(ConstraintLayout rootView, TextView textView8, TextView tvNext, TextView tvXy) {
        this.rootView = rootView;
        this.textView8 = textView8;
        this.tvNext = tvNext;
        this.tvXy = tvXy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without layout params from any container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAgreementBinding bind(View rootView) {
        // Each nested check advances id before its lookup, so the thrown message names exactly the
        // view that came back null. If textView8 is missing, the other two are never searched.
        int id = R.id.textView8;
        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView8);
        if (textView8 != null) {
            id = R.id.tvNext;
            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
            if (tvNext != null) {
                id = R.id.tvXy;
                TextView tvXy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvXy);
                if (tvXy != null) {
                    return new DialogAgreementBinding((ConstraintLayout) rootView, textView8, tvNext, tvXy);
                }
            }
        }
        // Reached only when some lookup returned null, since every success path returns from
        // inside the nested checks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
