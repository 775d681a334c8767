/*
 * Binds the fragment_video_son layout to typed fields. The inflate overloads inflate the layout
 * and pass its root to bind, which looks up five child views by ID in alphabetical order of their
 * names. bind reaches the private constructor only when all five are found; otherwise it throws a
 * NullPointerException that names the first missing ID. getRoot returns the root view, cast to
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class FragmentVideoSonBinding implements ViewBinding {

    public final ImageView ivLogo;

    public final ConstraintLayout layoutHeader;

    public final LinearLayout llVipEntry;

    public final RecyclerView rcvList;

    private final ConstraintLayout rootView;

    public final TextView tvMgg;

    /**
     * Private; called only from bind, with every argument already checked against null.
     */
    private FragmentVideoSonBinding(ConstraintLayout rootView, ImageView ivLogo, ConstraintLayout layoutHeader, LinearLayout llVipEntry, RecyclerView rcvList, TextView tvMgg) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.layoutHeader = layoutHeader;
        this.llVipEntry = llVipEntry;
        this.rcvList = rcvList;
        this.tvMgg = tvMgg;
    }

    public static FragmentVideoSonBinding bind(View view) {
        // id follows the lookup in progress. For example, if ivLogo, layoutHeader and llVipEntry
        // are found but rcvList is not, the exception names rcvList and tvMgg is never looked up.
        int id = R.id.ivLogo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
        if (ivLogo != null) {
            id = R.id.layoutHeader;
            // layoutHeader is a ConstraintLayout looked up among the root's children, and it is
            // held apart from rootView.
            ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader);
            if (layoutHeader != null) {
                id = R.id.llVipEntry;
                LinearLayout llVipEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVipEntry);
                if (llVipEntry != null) {
                    id = R.id.rcvList;
                    RecyclerView rcvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvList);
                    if (rcvList != null) {
                        id = R.id.tvMgg;
                        // A view with this ID that is not a TextView throws ClassCastException
                        // here rather than reaching the missing-view message.
                        TextView tvMgg = (TextView) ViewBindings.findChildViewById(view, R.id.tvMgg);
                        if (tvMgg != null) {
                            // The root is cast only after all five lookups, so a root of the wrong
                            // type fails here with ClassCastException.
                            return new FragmentVideoSonBinding((ConstraintLayout) view, ivLogo, layoutHeader, llVipEntry, rcvList, tvMgg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentVideoSonBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentVideoSonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false and attached by the addView below, which needs
        // viewGroup to be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_video_son, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding comes after attaching, so a missing view throws with the root already in
        // viewGroup.
        return bind(root);
    }

    /**
     * Returns the same object that bind received as its view argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
