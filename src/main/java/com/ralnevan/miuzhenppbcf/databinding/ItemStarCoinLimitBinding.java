/*
 * Binds the item_star_coin_limit layout: a FrameLayout root containing a ConstraintLayout
 * container, a LinearLayout info column, four TextViews and a divider view. bind searches for all
 * seven children by ID in a fixed order. It creates the holder only when each is found; otherwise
 * it throws a NullPointerException naming the first ID that failed. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind, so every holder carries non-null,
 * unchanging references.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStarCoinLimitBinding implements ViewBinding {

    public final ConstraintLayout layoutContainer;

    public final LinearLayout layoutLeftInfo;

    private final FrameLayout rootView;

    public final TextView tvAmount;

    public final TextView tvBalance;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final View viewDivider;

    /**
     * The four TextView parameters are positional. textView through textView4 become tvAmount,
     * tvBalance, tvTime and tvTitle, so reordering them would silently mislabel the fields.
     */
    private ItemStarCoinLimitBinding(
            FrameLayout frameLayout,
            ConstraintLayout constraintLayout,
            LinearLayout linearLayout,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            View view) {
        this.rootView = frameLayout;
        this.layoutContainer = constraintLayout;
        this.layoutLeftInfo = linearLayout;
        this.tvAmount = textView;
        this.tvBalance = textView2;
        this.tvTime = textView3;
        this.tvTitle = textView4;
        this.viewDivider = view;
    }

    public static ItemStarCoinLimitBinding bind(View view) {
        // id is updated before every lookup. If the four text views resolve but viewDivider does
        // not, id holds R.id.viewDivider and the message names it.
        int id = R.id.layoutContainer;
        // findChildViewById searches every level below view, so layoutContainer and layoutLeftInfo
        // are found even if they are nested, while the root itself is skipped.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutContainer);
        if (constraintLayout != null) {
            id = R.id.layoutLeftInfo;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutLeftInfo);
            if (linearLayout != null) {
                id = R.id.tvAmount;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                if (textView != null) {
                    id = R.id.tvBalance;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalance);
                    if (textView2 != null) {
                        id = R.id.tvTime;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                        if (textView3 != null) {
                            id = R.id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (textView4 != null) {
                                id = R.id.viewDivider;
                                // No cast is applied, so the divider may be any View subclass.
                                View view2 = ViewBindings.findChildViewById(view, R.id.viewDivider);
                                if (view2 != null) {
                                    // The root must be a FrameLayout; any other type throws
                                    // ClassCastException here.
                                    return new ItemStarCoinLimitBinding((FrameLayout) view, constraintLayout, linearLayout, textView, textView2, textView3, textView4, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemStarCoinLimitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemStarCoinLimitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the item root for bind. viewGroup still provides layout
        // params, and addView runs only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_star_coin_limit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
