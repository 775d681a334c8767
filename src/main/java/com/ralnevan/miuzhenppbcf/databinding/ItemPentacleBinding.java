/*
 * Binds the item_pentacle layout, a ConstraintLayout root with two TextViews, tvCoin and tvPrice.
 * bind finds both children by ID, throws a NullPointerException naming the first one missing, and
 * otherwise builds a holder whose fields are final.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPentacleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView tvCoin;

    public final TextView tvPrice;

    /**
     * Both text arguments are TextViews, so their order alone decides which becomes tvCoin and
     * which tvPrice.
     */
    private ItemPentacleBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tvCoin = textView;
        this.tvPrice = textView2;
    }

    public static ItemPentacleBinding bind(View view) {
        // Set before each lookup. If tvCoin exists but tvPrice does not, the message names
        // tvPrice.
        int id = R.id.tvCoin;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCoin);
        if (textView != null) {
            id = R.id.tvPrice;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
            if (textView2 != null) {
                // The root cast throws ClassCastException if view is not a ConstraintLayout.
                return new ItemPentacleBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemPentacleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemPentacleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation returns the item root for bind. Adding to viewGroup happens only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_pentacle, viewGroup, false);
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
