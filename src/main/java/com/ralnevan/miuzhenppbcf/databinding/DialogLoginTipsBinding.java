/*
 * Wraps the dialog_login_tips layout, which has a ConstraintLayout root, and exposes four
 * TextViews as final fields. Callers either inflate it, which hands the new root to bind, or call
 * bind on an existing view. bind resolves the four IDs in field order and throws a
 * NullPointerException for the first one it cannot find.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 登录提示弹框的viewBinding类
 */
public final class DialogLoginTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has been checked against null.
     */
    private DialogLoginTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
                                   @NonNull TextView tvNo, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNo = tvNo;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the inflated root receives no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and returns the layout root; when attachToParent is true it
        // is added to parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_login_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is overwritten before each lookup, so the error path below reports exactly the ID
            // that came back null.
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvNo;
            TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogLoginTipsBinding((ConstraintLayout) rootView, tvContent, tvNo, tvOk,
                    tvTitle);
        }
        // Turns the numeric ID into its package-qualified resource name for the exception text,
        // such as one ending in id/tvOk when tvOk was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
