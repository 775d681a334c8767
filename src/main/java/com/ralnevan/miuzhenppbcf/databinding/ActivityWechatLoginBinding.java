/*
 * Binds the activity_wechat_login layout by resolving nine child views and keeping them as public
 * final fields beside the private root ConstraintLayout. The nine are the btnSmsLogin and
 * btnWechatLogin views, the agreement row and its tick image, the avatar and logo images, and
 * three text labels. inflate builds the layout from a LayoutInflater and passes it to bind, and
 * bind can also be called alone on an already inflated view. Every field is non-null once an
 * instance exists, because the only constructor is private and is reached only after every lookup
 * succeeds.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class ActivityWechatLoginBinding implements ViewBinding {
    public final TextView btnSmsLogin;
    public final LinearLayout btnWechatLogin;
    public final ImageView imSelect;
    public final ImageView ivAvatar;
    public final ImageView ivLogo;
    public final LinearLayout layoutAgreement;
    /**
     * getRoot returns this field. It is the same object passed to bind, cast to ConstraintLayout,
     * so a root of any other type makes bind throw ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView tvAgreement;
    public final TextView tvAppName;
    public final TextView tvSubtitle;

    private ActivityWechatLoginBinding(ConstraintLayout rootView, TextView btnSmsLogin, LinearLayout btnWechatLogin, ImageView imSelect, ImageView ivAvatar, ImageView ivLogo, LinearLayout layoutAgreement, TextView tvAgreement, TextView tvAppName, TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnSmsLogin = btnSmsLogin;
        this.btnWechatLogin = btnWechatLogin;
        this.imSelect = imSelect;
        this.ivAvatar = ivAvatar;
        this.ivLogo = ivLogo;
        this.layoutAgreement = layoutAgreement;
        this.tvAgreement = tvAgreement;
        this.tvAppName = tvAppName;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWechatLoginBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root gets no layout params from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityWechatLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated layout rather than parent. When
        // attachToParent is true the view is added afterwards, and parent must then be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWechatLoginBinding bind(View rootView) {
        // id always holds the ID of the lookup being tried, so when the chain breaks the exception
        // names the first missing view. For example, if btnSmsLogin and btnWechatLogin are found
        // but imSelect is not, id is R.id.imSelect at the throw.
        int id = R.id.btnSmsLogin;
        TextView btnSmsLogin = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnSmsLogin);
        if (btnSmsLogin != null) {
            id = R.id.btnWechatLogin;
            LinearLayout btnWechatLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnWechatLogin);
            if (btnWechatLogin != null) {
                id = R.id.imSelect;
                ImageView imSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imSelect);
                if (imSelect != null) {
                    id = R.id.ivAvatar;
                    ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
                    if (ivAvatar != null) {
                        id = R.id.ivLogo;
                        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogo);
                        if (ivLogo != null) {
                            id = R.id.layoutAgreement;
                            LinearLayout layoutAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutAgreement);
                            if (layoutAgreement != null) {
                                id = R.id.tvAgreement;
                                TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAgreement);
                                if (tvAgreement != null) {
                                    id = R.id.tvAppName;
                                    TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAppName);
                                    if (tvAppName != null) {
                                        id = R.id.tvSubtitle;
                                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
                                        if (tvSubtitle != null) {
                                            return new ActivityWechatLoginBinding((ConstraintLayout) rootView, btnSmsLogin, btnWechatLogin, imSelect, ivAvatar, ivLogo, layoutAgreement, tvAgreement, tvAppName, tvSubtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form, so in that example the message
        // is "Missing required view with ID: " followed by a name ending in id/imSelect.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
