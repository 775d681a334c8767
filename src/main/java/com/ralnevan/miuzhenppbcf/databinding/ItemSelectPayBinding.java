/*
 * Binds the item_select_pay layout: a ConstraintLayout root holding a logo image, a selection
 * image and a name label. bind resolves the three children in that order, builds the holder once
 * all are present, and otherwise throws a NullPointerException with the resource name of the first
 * missing one. inflate creates the layout and always ends in bind.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectPayBinding implements ViewBinding {

    public final ImageView imLogo;

    public final ImageView imSelect;

    private final ConstraintLayout rootView;

    public final TextView tvName;

    /**
     * The two ImageView parameters are positional. The first becomes imLogo and the second
     * imSelect.
     */
    private ItemSelectPayBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.imLogo = imageView;
        this.imSelect = imageView2;
        this.tvName = textView;
    }

    public static ItemSelectPayBinding bind(View view) {
        // Tracks the ID being searched, so the failure message reports which lookup returned null,
        // for example imSelect when only imLogo was found.
        int id = R.id.imLogo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imLogo);
        if (imageView != null) {
            id = R.id.imSelect;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imSelect);
            if (imageView2 != null) {
                id = R.id.tvName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (textView != null) {
                    // Reached only with all three children present. The root is cast to
                    // ConstraintLayout here.
                    return new ItemSelectPayBinding((ConstraintLayout) view, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSelectPayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemSelectPayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that the result is the item root rather than
        // viewGroup. It is attached by hand afterwards if requested.
        View inflate = layoutInflater.inflate(R.layout.item_select_pay, viewGroup, false);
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
