/*
 * Binds the item_guide_pay_method layout to a ConstraintLayout root and eight children: a nested
 * ConstraintLayout, a LinearLayoutCompat, a LinearLayout and five TextViews. Both inflate
 * overloads end in bind, which looks up each child by id in field-declaration order. It throws a
 * NullPointerException naming the first view it cannot find, so a returned binding has all eight
 * fields set. The root itself is reachable only through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGuidePayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * calBack is looked up among the root's descendants, so it is a view inside the root rather than
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout calBack;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  private ItemGuidePayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calBack, @NonNull TextView discountAmount,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayout llPrompt,
      @NonNull TextView symbol, @NonNull TextView tvMoney, @NonNull TextView tvMsg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.calBack = calBack;
    this.discountAmount = discountAmount;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llPrompt = llPrompt;
    this.symbol = symbol;
    this.tvMoney = tvMoney;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. If attachToParent is true, the root is
    // added below and parent must be non-null.
    View root = inflater.inflate(R.layout.item_guide_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePayMethodBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, and each sets id first, so a break leaves id on the
    // failing view. If calBack through llPrompt are found but symbol is missing, five lookups run,
    // the message names symbol, and later views are never searched.
    missingId: {
      id = R.id.calBack;
      ConstraintLayout calBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (calBack == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      // The view under this id must be a LinearLayoutCompat; any other view type throws
      // ClassCastException, not the missing-view exception.
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llPrompt;
      LinearLayout llPrompt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrompt == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The arguments are positional and follow the constructor's parameter order. The root cast
      // requires a ConstraintLayout root.
      return new ItemGuidePayMethodBinding((ConstraintLayout) rootView, calBack, discountAmount,
          linearLayoutCompat, llPrompt, symbol, tvMoney, tvMsg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
