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

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/// Documented class that represents the contents of `view_home_labs.xml`.
///
/// Used internally by view binding to obtain references to the view instances.
public final class ViewHomeLabsBinding
implements ViewBinding {
    @NonNull
    /// Holds a reference to the root view in the binding hierarchy.
    private final ConstraintLayout rootView;

    @NonNull
    /// Exposes the view identified by `R.id.imIcon`.
    public final ImageView imIcon;

    @NonNull
    /// Exposes the view identified by `R.id.imPopular`.
    public final TextView imPopular;

    @NonNull
    /// Exposes the view identified by `R.id.tvMsg`.
    public final TextView tvMsg;

    /**
     * Private, so instances come only from bind, after all three views were found and cast.
     */
    private ViewHomeLabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imIcon,
            @NonNull TextView imPopular, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.imIcon = imIcon;
        this.imPopular = imPopular;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeLabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added to it explicitly.
     */
    @NonNull
    public static ViewHomeLabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_labs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeLabsBinding bind(@NonNull View rootView) {
        // Any missing view jumps out of the block with its id kept for the error message.
        int id;
        // Checks run in field order, so only the first missing id is reported.
        missingId: {
            id = R.id.imIcon;
            ImageView imIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imIcon);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.imPopular;
            // imPopular is cast to TextView, unlike imIcon. The layout must declare it as a
            // TextView or a subclass.
            TextView imPopular = (TextView) ViewBindings.findChildViewById(rootView, R.id.imPopular);
            if (imPopular == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
            if (tvMsg == null) {
                break missingId;
            }

            // rootView must be the ConstraintLayout root of view_home_labs.
            return new ViewHomeLabsBinding((ConstraintLayout) rootView, imIcon, imPopular,
                    tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
