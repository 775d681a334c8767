/*
 * View binding for the dialog_upload_image layout, with a close icon and text views for album,
 * camera, title and content. bind finds six required children under the root and returns typed
 * references, or throws naming the first missing one; inflate creates the layout first and then
 * binds it. calBack and getRoot both return the root itself.
 */
package com.belnevel.common.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogUploadImageBinding implements ViewBinding {
    public final ConstraintLayout calBack;
    public final ConstraintLayout calView;
    private final ConstraintLayout rootView;
    public final ImageView imClose;
    public final TextView tvAlbum;
    public final TextView tvContent;
    public final TextView tvOpenCamera;
    public final TextView tvTitle;

    private DialogUploadImageBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.calBack = constraintLayout2;
        this.calView = constraintLayout3;
        this.imClose = imageView;
        this.tvAlbum = textView;
        this.tvContent = textView2;
        this.tvOpenCamera = textView3;
        this.tvTitle = textView4;
    }

    public static DialogUploadImageBinding bind(View view) {
        String str;
        // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
        // rather than the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Children are checked in the order calView, imClose, tvAlbum, tvContent, tvOpenCamera,
        // tvTitle; each step sets id first, so if imClose is absent the nested checks stop there
        // and id is R.id.imClose.
        int id = R.id.calView;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.calView);
        if (constraintLayout2 != null) {
            id = R.id.imClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imClose);
            if (imageView != null) {
                id = R.id.tvAlbum;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAlbum);
                if (textView != null) {
                    id = R.id.tvContent;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                    if (textView2 != null) {
                        id = R.id.tvOpenCamera;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOpenCamera);
                        if (textView3 != null) {
                            id = R.id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                            if (textView4 != null) {
                                return new DialogUploadImageBinding(constraintLayout, constraintLayout, constraintLayout2, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; success returns from inside the nested checks.
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static DialogUploadImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogUploadImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the inflater build layout params for the root without attaching
        // it; addView attaches it only when requested, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_upload_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
