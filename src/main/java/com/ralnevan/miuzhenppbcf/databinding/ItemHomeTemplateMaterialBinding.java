/*
 * Binds the item_home_template_material layout to a CardView root and four children: ivCover,
 * shimmerCover, tvName and tvNew. The inflate overloads build the tree and delegate to bind. bind
 * finds each child by id in that order and throws at the first absent one, so no field of a
 * returned binding is null.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 列表 item 绑定（图标 + 名称 + NEW 标记）
 */
public final class ItemHomeTemplateMaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ShimmerFrameLayout shimmerCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  private ItemHomeTemplateMaterialBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivCover, @NonNull ShimmerFrameLayout shimmerCover,
      @NonNull TextView tvName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.shimmerCover = shimmerCover;
    this.tvName = tvName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, the root is added once
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_template_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the missing view. If
    // tvName is absent, ivCover and shimmerCover have already resolved and the exception reads
    // tvName's resource name.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.shimmerCover;
      ShimmerFrameLayout shimmerCover = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type throws
      // ClassCastException here.
      return new ItemHomeTemplateMaterialBinding((CardView) rootView, ivCover, shimmerCover, tvName,
          tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
