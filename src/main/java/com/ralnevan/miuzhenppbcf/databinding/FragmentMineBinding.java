/*
 * Binds the fragment_mine layout to thirty typed view fields plus its root. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the thirty children by ID in
 * alphabetical order of their names, one nested check per view, and gives up at the first lookup
 * that returns null. Only after all thirty succeed does it cast the root and call the private
 * constructor, so every field of a returned binding is non-null. The binding holds no other state;
 * its fields are set once and never changed.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevan.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineBinding implements ViewBinding {

    /**
     * Typed as ImageView; bind casts the view found under this ID to that type.
     */
    public final ImageView btnOpenAMembership;

    /**
     * A child found by the ID constraintLayout, and a separate field from rootView, even though
     * both are ConstraintLayouts.
     */
    public final ConstraintLayout constraintLayout;

    public final ImageView crown;

    /**
     * Like every public field here, it is final and is set only by the constructor, from a value
     * bind has already checked against null.
     */
    public final FrameLayout flWorksContent;

    public final ImageView ivAvatarVipFrame;

    public final LinearLayout llAllWorks;

    public final LinearLayout llCustomerService;

    public final LinearLayout llMoreSettings;

    public final LinearLayout llOtherPanel;

    public final LinearLayout llStarCoins;

    public final LinearLayout llWorksEmpty;

    /**
     * A MagicIndicator from the imported indicator library; bind casts to that class, so the
     * layout must declare it under this ID.
     */
    public final MagicIndicator magicIndicator;

    /**
     * One of four ConstraintLayout references the binding keeps, with constraintLayout,
     * worksTabRow and rootView.
     */
    public final ConstraintLayout memberTags;

    public final LinearLayout mineTabs;

    /**
     * A RoundedImageView from the imported library, not a plain ImageView, so the cast in bind
     * needs that exact class or a subclass.
     */
    public final RoundedImageView rImg;

    /**
     * The root passed to bind; private and exposed only through getRoot.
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
     * Held as an ImageView, and bind casts the view with ID tvVipTitle to ImageView.
     */
    public final ImageView tvVipTitle;

    public final TextView tvVipTrial;

    public final TextView tvWorksTip;

    public final TextView tvWorksTitle;

    /**
     * A ViewPager from androidx.viewpager, while vpWorksPreview below is a ViewPager2; the two are
     * different classes with different adapter APIs.
     */
    public final ViewPager viewPager;

    /**
     * Cast in bind to ViewPager2.
     */
    public final ViewPager2 vpWorksPreview;

    public final ConstraintLayout worksTabRow;

    /**
     * Takes the root plus thirty views in the fixed order bind passes them. Eleven parameters are
     * TextViews and seven are LinearLayouts, so swapping two of the same type still compiles and
     * binds the wrong view to a field; keep this order matched to the call in bind.
     */
    private FragmentMineBinding(ConstraintLayout rootView, ImageView btnOpenAMembership, ConstraintLayout constraintLayout, ImageView crown, FrameLayout flWorksContent, ImageView ivAvatarVipFrame, LinearLayout llAllWorks, LinearLayout llCustomerService, LinearLayout llMoreSettings, LinearLayout llOtherPanel, LinearLayout llStarCoins, LinearLayout llWorksEmpty, MagicIndicator magicIndicator, ConstraintLayout memberTags, LinearLayout mineTabs, RoundedImageView rImg, TextView tvContent, TextView tvCustomerServiceHotline, TextView tvImageTab, TextView tvName, TextView tvOtherTitle, TextView tvStarCoins, TextView tvVideoTab, TextView tvVipSubtitle, ImageView tvVipTitle, TextView tvVipTrial, TextView tvWorksTip, TextView tvWorksTitle, ViewPager viewPager, ViewPager2 vpWorksPreview, ConstraintLayout worksTabRow) {
        // The constructor only copies references; all null checks have already been done in bind.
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
     * Runs thirty lookups in a fixed alphabetical order. Success needs every one to return
     * non-null; the first null ends the search.
     */
    public static FragmentMineBinding bind(View view) {
        // id is reassigned before each lookup, so at the throw it names the lookup that returned
        // null. For example, if everything up to memberTags is found and mineTabs is not, id ends
        // as R.id.mineTabs.
        int id = R.id.btnOpenAMembership;
        // findChildViewById searches under the passed view; a missing ID yields null, which sends
        // control straight to the throw.
        ImageView btnOpenAMembership = (ImageView) ViewBindings.findChildViewById(view, R.id.btnOpenAMembership);
        if (btnOpenAMembership != null) {
            id = R.id.constraintLayout;
            // The ConstraintLayout with ID constraintLayout is looked up among the root's children
            // like any other view, so it is kept apart from the root.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
            if (constraintLayout != null) {
                id = R.id.crown;
                ImageView crown = (ImageView) ViewBindings.findChildViewById(view, R.id.crown);
                if (crown != null) {
                    id = R.id.flWorksContent;
                    FrameLayout flWorksContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flWorksContent);
                    if (flWorksContent != null) {
                        id = R.id.ivAvatarVipFrame;
                        ImageView ivAvatarVipFrame = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAvatarVipFrame);
                        if (ivAvatarVipFrame != null) {
                            id = R.id.llAllWorks;
                            LinearLayout llAllWorks = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAllWorks);
                            if (llAllWorks != null) {
                                id = R.id.llCustomerService;
                                LinearLayout llCustomerService = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCustomerService);
                                if (llCustomerService != null) {
                                    id = R.id.llMoreSettings;
                                    LinearLayout llMoreSettings = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMoreSettings);
                                    if (llMoreSettings != null) {
                                        id = R.id.llOtherPanel;
                                        LinearLayout llOtherPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOtherPanel);
                                        if (llOtherPanel != null) {
                                            id = R.id.llStarCoins;
                                            LinearLayout llStarCoins = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llStarCoins);
                                            if (llStarCoins != null) {
                                                id = R.id.llWorksEmpty;
                                                LinearLayout llWorksEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llWorksEmpty);
                                                if (llWorksEmpty != null) {
                                                    id = R.id.magicIndicator;
                                                    // A view with this ID but of another class would
                                                    // throw ClassCastException here, before the null
                                                    // check, rather than reaching the missing-view
                                                    // message.
                                                    MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.magicIndicator);
                                                    if (magicIndicator != null) {
                                                        id = R.id.memberTags;
                                                        ConstraintLayout memberTags = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.memberTags);
                                                        if (memberTags != null) {
                                                            id = R.id.mineTabs;
                                                            LinearLayout mineTabs = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mineTabs);
                                                            if (mineTabs != null) {
                                                                id = R.id.rImg;
                                                                // The cast demands a RoundedImageView; a plain
                                                                // ImageView under rImg would fail here.
                                                                RoundedImageView rImg = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.rImg);
                                                                if (rImg != null) {
                                                                    id = R.id.tvContent;
                                                                    TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                                                                    if (tvContent != null) {
                                                                        id = R.id.tvCustomerServiceHotline;
                                                                        TextView tvCustomerServiceHotline = (TextView) ViewBindings.findChildViewById(view, R.id.tvCustomerServiceHotline);
                                                                        if (tvCustomerServiceHotline != null) {
                                                                            id = R.id.tvImageTab;
                                                                            TextView tvImageTab = (TextView) ViewBindings.findChildViewById(view, R.id.tvImageTab);
                                                                            if (tvImageTab != null) {
                                                                                id = R.id.tvName;
                                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                                                                if (tvName != null) {
                                                                                    id = R.id.tvOtherTitle;
                                                                                    TextView tvOtherTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtherTitle);
                                                                                    if (tvOtherTitle != null) {
                                                                                        id = R.id.tvStarCoins;
                                                                                        TextView tvStarCoins = (TextView) ViewBindings.findChildViewById(view, R.id.tvStarCoins);
                                                                                        if (tvStarCoins != null) {
                                                                                            id = R.id.tvVideoTab;
                                                                                            TextView tvVideoTab = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoTab);
                                                                                            if (tvVideoTab != null) {
                                                                                                id = R.id.tvVipSubtitle;
                                                                                                TextView tvVipSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvVipSubtitle);
                                                                                                if (tvVipSubtitle != null) {
                                                                                                    id = R.id.tvVipTitle;
                                                                                                    // Cast to ImageView, matching the field's declared
                                                                                                    // type.
                                                                                                    ImageView tvVipTitle = (ImageView) ViewBindings.findChildViewById(view, R.id.tvVipTitle);
                                                                                                    if (tvVipTitle != null) {
                                                                                                        id = R.id.tvVipTrial;
                                                                                                        TextView tvVipTrial = (TextView) ViewBindings.findChildViewById(view, R.id.tvVipTrial);
                                                                                                        if (tvVipTrial != null) {
                                                                                                            id = R.id.tvWorksTip;
                                                                                                            TextView tvWorksTip = (TextView) ViewBindings.findChildViewById(view, R.id.tvWorksTip);
                                                                                                            if (tvWorksTip != null) {
                                                                                                                id = R.id.tvWorksTitle;
                                                                                                                TextView tvWorksTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvWorksTitle);
                                                                                                                if (tvWorksTitle != null) {
                                                                                                                    id = R.id.viewPager;
                                                                                                                    // The ViewPager and ViewPager2 lookups run in turn,
                                                                                                                    // so a layout missing both reports only viewPager.
                                                                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                                                                                    if (viewPager != null) {
                                                                                                                        id = R.id.vpWorksPreview;
                                                                                                                        ViewPager2 vpWorksPreview = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vpWorksPreview);
                                                                                                                        if (vpWorksPreview != null) {
                                                                                                                            id = R.id.worksTabRow;
                                                                                                                            // This is the thirtieth lookup; if it is the one
                                                                                                                            // missing, the twenty-nine views found before it are
                                                                                                                            // all discarded.
                                                                                                                            ConstraintLayout worksTabRow = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.worksTabRow);
                                                                                                                            if (worksTabRow != null) {
                                                                                                                                // The root is cast only here, after every child is
                                                                                                                                // found, so a root of another type passes all thirty
                                                                                                                                // checks and then throws ClassCastException.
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
        // Reached from any of the thirty failed checks; only the first missing ID in lookup order
        // appears in the message, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the caller adds the root to a container later.
     */
    public static FragmentMineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout with viewGroup as the parent for layout params and returns its binding,
     * adding the root to viewGroup first when attachToParent is true.
     */
    public static FragmentMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root instead of viewGroup,
        // which bind needs as its argument.
        View root = layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // A missing view throws here after the root may already have been added to viewGroup.
        return bind(root);
    }

    /**
     * Returns the root that bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
