/*
 * Gives the subscription details layout a typed holder. inflate builds the tree from
 * R.layout.activity_subscription_details and passes its root to bind. bind resolves a text view,
 * the subscription list and the navigation bar, and stores them with the root in final fields. The
 * lookups stop at the first absent ID, which is named in a thrown NullPointerException.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivitySubscriptionDetailsBinding implements ViewBinding {
    public final TextView noSubscriptionsAtThisTime;
    public final RecyclerView rvSubscription;
    private final ConstraintLayout rootView;
    public final CustomTopNavigationBar title;

    private ActivitySubscriptionDetailsBinding(ConstraintLayout rootView, TextView noSubscriptionsAtThisTime, RecyclerView rvSubscription, CustomTopNavigationBar title) {
        this.rootView = rootView;
        this.noSubscriptionsAtThisTime = noSubscriptionsAtThisTime;
        this.rvSubscription = rvSubscription;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySubscriptionDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false so a given parent only supplies LayoutParams. A true z then attaches
     * the root with addView, which requires a non-null viewGroup.
     */
    public static ActivitySubscriptionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_subscription_details, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * i tracks the lookup in progress. If rvSubscription is absent, the first lookup passes, i
     * becomes R.id.rvSubscription, and the throw names that ID. A non-null view of the wrong class
     * throws ClassCastException at its cast instead.
     */
    public static ActivitySubscriptionDetailsBinding bind(View view) {
        int i = R.id.noSubscriptionsAtThisTime;
        TextView noSubscriptionsAtThisTime = (TextView) ViewBindings.findChildViewById(view, R.id.noSubscriptionsAtThisTime);
        if (noSubscriptionsAtThisTime != null) {
            i = R.id.rvSubscription;
            RecyclerView rvSubscription = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSubscription);
            if (rvSubscription != null) {
                i = R.id.title;
                CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    // view is cast to ConstraintLayout only after all three children are found.
                    return new ActivitySubscriptionDetailsBinding((ConstraintLayout) view, noSubscriptionsAtThisTime, rvSubscription, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
