/*
 * Binds a template-detail media layout rooted in a CardView to its cover image, its loading
 * ProgressBar, a ShimmerFrameLayout and a RoundedTextureVideoView. Inflating goes through bind,
 * which resolves the four children in order and throws at the first missing id, so a returned
 * binding holds all four as non-null final fields.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

import androidx.viewbinding.ViewBinding;

/// Documented class that represents the contents of `item_template_detail_media.xml`.
///
/// Used internally by view binding to obtain references to the view instances.
public final class ItemTemplateDetailMediaBinding
implements ViewBinding {
    @NonNull
    /// Holds a reference to the root view in the binding hierarchy.
    private final CardView rootView;

    @NonNull
    /// Exposes the view identified by `R.id.ivCover`.
    public final AppCompatImageView ivCover;

    @NonNull
    /// Exposes the view identified by `R.id.pbVideoLoading`.
    public final ProgressBar pbVideoLoading;

    @NonNull
    /// Exposes the view identified by `R.id.shimmerCover`.
    public final ShimmerFrameLayout shimmerCover;

    @NonNull
    /// Exposes the view identified by `R.id.videoView`.
    public final RoundedTextureVideoView videoView;

    /**
     * Reached only from bind once all four lookups succeed; nothing reassigns the fields
     * afterwards.
     */
    private ItemTemplateDetailMediaBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView ivCover, @NonNull ProgressBar pbVideoLoading,
            @NonNull ShimmerFrameLayout shimmerCover,
            @NonNull RoundedTextureVideoView videoView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.pbVideoLoading = pbVideoLoading;
        this.shimmerCover = shimmerCover;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the caller to add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent here with false supplies parent-based layout params without attaching; the
        // addView below does the attaching and needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_template_detail_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateDetailMediaBinding bind(@NonNull View rootView) {
        // Any missing view jumps out of the block with its id kept for the error message.
        int id;
        // id tracks the lookup in progress, in the order ivCover, pbVideoLoading, shimmerCover,
        // videoView. If the first three are found and videoView is not, the break leaves id as
        // R.id.videoView and the exception names that resource.
        missingId: {
            id = R.id.ivCover;
            AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCover);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.pbVideoLoading;
            ProgressBar pbVideoLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbVideoLoading);
            if (pbVideoLoading == null) {
                break missingId;
            }

            id = R.id.shimmerCover;
            ShimmerFrameLayout shimmerCover = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmerCover);
            if (shimmerCover == null) {
                break missingId;
            }

            id = R.id.videoView;
            // The cast requires the view with this id to be a RoundedTextureVideoView; one of
            // another class fails with a ClassCastException, not the missing-view message.
            RoundedTextureVideoView videoView = (RoundedTextureVideoView) ViewBindings.findChildViewById(rootView, R.id.videoView);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a CardView for this cast, which is checked only after all four
            // children have been found.
            return new ItemTemplateDetailMediaBinding((CardView) rootView, ivCover,
                    pbVideoLoading, shimmerCover, videoView);
        }
        // The numeric id is turned into its resource name so the exception shows which child the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
