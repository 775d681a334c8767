/*
 * View binding for the dialog_permission layout: inflate builds it and bind looks up six required
 * children under the root, returning typed references or throwing with the resource name of the
 * first one missing. The root is exposed both by getRoot and as calBack, while calView is a
 * separate child ConstraintLayout.
 */
package com.belnevel.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPermissionBinding implements ViewBinding {
    public final ConstraintLayout calBack;
    
    public final ConstraintLayout calView;
    public final LinearLayout llButtons;
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvNo;
    public final TextView tvOpen;
    public final TextView tvTitle;

    private DialogPermissionBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.calBack = constraintLayout2;
        this.calView = constraintLayout3;
        this.llButtons = linearLayout;
        this.tvContent = textView;
        this.tvNo = textView2;
        this.tvOpen = textView3;
        this.tvTitle = textView4;
    }

    public static DialogPermissionBinding bind(View view) {
        String str;
        // The cast throws ClassCastException if the given view is not a ConstraintLayout, before
        // any lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Lookup order is calView, llButtons, tvContent, tvNo, tvOpen, tvTitle; id is updated
        // before each, so a failed lookup leaves it naming the missing child. With calView and
        // llButtons present but no tvContent, id stays R.id.tvContent and the message names that
        // entry.
        int id = R.id.calView;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.calView);
        if (constraintLayout2 != null) {
            id = R.id.llButtons;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llButtons);
            if (linearLayout != null) {
                id = R.id.tvContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (textView != null) {
                    id = R.id.tvNo;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNo);
                    if (textView2 != null) {
                        id = R.id.tvOpen;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOpen);
                        if (textView3 != null) {
                            id = R.id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (textView4 != null) {
                                return new DialogPermissionBinding(constraintLayout, constraintLayout, constraintLayout2, linearLayout, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry form for the message.
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params.
     */
    public static DialogPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by addView rather than the inflater's third argument; with
        // attachToParent true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_permission, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
