/*
 * Binds the item_pay_method_compact layout, whose ConstraintLayout root holds a content row, a
 * logo image, a selection image and a name label. bind looks up those four children in order. It
 * uses the root view itself for both the private rootView and the public payMethodRoot, so both
 * fields always refer to the same object. Both inflate overloads end in bind, and a missing child
 * makes bind throw a NullPointerException naming its ID.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPayMethodCompactBinding implements ViewBinding {

    public final LinearLayout contentLayout;

    public final ImageView imLogo;

    public final ImageView imSelect;

    /**
     * Set to the same instance as rootView, since bind passes the root cast to ConstraintLayout
     * for both constructor arguments.
     */
    public final ConstraintLayout payMethodRoot;

    private final ConstraintLayout rootView;

    public final TextView tvName;

    /**
     * constraintLayout and constraintLayout2 receive the same object from bind.
     */
    private ItemPayMethodCompactBinding(
            ConstraintLayout constraintLayout,
            LinearLayout linearLayout,
            ImageView imageView,
            ImageView imageView2,
            ConstraintLayout constraintLayout2,
            TextView textView) {
        this.rootView = constraintLayout;
        this.contentLayout = linearLayout;
        this.imLogo = imageView;
        this.imSelect = imageView2;
        this.payMethodRoot = constraintLayout2;
        this.tvName = textView;
    }

    public static ItemPayMethodCompactBinding bind(View view) {
        int id = R.id.contentLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (linearLayout != null) {
            id = R.id.imLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imLogo);
            if (imageView != null) {
                id = R.id.imSelect;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imSelect);
                if (imageView2 != null) {
                    // The root is cast here, before tvName is searched. A root that is not a
                    // ConstraintLayout therefore throws ClassCastException even if tvName is also
                    // missing. payMethodRoot has no lookup of its own because it is the root
                    // itself.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.tvName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (textView != null) {
                        return new ItemPayMethodCompactBinding(constraintLayout, linearLayout, imageView, imageView2, constraintLayout, textView);
                    }
                }
            }
        }
        // id names the first child whose lookup returned null, such as R.id.imSelect when the logo
        // is found and the selection image is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemPayMethodCompactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemPayMethodCompactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so that bind gets the item root. viewGroup only supplies layout params
        // unless attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_pay_method_compact, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
