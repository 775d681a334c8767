/*
 * Binds the dialog_detainment layout, a FrameLayout root holding a content ConstraintLayout with a
 * banner, close and agreement-check images, price and agreement rows, and several text views. The
 * inflate overloads build the layout and delegate to bind. bind resolves all fourteen children in
 * a fixed order and builds the instance only when every one is present. If any is absent, it
 * throws a NullPointerException naming that ID, so callers can use every field without null
 * checks.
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

import androidx.viewbinding.ViewBinding;

public final class DialogDetainmentBinding implements ViewBinding {
    /**
     * Top view of the tree; unlike most dialogs here it is a FrameLayout, and bind casts to that
     * class.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a TextView even though its ID reads like a button, so click handling goes through
     * the View listener methods.
     */
    @NonNull
    public final TextView btnStartTrial;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivAgreementCheck;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTopBanner;

    @NonNull
    public final LinearLayout llAgreementContainer;

    @NonNull
    public final LinearLayout llPriceContainer;

    @NonNull
    public final TextView tvBenefitDesc;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvPriceValue;

    @NonNull
    public final TextView tvPrivilegeDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvXy;

    /**
     * Private, so instances come only from bind, which passes in views it has already found and
     * checked for null.
     */
    private DialogDetainmentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnStartTrial, @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivAgreementCheck, @NonNull ImageView ivClose,
            @NonNull ImageView ivTopBanner, @NonNull LinearLayout llAgreementContainer,
            @NonNull LinearLayout llPriceContainer, @NonNull TextView tvBenefitDesc,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPriceSymbol,
            @NonNull TextView tvPriceValue, @NonNull TextView tvPrivilegeDesc,
            @NonNull TextView tvTitle, @NonNull TextView tvXy) {
        this.rootView = rootView;
        this.btnStartTrial = btnStartTrial;
        this.clContent = clContent;
        this.ivAgreementCheck = ivAgreementCheck;
        this.ivClose = ivClose;
        this.ivTopBanner = ivTopBanner;
        this.llAgreementContainer = llAgreementContainer;
        this.llPriceContainer = llPriceContainer;
        this.tvBenefitDesc = tvBenefitDesc;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvPriceValue = tvPriceValue;
        this.tvPrivilegeDesc = tvPrivilegeDesc;
        this.tvTitle = tvTitle;
        this.tvXy = tvXy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the inflated view gets no parent layout params and is left
     * detached.
     */
    @NonNull
    public static DialogDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView separately keeps the returned root as the
     * inflated view itself; a null parent with attachToParent true fails on addView.
     */
    @NonNull
    public static DialogDetainmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_detainment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDetainmentBinding bind(@NonNull View rootView) {
        // Records the ID currently being looked up so the code after the labeled block knows which
        // view was missing.
        int id;
        missingId: {
            // Lookups run in the order written and stop at the first null, so with both ivClose
            // and tvXy absent only ivClose is reported.
            id = R.id.btnStartTrial;
            TextView btnStartTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnStartTrial == null) {
                break missingId;
            }

            id = R.id.clContent;
            // Each result is cast to its declared widget class; a view with this ID but a
            // different class throws ClassCastException here instead of the missing-ID error.
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.ivAgreementCheck;
            ImageView ivAgreementCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAgreementCheck == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivTopBanner;
            ImageView ivTopBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBanner == null) {
                break missingId;
            }

            id = R.id.llAgreementContainer;
            LinearLayout llAgreementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAgreementContainer == null) {
                break missingId;
            }

            id = R.id.llPriceContainer;
            LinearLayout llPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPriceContainer == null) {
                break missingId;
            }

            id = R.id.tvBenefitDesc;
            TextView tvBenefitDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitDesc == null) {
                break missingId;
            }

            id = R.id.tvOriginalPrice;
            TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceSymbol;
            TextView tvPriceSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSymbol == null) {
                break missingId;
            }

            id = R.id.tvPriceValue;
            TextView tvPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceValue == null) {
                break missingId;
            }

            id = R.id.tvPrivilegeDesc;
            TextView tvPrivilegeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvXy;
            TextView tvXy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXy == null) {
                break missingId;
            }

            // The root is cast only at this point, so a top view that is not a FrameLayout fails
            // after all fourteen children were found.
            return new DialogDetainmentBinding((FrameLayout) rootView, btnStartTrial, clContent,
                    ivAgreementCheck, ivClose, ivTopBanner, llAgreementContainer, llPriceContainer,
                    tvBenefitDesc, tvOriginalPrice, tvPriceSymbol, tvPriceValue, tvPrivilegeDesc,
                    tvTitle, tvXy);
        }
        // Runs only after a break, with id left at the first view that was not found;
        // getResourceName turns it into package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
