/*
 * Binds the item_mine_work_preview layout, a FrameLayout root holding seven named child views:
 * images, a status row, a shimmer container, a status label and a loading mask. Callers get a
 * holder either by inflating the layout through inflate, which then calls bind, or by calling bind
 * on an existing view. bind fills in the fields in a fixed order and stops at the first child it
 * cannot find, naming that child in a NullPointerException. After construction the references
 * never change, since all fields are final.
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

public final class ItemMineWorkPreviewBinding implements ViewBinding {

    public final ImageView ivCenterStatus;

    public final RoundedImageView ivCover;

    public final ImageView ivSuccess;

    public final LinearLayout llCenterStatus;

    /**
     * The FrameLayout passed to bind, returned by getRoot.
     */
    private final FrameLayout rootView;

    public final ShimmerFrameLayout shimmerCover;

    public final TextView tvCenterStatus;

    public final View viewLoadingMask;

    /**
     * Arguments are matched by position. imageView and imageView2 share a type, so mixing them up
     * compiles but swaps ivCenterStatus with ivSuccess.
     */
    private ItemMineWorkPreviewBinding(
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

    public static ItemMineWorkPreviewBinding bind(View view) {
        // Each lookup first records its ID here. If ivCenterStatus through shimmerCover resolve
        // but tvCenterStatus does not, id is R.id.tvCenterStatus at the throw, and the message
        // shows that name.
        int id = R.id.ivCenterStatus;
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
                                // Looked up as a plain View with no cast, so any view type
                                // carrying this ID is accepted.
                                View view2 = ViewBindings.findChildViewById(view, R.id.viewLoadingMask);
                                if (view2 != null) {
                                    // Only reached with all seven children non-null. The cast of
                                    // view to FrameLayout throws ClassCastException if the layout
                                    // root is some other type.
                                    return new ItemMineWorkPreviewBinding((FrameLayout) view, imageView, roundedImageView, imageView2, linearLayout, shimmerFrameLayout, textView, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the last assigned id, the one whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMineWorkPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMineWorkPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the item root that bind
        // expects. A true attachToParent adds it to viewGroup only after inflation.
        View inflate = layoutInflater.inflate(R.layout.item_mine_work_preview, viewGroup, false);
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
