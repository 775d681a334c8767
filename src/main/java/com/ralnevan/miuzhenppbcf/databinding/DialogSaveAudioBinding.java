/*
 * Binds the dialog_save_audio layout under a ConstraintLayout root, exposing one Button, one
 * EditText, one ImageView and one TextView. inflate and bind follow one path. The layout is
 * inflated without attaching and is optionally added to a parent. Then bind resolves each child
 * and throws a NullPointerException naming the first missing ID.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 保存音频弹框的viewBinding类
 */
public final class DialogSaveAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnTry;

    /**
     * The binding only holds the field; reading or checking its text is left to the code that uses
     * this class.
     */
    @NonNull
    public final EditText edAudio;

    @NonNull
    public final ImageView imClose;

    @NonNull
    public final TextView title;

    /**
     * Assigns views that bind has already checked; nothing here can fail.
     */
    private DialogSaveAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTry,
                                   @NonNull EditText edAudio, @NonNull ImageView imClose, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnTry = btnTry;
        this.edAudio = edAudio;
        this.imClose = imClose;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; with attachToParent
        // true and no parent, the addView call below throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_save_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveAudioBinding bind(@NonNull View rootView) {
        int id;
        // The lookups inside run top to bottom. The first null lookup breaks out with id pointing
        // at that view, and the return is skipped.
        missingId:
        {
            id = R.id.btnTry;
            Button btnTry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnTry == null) {
                break missingId;
            }

            id = R.id.edAudio;
            EditText edAudio = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edAudio == null) {
                break missingId;
            }

            id = R.id.imClose;
            ImageView imClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imClose == null) {
                break missingId;
            }

            // The field is named title and its ID is R.id.title; as the last lookup, it is checked
            // only when the other three were found.
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogSaveAudioBinding((ConstraintLayout) rootView, btnTry, edAudio, imClose,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
