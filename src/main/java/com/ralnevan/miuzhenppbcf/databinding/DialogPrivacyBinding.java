/*
 * Gives dialog code typed access to nine child views of the dialog_privacy layout: a Button, an
 * ImageView, a nested ConstraintLayout and six TextViews. inflate creates the hierarchy and then
 * calls bind. bind finds each child in field order and stops with a NullPointerException naming
 * the first missing ID. Only when every child is found does bind run the private constructor.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 隐私政策弹框的viewBinding类
 */
public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAgree;

    /**
     * Typed as TextView, so the view with ID btn_decline must be a TextView or a subclass, or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnDecline;

    @NonNull
    public final ImageView ivClose;

    /**
     * A ConstraintLayout found among the root's descendants, and so a different view from
     * rootView, although rootView is a ConstraintLayout too.
     */
    @NonNull
    public final ConstraintLayout privacyDialog;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMsg1;

    @NonNull
    public final TextView tvMsg2;

    @NonNull
    public final TextView tvMsg3;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes ten parameters in the same order as the fields. bind passes them by position, so
     * reordering them here means changing the call in bind too.
     */
    private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
                                 @NonNull TextView btnDecline, @NonNull ImageView ivClose,
                                 @NonNull ConstraintLayout privacyDialog, @NonNull TextView tvContent,
                                 @NonNull TextView tvMsg1, @NonNull TextView tvMsg2, @NonNull TextView tvMsg3,
                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDecline = btnDecline;
        this.ivClose = ivClose;
        this.privacyDialog = privacyDialog;
        this.tvContent = tvContent;
        this.tvMsg1 = tvMsg1;
        this.tvMsg2 = tvMsg2;
        this.tvMsg3 = tvMsg3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation gives back the layout's root, which bind casts to ConstraintLayout;
        // the attach step below needs parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Several layout IDs use underscores (btn_agree, iv_close, tv_content) while tvMsg1 to
            // tvMsg3 do not; each field is tied to its ID only by these lines.
            id = R.id.btn_agree;
            Button btnAgree = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_decline;
            TextView btnDecline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.privacy_dialog;
            // The search covers only the root's children and their descendants. If privacy_dialog
            // were the root's own ID, this lookup would return null and bind would throw.
            ConstraintLayout privacyDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (privacyDialog == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvMsg1;
            TextView tvMsg1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg1 == null) {
                break missingId;
            }

            id = R.id.tvMsg2;
            TextView tvMsg2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg2 == null) {
                break missingId;
            }

            id = R.id.tvMsg3;
            TextView tvMsg3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All nine lookups succeeded. Any earlier break skips this and the remaining lookups;
            // for example, a missing tvMsg2 leaves tvMsg3 and tv_title unchecked.
            return new DialogPrivacyBinding((ConstraintLayout) rootView, btnAgree, btnDecline,
                    ivClose, privacyDialog, tvContent, tvMsg1, tvMsg2, tvMsg3, tvTitle);
        }
        // id still holds the last ID tried, so the message names the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
