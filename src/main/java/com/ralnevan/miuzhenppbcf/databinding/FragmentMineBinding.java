package com.ralnevan.miuzhenppbcf.databinding;

import util.GlideImageEngine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevan.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds direct references to the thirty child views of the fragment_mine layout plus its root.
 * Every child is required, and every field is set once in the private constructor.
 */
public final class FragmentMineBinding implements ViewBinding {

    public final ImageView btnOpenAMembership;

    /**
     * This is a child looked up by R.id.constraintLayout, not the root. The root is held
     * separately in rootView.
     */
    public final ConstraintLayout constraintLayout;

    public final ImageView crown;

    public final FrameLayout flWorksContent;

    public final ImageView ivAvatarVipFrame;

    public final LinearLayout llAllWorks;

    public final LinearLayout llCustomerService;

    public final LinearLayout llMoreSettings;

    public final LinearLayout llOtherPanel;

    public final LinearLayout llStarCoins;

    public final LinearLayout llWorksEmpty;

    public final MagicIndicator magicIndicator;

    public final ConstraintLayout memberTags;

    public final LinearLayout mineTabs;

    public final RoundedImageView rImg;

    /**
     * Kept private and exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView tvContent;

    public final TextView tvCustomerServiceHotline;

    public final TextView tvImageTab;

    public final TextView tvName;

    public final TextView tvOtherTitle;

    public final TextView tvStarCoins;

    public final TextView tvVideoTab;

    public final TextView tvVipSubtitle;

    /**
     * Despite the tv prefix this field is an ImageView. The cast in bind must match the element
     * type in fragment_mine, or it throws ClassCastException.
     */
    public final ImageView tvVipTitle;

    public final TextView tvVipTrial;

    public final TextView tvWorksTip;

    public final TextView tvWorksTitle;

    /**
     * viewPager and vpWorksPreview are different classes (ViewPager and ViewPager2), so each ID
     * must point at an element of its own type.
     */
    public final ViewPager viewPager;

    public final ViewPager2 vpWorksPreview;

    public final ConstraintLayout worksTabRow;

    /**
     * Arguments are positional, and many share a type: eleven TextViews, seven LinearLayouts, four
     * ImageViews and four ConstraintLayouts counting the root. A swapped argument compiles without
     * error and binds the wrong view, so the call in bind must follow this exact order.
     */
    private FragmentMineBinding(ConstraintLayout rootView, ImageView btnOpenAMembership, ConstraintLayout constraintLayout, ImageView crown, FrameLayout flWorksContent, ImageView ivAvatarVipFrame, LinearLayout llAllWorks, LinearLayout llCustomerService, LinearLayout llMoreSettings, LinearLayout llOtherPanel, LinearLayout llStarCoins, LinearLayout llWorksEmpty, MagicIndicator magicIndicator, ConstraintLayout memberTags, LinearLayout mineTabs, RoundedImageView rImg, TextView tvContent, TextView tvCustomerServiceHotline, TextView tvImageTab, TextView tvName, TextView tvOtherTitle, TextView tvStarCoins, TextView tvVideoTab, TextView tvVipSubtitle, ImageView tvVipTitle, TextView tvVipTrial, TextView tvWorksTip, TextView tvWorksTitle, ViewPager viewPager, ViewPager2 vpWorksPreview, ConstraintLayout worksTabRow) {
        this.rootView = rootView;
        this.btnOpenAMembership = btnOpenAMembership;
        this.constraintLayout = constraintLayout;
        this.crown = crown;
        this.flWorksContent = flWorksContent;
        this.ivAvatarVipFrame = ivAvatarVipFrame;
        this.llAllWorks = llAllWorks;
        this.llCustomerService = llCustomerService;
        this.llMoreSettings = llMoreSettings;
        this.llOtherPanel = llOtherPanel;
        this.llStarCoins = llStarCoins;
        this.llWorksEmpty = llWorksEmpty;
        this.magicIndicator = magicIndicator;
        this.memberTags = memberTags;
        this.mineTabs = mineTabs;
        this.rImg = rImg;
        this.tvContent = tvContent;
        this.tvCustomerServiceHotline = tvCustomerServiceHotline;
        this.tvImageTab = tvImageTab;
        this.tvName = tvName;
        this.tvOtherTitle = tvOtherTitle;
        this.tvStarCoins = tvStarCoins;
        this.tvVideoTab = tvVideoTab;
        this.tvVipSubtitle = tvVipSubtitle;
        this.tvVipTitle = tvVipTitle;
        this.tvVipTrial = tvVipTrial;
        this.tvWorksTip = tvWorksTip;
        this.tvWorksTitle = tvWorksTitle;
        this.viewPager = viewPager;
        this.vpWorksPreview = vpWorksPreview;
        this.worksTabRow = worksTabRow;
    }

    /**
     * Looks up each child in the same order as the fields and stops at the first null. Each cast
     * must match the type declared in the layout; a mismatch throws ClassCastException instead of
     * the missing-view message.
     */
    public static FragmentMineBinding bind(View view) {
        // id is updated before every lookup so that, on failure, it holds the ID that came back
        // null.
        int id = R.id.btnOpenAMembership;
        ImageView btnOpenAMembership = (ImageView) GlideImageEngine.findChildViewById(R.id.btnOpenAMembership, view);
        if (btnOpenAMembership != null) {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) GlideImageEngine.findChildViewById(R.id.constraintLayout, view);
            if (constraintLayout != null) {
                id = R.id.crown;
                ImageView crown = (ImageView) GlideImageEngine.findChildViewById(R.id.crown, view);
                if (crown != null) {
                    id = R.id.flWorksContent;
                    FrameLayout flWorksContent = (FrameLayout) GlideImageEngine.findChildViewById(R.id.flWorksContent, view);
                    if (flWorksContent != null) {
                        id = R.id.ivAvatarVipFrame;
                        ImageView ivAvatarVipFrame = (ImageView) GlideImageEngine.findChildViewById(R.id.ivAvatarVipFrame, view);
                        if (ivAvatarVipFrame != null) {
                            id = R.id.llAllWorks;
                            LinearLayout llAllWorks = (LinearLayout) GlideImageEngine.findChildViewById(R.id.llAllWorks, view);
                            if (llAllWorks != null) {
                                id = R.id.llCustomerService;
                                LinearLayout llCustomerService = (LinearLayout) GlideImageEngine.findChildViewById(R.id.llCustomerService, view);
                                if (llCustomerService != null) {
                                    id = R.id.llMoreSettings;
                                    LinearLayout llMoreSettings = (LinearLayout) GlideImageEngine.findChildViewById(R.id.llMoreSettings, view);
                                    if (llMoreSettings != null) {
                                        id = R.id.llOtherPanel;
                                        LinearLayout llOtherPanel = (LinearLayout) GlideImageEngine.findChildViewById(R.id.llOtherPanel, view);
                                        if (llOtherPanel != null) {
                                            id = R.id.llStarCoins;
                                            LinearLayout llStarCoins = (LinearLayout) GlideImageEngine.findChildViewById(R.id.llStarCoins, view);
                                            if (llStarCoins != null) {
                                                id = R.id.llWorksEmpty;
                                                LinearLayout llWorksEmpty = (LinearLayout) GlideImageEngine.findChildViewById(R.id.llWorksEmpty, view);
                                                if (llWorksEmpty != null) {
                                                    id = R.id.magicIndicator;
                                                    MagicIndicator magicIndicator = (MagicIndicator) GlideImageEngine.findChildViewById(R.id.magicIndicator, view);
                                                    if (magicIndicator != null) {
                                                        id = R.id.memberTags;
                                                        ConstraintLayout memberTags = (ConstraintLayout) GlideImageEngine.findChildViewById(R.id.memberTags, view);
                                                        if (memberTags != null) {
                                                            id = R.id.mineTabs;
                                                            LinearLayout mineTabs = (LinearLayout) GlideImageEngine.findChildViewById(R.id.mineTabs, view);
                                                            if (mineTabs != null) {
                                                                id = R.id.rImg;
                                                                RoundedImageView rImg = (RoundedImageView) GlideImageEngine.findChildViewById(R.id.rImg, view);
                                                                if (rImg != null) {
                                                                    id = R.id.tvContent;
                                                                    TextView tvContent = (TextView) GlideImageEngine.findChildViewById(R.id.tvContent, view);
                                                                    if (tvContent != null) {
                                                                        id = R.id.tvCustomerServiceHotline;
                                                                        TextView tvCustomerServiceHotline = (TextView) GlideImageEngine.findChildViewById(R.id.tvCustomerServiceHotline, view);
                                                                        if (tvCustomerServiceHotline != null) {
                                                                            id = R.id.tvImageTab;
                                                                            TextView tvImageTab = (TextView) GlideImageEngine.findChildViewById(R.id.tvImageTab, view);
                                                                            if (tvImageTab != null) {
                                                                                id = R.id.tvName;
                                                                                TextView tvName = (TextView) GlideImageEngine.findChildViewById(R.id.tvName, view);
                                                                                if (tvName != null) {
                                                                                    id = R.id.tvOtherTitle;
                                                                                    TextView tvOtherTitle = (TextView) GlideImageEngine.findChildViewById(R.id.tvOtherTitle, view);
                                                                                    if (tvOtherTitle != null) {
                                                                                        id = R.id.tvStarCoins;
                                                                                        TextView tvStarCoins = (TextView) GlideImageEngine.findChildViewById(R.id.tvStarCoins, view);
                                                                                        if (tvStarCoins != null) {
                                                                                            id = R.id.tvVideoTab;
                                                                                            TextView tvVideoTab = (TextView) GlideImageEngine.findChildViewById(R.id.tvVideoTab, view);
                                                                                            if (tvVideoTab != null) {
                                                                                                id = R.id.tvVipSubtitle;
                                                                                                TextView tvVipSubtitle = (TextView) GlideImageEngine.findChildViewById(R.id.tvVipSubtitle, view);
                                                                                                if (tvVipSubtitle != null) {
                                                                                                    id = R.id.tvVipTitle;
                                                                                                    // The cast here is to ImageView, matching the field
                                                                                                    // type rather than the name.
                                                                                                    ImageView tvVipTitle = (ImageView) GlideImageEngine.findChildViewById(R.id.tvVipTitle, view);
                                                                                                    if (tvVipTitle != null) {
                                                                                                        id = R.id.tvVipTrial;
                                                                                                        TextView tvVipTrial = (TextView) GlideImageEngine.findChildViewById(R.id.tvVipTrial, view);
                                                                                                        if (tvVipTrial != null) {
                                                                                                            id = R.id.tvWorksTip;
                                                                                                            TextView tvWorksTip = (TextView) GlideImageEngine.findChildViewById(R.id.tvWorksTip, view);
                                                                                                            if (tvWorksTip != null) {
                                                                                                                id = R.id.tvWorksTitle;
                                                                                                                TextView tvWorksTitle = (TextView) GlideImageEngine.findChildViewById(R.id.tvWorksTitle, view);
                                                                                                                if (tvWorksTitle != null) {
                                                                                                                    id = R.id.viewPager;
                                                                                                                    ViewPager viewPager = (ViewPager) GlideImageEngine.findChildViewById(R.id.viewPager, view);
                                                                                                                    if (viewPager != null) {
                                                                                                                        id = R.id.vpWorksPreview;
                                                                                                                        ViewPager2 vpWorksPreview = (ViewPager2) GlideImageEngine.findChildViewById(R.id.vpWorksPreview, view);
                                                                                                                        if (vpWorksPreview != null) {
                                                                                                                            id = R.id.worksTabRow;
                                                                                                                            ConstraintLayout worksTabRow = (ConstraintLayout) GlideImageEngine.findChildViewById(R.id.worksTabRow, view);
                                                                                                                            if (worksTabRow != null) {
                                                                                                                                // The root is cast only after every child has been
                                                                                                                                // found, so a root that is not a ConstraintLayout
                                                                                                                                // fails here and not earlier.
                                                                                                                                return new FragmentMineBinding((ConstraintLayout) view, btnOpenAMembership, constraintLayout, crown, flWorksContent, ivAvatarVipFrame, llAllWorks, llCustomerService, llMoreSettings, llOtherPanel, llStarCoins, llWorksEmpty, magicIndicator, memberTags, mineTabs, rImg, tvContent, tvCustomerServiceHotline, tvImageTab, tvName, tvOtherTitle, tvStarCoins, tvVideoTab, tvVipSubtitle, tvVipTitle, tvVipTrial, tvWorksTip, tvWorksTitle, viewPager, vpWorksPreview, worksTabRow);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns id into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, the inflated root gets no LayoutParams from a parent.
     */
    public static FragmentMineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToParent true would return the parent instead of the layout's root, so
     * the root is inflated detached and added by hand. viewGroup must be non-null when
     * attachToParent is true.
     */
    public static FragmentMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the concrete ConstraintLayout type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
