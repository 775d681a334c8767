/*
 * Binds a home header layout rooted in a LinearLayout to sixteen child views: a banner container
 * and a Banner, several layout containers, a logo, four text views and five views whose ids start
 * with v_click. The inflate overloads create the tree and pass it to bind, which looks up each
 * child by id in the same order as the fields and throws at the first one that is absent, naming
 * it. The private constructor runs only after all sixteen are found, so no field of a returned
 * binding is null.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/// Documented class that represents the contents of `view_hw_home_header.xml`.
///
/// Used internally by view binding to obtain references to the view instances.
public final class ViewHwHomeHeaderBinding
implements ViewBinding {
    /**
     * Private and exposed through getRoot; the constructor stores the view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    /// Holds a reference to the root view in the binding hierarchy.
    private final LinearLayout rootView;

    @NonNull
    /// Exposes the view identified by `R.id.bannerContainer`.
    public final FrameLayout bannerContainer;

    @NonNull
    /// Exposes the view identified by `R.id.calVip`.
    public final LinearLayout calVip;

    @NonNull
    /// Exposes the view identified by `R.id.cardLipSync`.
    public final ConstraintLayout cardLipSync;

    @NonNull
    /// Exposes the view identified by `R.id.cardVideo`.
    public final ConstraintLayout cardVideo;

    @NonNull
    /// Exposes the view identified by `R.id.contentPanel`.
    public final LinearLayout contentPanel;

    @NonNull
    /// Exposes the view identified by `R.id.ivLogo`.
    public final ImageView ivLogo;

    @NonNull
    /// Exposes the view identified by `R.id.tvBannerTitle`.
    public final TextView tvBannerTitle;

    @NonNull
    /// Exposes the view identified by `R.id.tvHot`.
    public final TextView tvHot;

    @NonNull
    /// Exposes the view identified by `R.id.tvMgg`.
    public final TextView tvMgg;

    @NonNull
    /// Exposes the view identified by `R.id.tvTitle`.
    public final TextView tvTitle;

    @NonNull
    /// Exposes the view identified by `R.id.v_click_chat`.
    public final ImageView vClickChat;

    /**
     * Typed as a plain View, as is vClickVideoPortrait, so bind stores it without a cast and a
     * view of any class with this id is accepted.
     */
    @NonNull
    /// Exposes the view identified by `R.id.v_click_digital_human`.
    public final View vClickDigitalHuman;

    @NonNull
    /// Exposes the view identified by `R.id.v_click_image_portrait`.
    public final ImageView vClickImagePortrait;

    @NonNull
    /// Exposes the view identified by `R.id.v_click_photo_dance`.
    public final ImageView vClickPhotoDance;

    @NonNull
    /// Exposes the view identified by `R.id.v_click_video_portrait`.
    public final View vClickVideoPortrait;

    /**
     * bind casts the found view to Banner, so the layout must use that class for this id.
     */
    @NonNull
    /// Exposes the view identified by `R.id.vpBanner`.
    public final Banner vpBanner;

    /**
     * Parameter order matches the lookup order in bind, its only caller, and all seventeen
     * arguments are non-null by the time it runs.
     */
    private ViewHwHomeHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull LinearLayout calVip,
            @NonNull ConstraintLayout cardLipSync, @NonNull ConstraintLayout cardVideo,
            @NonNull LinearLayout contentPanel, @NonNull ImageView ivLogo,
            @NonNull TextView tvBannerTitle, @NonNull TextView tvHot, @NonNull TextView tvMgg,
            @NonNull TextView tvTitle, @NonNull ImageView vClickChat,
            @NonNull View vClickDigitalHuman, @NonNull ImageView vClickImagePortrait,
            @NonNull ImageView vClickPhotoDance, @NonNull View vClickVideoPortrait,
            @NonNull Banner vpBanner) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.calVip = calVip;
        this.cardLipSync = cardLipSync;
        this.cardVideo = cardVideo;
        this.contentPanel = contentPanel;
        this.ivLogo = ivLogo;
        this.tvBannerTitle = tvBannerTitle;
        this.tvHot = tvHot;
        this.tvMgg = tvMgg;
        this.tvTitle = tvTitle;
        this.vClickChat = vClickChat;
        this.vClickDigitalHuman = vClickDigitalHuman;
        this.vClickImagePortrait = vClickImagePortrait;
        this.vClickPhotoDance = vClickPhotoDance;
        this.vClickVideoPortrait = vClickVideoPortrait;
        this.vpBanner = vpBanner;
    }

    /**
     * The covariant LinearLayout return type spares callers a cast when they use the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHwHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHwHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create layout params for it without adding
        // the view, leaving the choice to attach to the addView below.
        View root = inflater.inflate(R.layout.view_hw_home_header, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHwHomeHeaderBinding bind(@NonNull View rootView) {
        // Any missing view jumps out of the block with its id kept for the error message.
        int id;
        // id is reassigned before each of the sixteen lookups, so whichever lookup returns null
        // leaves its own id for the message. For example, if the first nine are found but tvTitle
        // is not, id holds R.id.tvTitle when the break lands and the lookups for the v_click views
        // and vpBanner never run.
        missingId: {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.calVip;
            LinearLayout calVip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.calVip);
            if (calVip == null) {
                break missingId;
            }

            id = R.id.cardLipSync;
            // The cast requires a ConstraintLayout here; a view of another class with this id
            // throws a ClassCastException instead of the missing-view error.
            ConstraintLayout cardLipSync = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cardLipSync);
            if (cardLipSync == null) {
                break missingId;
            }

            id = R.id.cardVideo;
            ConstraintLayout cardVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cardVideo);
            if (cardVideo == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentPanel);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogo);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvBannerTitle;
            TextView tvBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBannerTitle);
            if (tvBannerTitle == null) {
                break missingId;
            }

            id = R.id.tvHot;
            TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHot);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tvMgg;
            TextView tvMgg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMgg);
            if (tvMgg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_click_chat;
            // Unlike the two plain-View v_click entries, this one is cast to ImageView, so the
            // layout must give it an ImageView or a subclass.
            ImageView vClickChat = (ImageView) ViewBindings.findChildViewById(rootView, R.id.v_click_chat);
            if (vClickChat == null) {
                break missingId;
            }

            id = R.id.v_click_digital_human;
            // No cast is made, so only the absence of this id can fail the lookup.
            View vClickDigitalHuman = ViewBindings.findChildViewById(rootView, R.id.v_click_digital_human);
            if (vClickDigitalHuman == null) {
                break missingId;
            }

            id = R.id.v_click_image_portrait;
            ImageView vClickImagePortrait = (ImageView) ViewBindings.findChildViewById(rootView, R.id.v_click_image_portrait);
            if (vClickImagePortrait == null) {
                break missingId;
            }

            id = R.id.v_click_photo_dance;
            ImageView vClickPhotoDance = (ImageView) ViewBindings.findChildViewById(rootView, R.id.v_click_photo_dance);
            if (vClickPhotoDance == null) {
                break missingId;
            }

            id = R.id.v_click_video_portrait;
            View vClickVideoPortrait = ViewBindings.findChildViewById(rootView, R.id.v_click_video_portrait);
            if (vClickVideoPortrait == null) {
                break missingId;
            }

            id = R.id.vpBanner;
            // As the last lookup, a layout missing vpBanner fails only after fifteen lookups have
            // succeeded.
            Banner vpBanner = (Banner) ViewBindings.findChildViewById(rootView, R.id.vpBanner);
            if (vpBanner == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all sixteen children have been found, so
            // a root of another class fails here.
            return new ViewHwHomeHeaderBinding((LinearLayout) rootView, bannerContainer,
                    calVip, cardLipSync, cardVideo, contentPanel, ivLogo, tvBannerTitle, tvHot,
                    tvMgg, tvTitle, vClickChat, vClickDigitalHuman, vClickImagePortrait,
                    vClickPhotoDance, vClickVideoPortrait, vpBanner);
        }
        // getResourceName turns the numeric id kept at the break into its full resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
