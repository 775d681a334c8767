/*
 * Holds typed references to the template-detail layout's top bar, its two text views, the btnMake
 * LinearLayout and a ViewPager2. All of them are resolved once, when the binding is built. inflate
 * creates the tree without attaching it, optionally adds it to a parent, and then delegates to
 * bind. bind either returns a fully populated instance or throws, so no field is ever left null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivityHwTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnMake is typed LinearLayout, so bind casts to that class and a different view class with
   * this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnMake;

  @NonNull
  public final CustomTopNavigationBar topBar;

  @NonNull
  public final TextView tvEntitlement;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager2 viewPagerMedia;

  /**
   * Argument order must match the field list. Because tvEntitlement and tvTips share a type,
   * swapping them would compile but point each field at the wrong view.
   */
  private ActivityHwTemplateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMake, @NonNull CustomTopNavigationBar topBar,
      @NonNull TextView tvEntitlement, @NonNull TextView tvTips,
      @NonNull ViewPager2 viewPagerMedia) {
    this.rootView = rootView;
    this.btnMake = btnMake;
    this.topBar = topBar;
    this.tvEntitlement = tvEntitlement;
    this.tvTips = tvTips;
    this.viewPagerMedia = viewPagerMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the result is always the layout root itself.
    // Adding it to the parent happens below only on request.
    View root = inflater.inflate(R.layout.activity_hw_template_detail, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHwTemplateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null and leaves id set to the id that failed. If only tvTips is
    // absent, btnMake, topBar and tvEntitlement are found first, and the message then names
    // tvTips.
    missingId: {
      id = R.id.btnMake;
      LinearLayout btnMake = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.topBar;
      CustomTopNavigationBar topBar = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvEntitlement;
      TextView tvEntitlement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEntitlement == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewPagerMedia;
      // The pager is checked last, so a missing viewPagerMedia is reported only after the four
      // earlier ids were found.
      ViewPager2 viewPagerMedia = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMedia == null) {
        break missingId;
      }

      return new ActivityHwTemplateDetailBinding((ConstraintLayout) rootView, btnMake, topBar,
          tvEntitlement, tvTips, viewPagerMedia);
    }
    // The resource name of the failing id becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
