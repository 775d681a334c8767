/*
 * Binds the dialog_hw_insufficient_points layout: a ConstraintLayout root with an inner panel, a
 * close image, a point row and title, content, balance and recharge text views. The inflate
 * overloads build the tree and hand it to bind. bind finds each child in a fixed order and throws
 * a NullPointerException naming the first absent ID. The root is exposed both through getRoot and
 * through the public root field.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHwInsufficientPointsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object stored in the root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutPoint;

    /**
     * A ConstraintLayout nested under the root, found by ID, distinct from root itself.
     */
    @NonNull
    public final ConstraintLayout panel;

    /**
     * Not looked up: bind fills it by casting the top view, so it always equals rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPointBalance;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvTitle;

    private DialogHwInsufficientPointsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout layoutPoint,
            @NonNull ConstraintLayout panel, @NonNull ConstraintLayout root,
            @NonNull TextView tvContent, @NonNull TextView tvPointBalance,
            @NonNull TextView tvRecharge, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutPoint = layoutPoint;
        this.panel = panel;
        this.root = root;
        this.tvContent = tvContent;
        this.tvPointBalance = tvPointBalance;
        this.tvRecharge = tvRecharge;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no parent layout params and is not attached.
     */
    @NonNull
    public static DialogHwInsufficientPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view afterwards only on request; a null parent with
     * attachToParent true makes addView throw.
     */
    @NonNull
    public static DialogHwInsufficientPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hw_insufficient_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHwInsufficientPointsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the message after the block names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layoutPoint;
            LinearLayout layoutPoint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPoint == null) {
                break missingId;
            }

            id = R.id.panel;
            ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            // The root needs no lookup, since it is the view passed in; this cast comes after
            // three lookups, so a root of the wrong class fails here only when ivClose,
            // layoutPoint and panel were found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Lookups stop at the first null: with layoutPoint and tvPointBalance both absent,
            // only layoutPoint is reported.
            id = R.id.tvPointBalance;
            TextView tvPointBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPointBalance == null) {
                break missingId;
            }

            id = R.id.tvRecharge;
            TextView tvRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogHwInsufficientPointsBinding((ConstraintLayout) rootView, ivClose,
                    layoutPoint, panel, root, tvContent, tvPointBalance, tvRecharge, tvTitle);
        }
        // Reached only through a break; getResourceName yields package:id/name for the ID left in
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
