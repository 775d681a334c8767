/*
 * Holds typed references to the views of the item_hw_discover_recommend layout, whose root is a
 * MaterialCardView. inflate builds the view tree and then hands its root to bind, or a caller can
 * use bind alone on a view that is already inflated. bind looks up six views by ID and builds the
 * holder only when it finds every one of them. The fields are final and set once in the private
 * constructor, so a holder always points at the same views.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import androidx.viewbinding.ViewBinding;

public final class ItemHwDiscoverRecommendBinding implements ViewBinding {

    /**
     * Is the view passed to bind, typed as a card so that getRoot needs no cast by the caller.
     */
    private final MaterialCardView rootView;

    public final LinearLayout btnMake;

    public final AppCompatImageView ivCover;

    public final ProgressBar pbVideoLoading;

    public final ShimmerFrameLayout shimmerCover;

    public final TextView tvTitle;

    public final RoundedTextureVideoView videoView;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ItemHwDiscoverRecommendBinding(
            MaterialCardView materialCardView,
            LinearLayout linearLayout,
            AppCompatImageView appCompatImageView,
            ProgressBar progressBar,
            ShimmerFrameLayout shimmerFrameLayout,
            TextView textView,
            RoundedTextureVideoView roundedTextureVideoView) {
        this.rootView = materialCardView;
        this.btnMake = linearLayout;
        this.ivCover = appCompatImageView;
        this.pbVideoLoading = progressBar;
        this.shimmerCover = shimmerFrameLayout;
        this.tvTitle = textView;
        this.videoView = roundedTextureVideoView;
    }

    public static ItemHwDiscoverRecommendBinding bind(View view) {
        // id is reassigned just before each lookup, so the exception names the first view that is
        // missing. For example, if btnMake is found but ivCover is not, id still holds
        // R.id.ivCover when the throw is reached.
        int id = R.id.btnMake;
        // ViewBindings.findChildViewById searches the views below view, skipping view itself, and
        // returns null when nothing matches. The nested checks turn that null into the failure at
        // the end.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnMake);
        if (linearLayout != null) {
            id = R.id.ivCover;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivCover);
            if (appCompatImageView != null) {
                id = R.id.pbVideoLoading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbVideoLoading);
                if (progressBar != null) {
                    id = R.id.shimmerCover;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerCover);
                    if (shimmerFrameLayout != null) {
                        id = R.id.tvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView != null) {
                            id = R.id.videoView;
                            RoundedTextureVideoView roundedTextureVideoView = (RoundedTextureVideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                            if (roundedTextureVideoView != null) {
                                // The cast of view throws ClassCastException if the root is not a
                                // MaterialCardView.
                                return new ItemHwDiscoverRecommendBinding((MaterialCardView) view, linearLayout, appCompatImageView, progressBar, shimmerFrameLayout, textView, roundedTextureVideoView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored numeric id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHwDiscoverRecommendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHwDiscoverRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. With false, the inflater
        // still uses viewGroup for layout params and returns the item's own root, not the parent.
        // Attaching is then done by hand, so bind always receives the item root.
        View inflate = layoutInflater.inflate(R.layout.item_hw_discover_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
