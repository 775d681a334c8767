/*
 * Binds the item_my_work layout: a FrameLayout root and seven child views found by ID, with the
 * same field names and types as ItemMineWorkPreviewBinding. bind resolves the children one after
 * another and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then call bind on the result.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyWorkBinding implements ViewBinding {

    public final ImageView ivCenterStatus;

    public final RoundedImageView ivCover;

    public final ImageView ivSuccess;

    public final LinearLayout llCenterStatus;

    /**
     * Root view handed to bind, kept private and exposed through getRoot.
     */
    private final FrameLayout rootView;

    public final ShimmerFrameLayout shimmerCover;

    public final TextView tvCenterStatus;

    public final View viewLoadingMask;

    /**
     * Positional arguments. The two ImageView parameters are distinguished only by order, so
     * ivCenterStatus receives the first and ivSuccess the second.
     */
    private ItemMyWorkBinding(
            FrameLayout frameLayout,
            ImageView imageView,
            RoundedImageView roundedImageView,
            ImageView imageView2,
            LinearLayout linearLayout,
            ShimmerFrameLayout shimmerFrameLayout,
            TextView textView,
            View view) {
        this.rootView = frameLayout;
        this.ivCenterStatus = imageView;
        this.ivCover = roundedImageView;
        this.ivSuccess = imageView2;
        this.llCenterStatus = linearLayout;
        this.shimmerCover = shimmerFrameLayout;
        this.tvCenterStatus = textView;
        this.viewLoadingMask = view;
    }

    public static ItemMyWorkBinding bind(View view) {
        // The running id always equals the ID being searched, so a failed lookup leaves it
        // pointing at that view. If ivSuccess is absent, for instance, the message names
        // ivSuccess, and the later children are never looked up.
        int id = R.id.ivCenterStatus;
        // ViewBindings.findChildViewById looks only below view, so an ID placed on the root itself
        // would not be found.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCenterStatus);
        if (imageView != null) {
            id = R.id.ivCover;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivCover);
            if (roundedImageView != null) {
                id = R.id.ivSuccess;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSuccess);
                if (imageView2 != null) {
                    id = R.id.llCenterStatus;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCenterStatus);
                    if (linearLayout != null) {
                        id = R.id.shimmerCover;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerCover);
                        if (shimmerFrameLayout != null) {
                            id = R.id.tvCenterStatus;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCenterStatus);
                            if (textView != null) {
                                id = R.id.viewLoadingMask;
                                // viewLoadingMask needs no cast; any View subclass is accepted.
                                View view2 = ViewBindings.findChildViewById(view, R.id.viewLoadingMask);
                                if (view2 != null) {
                                    return new ItemMyWorkBinding((FrameLayout) view, imageView, roundedImageView, imageView2, linearLayout, shimmerFrameLayout, textView, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup. The message uses the resource name of id, not the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMyWorkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMyWorkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root rather than the parent. Attaching
        // afterwards, when asked, keeps that return value for bind.
        View inflate = layoutInflater.inflate(R.layout.item_my_work, viewGroup, false);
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
