/*
 * Binds the login layout: it resolves fifteen required child views by id under a ScrollView root
 * and keeps them in final public fields. inflate produces the tree without attaching it, adds it
 * to a parent only when asked, and then calls bind. bind runs the lookups in a fixed order and
 * builds the instance only after every one succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id, and the remaining ids are never checked.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Here the root is a ScrollView, so getRoot returns that type and bind casts the supplied view
   * to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * edPas and edPhoto are the two EditText fields. Bind casts both lookups to EditText.
   */
  @NonNull
  public final EditText edPas;

  @NonNull
  public final EditText edPhoto;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutOtherLogin;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeLabel;

  /**
   * Despite the tv prefix this field holds an ImageView, and bind casts its lookup to ImageView. A
   * TextView with this id would therefore fail with ClassCastException.
   */
  @NonNull
  public final ImageView tvContent;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvWechat;

  /**
   * The constructor takes the root and fifteen children in a fixed order. Several arguments share
   * a type, such as the three LinearLayouts and the six TextViews, so a swapped argument would
   * still compile but bind a field to the wrong view.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText edPas,
      @NonNull EditText edPhoto, @NonNull ImageView imSelect, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWechat, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout layoutOtherLogin, @NonNull LinearLayout layoutWechat,
      @NonNull TextView tvAgreement, @NonNull TextView tvCodeLabel, @NonNull ImageView tvContent,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.edPas = edPas;
    this.edPhoto = edPhoto;
    this.imSelect = imSelect;
    this.ivLogo = ivLogo;
    this.ivWechat = ivWechat;
    this.layoutAgreement = layoutAgreement;
    this.layoutOtherLogin = layoutOtherLogin;
    this.layoutWechat = layoutWechat;
    this.tvAgreement = tvAgreement;
    this.tvCodeLabel = tvCodeLabel;
    this.tvContent = tvContent;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The ScrollView returned here is the same object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater, so the returned root is always the
    // layout's top view. A given parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attaching, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so when a break leaves the block it holds the id that
    // failed.
    int id;
    // The fifteen lookups form one labeled block, and any null result jumps to the throw below.
    // For example, with edPas, edPhoto and imSelect present but ivLogo absent, the exception names
    // ivLogo and the eleven later ids are never searched.
    missingId: {
      id = R.id.edPas;
      EditText edPas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPas == null) {
        break missingId;
      }

      id = R.id.edPhoto;
      EditText edPhoto = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPhoto == null) {
        break missingId;
      }

      id = R.id.imSelect;
      ImageView imSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      LinearLayout layoutAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layoutOtherLogin;
      LinearLayout layoutOtherLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherLogin == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      LinearLayout layoutWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCodeLabel;
      TextView tvCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Cast to ImageView to match the field type, whatever the name suggests.
      ImageView tvContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. A root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityLoginBinding((ScrollView) rootView, edPas, edPhoto, imSelect, ivLogo,
          ivWechat, layoutAgreement, layoutOtherLogin, layoutWechat, tvAgreement, tvCodeLabel,
          tvContent, tvGetCode, tvLogin, tvPhoneLabel, tvWechat);
    }
    // Converts the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
