/*
 * Binds a subscription-detail item layout rooted in a LinearLayout to typed references for its two
 * dividers, its card container and six text views. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each child by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. The private constructor runs only after
 * all nine children are found, so every public field of a returned binding is non-null and stays
 * fixed for the binding's lifetime.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/// Documented class that represents the contents of `item_subscription_detail.xml`.
///
/// Used internally by view binding to obtain references to the view instances.
public final class ItemSubscriptionDetailBinding
implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; the constructor stores the view
     * that bind received, cast to LinearLayout.
     */
    @NonNull
    /// Holds a reference to the root view in the binding hierarchy.
    private final LinearLayout rootView;

    @NonNull
    /// Exposes the view identified by `R.id.dividerOne`.
    public final View dividerOne;

    @NonNull
    /// Exposes the view identified by `R.id.dividerTwo`.
    public final View dividerTwo;

    @NonNull
    /// Exposes the view identified by `R.id.layoutCard`.
    public final LinearLayout layoutCard;

    @NonNull
    /// Exposes the view identified by `R.id.tvAction`.
    public final TextView tvAction;

    @NonNull
    /// Exposes the view identified by `R.id.tvChargeDate`.
    public final TextView tvChargeDate;

    @NonNull
    /// Exposes the view identified by `R.id.tvChargeLabel`.
    public final TextView tvChargeLabel;

    @NonNull
    /// Exposes the view identified by `R.id.tvGroupTitle`.
    public final TextView tvGroupTitle;

    @NonNull
    /// Exposes the view identified by `R.id.tvSubscribeDate`.
    public final TextView tvSubscribeDate;

    @NonNull
    /// Exposes the view identified by `R.id.tvSubscribeLabel`.
    public final TextView tvSubscribeLabel;

    /**
     * Only bind calls this, after every lookup has returned non-null, and its parameters follow
     * the lookup order in bind.
     */
    private ItemSubscriptionDetailBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerOne, @NonNull View dividerTwo,
            @NonNull LinearLayout layoutCard, @NonNull TextView tvAction,
            @NonNull TextView tvChargeDate, @NonNull TextView tvChargeLabel,
            @NonNull TextView tvGroupTitle, @NonNull TextView tvSubscribeDate,
            @NonNull TextView tvSubscribeLabel) {
        this.rootView = rootView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.layoutCard = layoutCard;
        this.tvAction = tvAction;
        this.tvChargeDate = tvChargeDate;
        this.tvChargeLabel = tvChargeLabel;
        this.tvGroupTitle = tvGroupTitle;
        this.tvSubscribeDate = tvSubscribeDate;
        this.tvSubscribeLabel = tvSubscribeLabel;
    }

    /**
     * The covariant LinearLayout return type lets callers use the root as a LinearLayout without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent-based layout
        // params and left unattached, and the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent without adding the view; any attaching happens below through addView.
        View root = inflater.inflate(R.layout.item_subscription_detail, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionDetailBinding bind(@NonNull View rootView) {
        // Any missing view jumps out of the block with its id kept for the error message.
        int id;
        // id is reassigned before each lookup, so on break it names the view that failed. For
        // example, if both dividers are found but layoutCard is not, the break leaves id equal to
        // R.id.layoutCard and the lookups for the text views never run.
        missingId: {
            id = R.id.dividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, R.id.dividerOne);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, R.id.dividerTwo);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.layoutCard;
            // The cast requires the view with this id to be a LinearLayout; a view of another
            // class fails here with a ClassCastException rather than the missing-view error.
            LinearLayout layoutCard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCard);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAction);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvChargeDate;
            TextView tvChargeDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChargeDate);
            if (tvChargeDate == null) {
                break missingId;
            }

            id = R.id.tvChargeLabel;
            TextView tvChargeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChargeLabel);
            if (tvChargeLabel == null) {
                break missingId;
            }

            id = R.id.tvGroupTitle;
            TextView tvGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGroupTitle);
            if (tvGroupTitle == null) {
                break missingId;
            }

            id = R.id.tvSubscribeDate;
            TextView tvSubscribeDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubscribeDate);
            if (tvSubscribeDate == null) {
                break missingId;
            }

            id = R.id.tvSubscribeLabel;
            TextView tvSubscribeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubscribeLabel);
            if (tvSubscribeLabel == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine children have been found, so a
            // root of another class fails at this point.
            return new ItemSubscriptionDetailBinding((LinearLayout) rootView, dividerOne,
                    dividerTwo, layoutCard, tvAction, tvChargeDate, tvChargeLabel, tvGroupTitle,
                    tvSubscribeDate, tvSubscribeLabel);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable, and throwing here means a binding with a null field is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
