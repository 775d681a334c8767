/*
 * Binds the item_shop_title layout, a ConstraintLayout root with one TextView, tvName. bind
 * performs a single lookup and either builds the holder or throws. inflate creates the view tree
 * and passes its root to bind.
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

public final class ItemShopTitleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView tvName;

    private ItemShopTitleBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.tvName = textView;
    }

    public static ItemShopTitleBinding bind(View view) {
        // A single child means no running id variable is needed.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
        if (textView != null) {
            return new ItemShopTitleBinding((ConstraintLayout) view, textView);
        }
        // tvName is the only lookup that can fail, so its ID is used directly in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvName)));
    }

    public static ItemShopTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemShopTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The item root is inflated detached and attached only when attachToParent is true, so
        // bind always receives the item root.
        View inflate = layoutInflater.inflate(R.layout.item_shop_title, viewGroup, false);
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
