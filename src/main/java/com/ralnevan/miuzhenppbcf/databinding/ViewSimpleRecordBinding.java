/*
 * Binds a recording layout rooted in a ConstraintLayout to a Group, three image views, four text
 * views and a VoiceWaveView. The inflate overloads build the tree and call bind, which finds the
 * nine children in order and throws at the first one that is missing, so a returned binding has
 * every field set and non-null. The fields are final and assigned once in the private constructor.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.view.VoiceWaveView;

import androidx.viewbinding.ViewBinding;

/// Documented class that represents the contents of `view_simple_record.xml`.
///
/// Used internally by view binding to obtain references to the view instances.
public final class ViewSimpleRecordBinding
implements ViewBinding {
    @NonNull
    /// Holds a reference to the root view in the binding hierarchy.
    private final ConstraintLayout rootView;

    /**
     * Group is a ConstraintLayout helper that applies its visibility to the views the layout lists
     * in it, so changing grop's visibility can show or hide several views at once.
     */
    @NonNull
    /// Exposes the view identified by `R.id.grop`.
    public final Group grop;

    @NonNull
    /// Exposes the view identified by `R.id.ivConfirmIcon`.
    public final ImageView ivConfirmIcon;

    @NonNull
    /// Exposes the view identified by `R.id.ivRecord`.
    public final ImageView ivRecord;

    @NonNull
    /// Exposes the view identified by `R.id.ivResetIcon`.
    public final ImageView ivResetIcon;

    @NonNull
    /// Exposes the view identified by `R.id.tvConfirm`.
    public final TextView tvConfirm;

    @NonNull
    /// Exposes the view identified by `R.id.tvRecordHint`.
    public final TextView tvRecordHint;

    @NonNull
    /// Exposes the view identified by `R.id.tvReset`.
    public final TextView tvReset;

    @NonNull
    /// Exposes the view identified by `R.id.tvTimer`.
    public final TextView tvTimer;

    /**
     * bind casts the found view to VoiceWaveView, so the layout must declare that class for this
     * id.
     */
    @NonNull
    /// Exposes the view identified by `R.id.waveView`.
    public final VoiceWaveView waveView;

    /**
     * Called only from bind after all nine lookups succeed, with arguments in lookup order.
     */
    private ViewSimpleRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Group grop,
            @NonNull ImageView ivConfirmIcon, @NonNull ImageView ivRecord,
            @NonNull ImageView ivResetIcon, @NonNull TextView tvConfirm,
            @NonNull TextView tvRecordHint, @NonNull TextView tvReset, @NonNull TextView tvTimer,
            @NonNull VoiceWaveView waveView) {
        this.rootView = rootView;
        this.grop = grop;
        this.ivConfirmIcon = ivConfirmIcon;
        this.ivRecord = ivRecord;
        this.ivResetIcon = ivResetIcon;
        this.tvConfirm = tvConfirm;
        this.tvRecordHint = tvRecordHint;
        this.tvReset = tvReset;
        this.tvTimer = tvTimer;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant ConstraintLayout return type spares callers a cast.
        return rootView;
    }

    @NonNull
    public static ViewSimpleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimpleRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false gives the root layout params for that parent without adding
        // it; the addView below does the attaching.
        View root = inflater.inflate(R.layout.view_simple_record, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimpleRecordBinding bind(@NonNull View rootView) {
        // Any missing view jumps out of the block with its id kept for the error message.
        int id;
        // id is set before each lookup, in the order grop, ivConfirmIcon, ivRecord, ivResetIcon,
        // the four text views, then waveView. For example, if grop and ivConfirmIcon are found but
        // ivRecord is not, id holds R.id.ivRecord at the break and the remaining six lookups are
        // skipped.
        missingId: {
            id = R.id.grop;
            // A Group is a View, so it is found like any other child; a view of another class with
            // this id fails the cast with a ClassCastException.
            Group grop = (Group) ViewBindings.findChildViewById(rootView, R.id.grop);
            if (grop == null) {
                break missingId;
            }

            id = R.id.ivConfirmIcon;
            ImageView ivConfirmIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivConfirmIcon);
            if (ivConfirmIcon == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRecord);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.ivResetIcon;
            ImageView ivResetIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivResetIcon);
            if (ivResetIcon == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvRecordHint;
            TextView tvRecordHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRecordHint);
            if (tvRecordHint == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReset);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTimer);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.waveView;
            VoiceWaveView waveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, R.id.waveView);
            if (waveView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine children have been found,
            // so a root of another class fails here.
            return new ViewSimpleRecordBinding((ConstraintLayout) rootView, grop, ivConfirmIcon,
                    ivRecord, ivResetIcon, tvConfirm, tvRecordHint, tvReset, tvTimer, waveView);
        }
        // The kept id becomes its resource name so the exception names the first child that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
