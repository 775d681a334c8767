/*
 * Binds the fragment_star_coins layout, whose root must be a ConstraintLayout holding a
 * LinearLayout with ID noDataShow and a RecyclerView with ID recyclerView. inflate builds the view
 * tree and bind looks up both views, throwing on the first one absent, so a built binding has
 * neither field null.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class FragmentStarCoinsBinding implements ViewBinding {

    public final LinearLayout noDataShow;

    public final RecyclerView recyclerView;

    private final ConstraintLayout rootView;

    private FragmentStarCoinsBinding(ConstraintLayout rootView, LinearLayout noDataShow, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noDataShow = noDataShow;
        this.recyclerView = recyclerView;
    }

    public static FragmentStarCoinsBinding bind(View view) {
        // If noDataShow is missing, id stays R.id.noDataShow and recyclerView is never looked up.
        int id = R.id.noDataShow;
        LinearLayout noDataShow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.noDataShow);
        if (noDataShow != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The root cast comes last, after both lookups succeed.
                return new FragmentStarCoinsBinding((ConstraintLayout) view, noDataShow, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentStarCoinsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentStarCoinsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here; the addView below does the attaching, and it needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_star_coins, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root that bind cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
