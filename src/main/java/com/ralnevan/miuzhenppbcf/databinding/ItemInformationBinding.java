/*
 * Binds the item_information layout, a ConstraintLayout root with three TextViews and an unreadDot
 * child, into one holder with final fields. bind checks the four children in a fixed order and
 * throws on the first one that is absent. Both inflate overloads end in bind.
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

public final class ItemInformationBinding implements ViewBinding {

    public final TextView content;

    private final ConstraintLayout rootView;

    public final TextView title;

    public final TextView tvTime;

    public final View unreadDot;

    /**
     * Parameters are positional, and three share the TextView type. Swapping textView and
     * textView2 would still compile but would put the content view in title.
     */
    private ItemInformationBinding(
            ConstraintLayout constraintLayout,
            TextView textView,
            TextView textView2,
            TextView textView3,
            View view) {
        this.rootView = constraintLayout;
        this.content = textView;
        this.title = textView2;
        this.tvTime = textView3;
        this.unreadDot = view;
    }

    public static ItemInformationBinding bind(View view) {
        // Holds the ID of the lookup in progress, so the exception can name which child was
        // missing.
        int id = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.content);
        if (textView != null) {
            id = R.id.title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView2 != null) {
                id = R.id.tvTime;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                if (textView3 != null) {
                    id = R.id.unreadDot;
                    // No cast is applied, so unreadDot may be a view of any class, as long as its
                    // ID is present.
                    View view2 = ViewBindings.findChildViewById(view, R.id.unreadDot);
                    if (view2 != null) {
                        return new ItemInformationBinding((ConstraintLayout) view, textView, textView2, textView3, view2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemInformationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that bind receives the item root. viewGroup is used only
        // for layout params unless attachToParent adds the view afterwards.
        View inflate = layoutInflater.inflate(R.layout.item_information, viewGroup, false);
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
