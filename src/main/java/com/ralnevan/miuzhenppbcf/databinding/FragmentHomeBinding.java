/*
 * Binds the fragment_home layout to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind, which finds four child views by ID and wraps one of them, the included
 * header, in its own ViewHwHomeHeaderBinding. A missing view stops bind with a
 * NullPointerException that names it, so a constructed binding has every field set.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {

    public final NestedScrollView homeScroll;

    /**
     * A nested binding rather than a View; the header's child views are reached through
     * includeTop's own fields.
     */
    public final ViewHwHomeHeaderBinding includeTop;

    public final RecyclerView rcvHotList;

    public final SmartRefreshLayout refreshLayout;

    private final ConstraintLayout rootView;

    private FragmentHomeBinding(ConstraintLayout rootView, NestedScrollView homeScroll, ViewHwHomeHeaderBinding includeTop, RecyclerView rcvHotList, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.homeScroll = homeScroll;
        this.includeTop = includeTop;
        this.rcvHotList = rcvHotList;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentHomeBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names the first absent view; for
        // example, it holds R.id.rcvHotList if homeScroll and includeTop were found.
        int id = R.id.homeScroll;
        NestedScrollView homeScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.homeScroll);
        if (homeScroll != null) {
            id = R.id.includeTop;
            View includeTopView = ViewBindings.findChildViewById(view, R.id.includeTop);
            if (includeTopView != null) {
                // The included view goes to the header binding's own bind before the search
                // continues; id moves on only after that call returns.
                ViewHwHomeHeaderBinding includeTop = ViewHwHomeHeaderBinding.bind(includeTopView);
                id = R.id.rcvHotList;
                RecyclerView rcvHotList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvHotList);
                if (rcvHotList != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                    if (refreshLayout != null) {
                        // The root is cast only here, after all lookups, so a root that is not a
                        // ConstraintLayout passes the checks and then fails with
                        // ClassCastException.
                        return new FragmentHomeBinding((ConstraintLayout) view, homeScroll, includeTop, rcvHotList, refreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false; the addView below does the attaching, and it needs
        // viewGroup to be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after addView, so a missing view throws while the root is already attached.
        return bind(root);
    }

    /**
     * Returns the root that bind cast to ConstraintLayout, not a child found by ID.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
