package com.ralnevan.miuzhenppbcf.databinding;

import util.GlideImageEngine;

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

import binding.RootBinding;

/**
 * Binds the same four child views as the AI template item, but from item_ai_template_sun.
 */
public final class ItemAiTemplateSunBinding implements RootBinding {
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

  private ItemAiTemplateSunBinding(@NonNull CardView rootView,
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
  public static ItemAiTemplateSunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTemplateSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inherits layout params from parent without being attached. It is added below only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_template_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTemplateSunBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still naming the view that failed.
    // Ids are checked in field order.
    missingId: {
      id = R.id.ivCover;
      AppCompatImageView ivCover = (AppCompatImageView) GlideImageEngine.findChildViewById(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.shimmerCover;
      ShimmerFrameLayout shimmerCover = (ShimmerFrameLayout) GlideImageEngine.findChildViewById(id, rootView);
      if (shimmerCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) GlideImageEngine.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = (TextView) GlideImageEngine.findChildViewById(id, rootView);
      if (tvNew == null) {
        break missingId;
      }

      return new ItemAiTemplateSunBinding((CardView) rootView, ivCover, shimmerCover, tvName,
          tvNew);
    }
    // Reached whenever any of the four lookups returned null. The exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
