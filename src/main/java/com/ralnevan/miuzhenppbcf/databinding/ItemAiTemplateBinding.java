/*
 * Binds the item_ai_template layout, a CardView holding a cover image, a shimmer layout and two
 * TextViews, to final fields. Both inflate overloads go through bind, which resolves the four
 * children by id in order. It throws if one is absent, so a returned binding never holds null
 * views.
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

public final class ItemAiTemplateBinding implements ViewBinding {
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

  private ItemAiTemplateBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivCover,
      @NonNull ShimmerFrameLayout shimmerCover, @NonNull TextView tvName, @NonNull TextView tvNew) {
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
  public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params but
    // leaves it unattached. Passing true adds it straight away and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the failing id. With ivCover and
    // shimmerCover found but tvName missing, the exception names tvName.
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

      // The cast fails with ClassCastException if the layout root is not a CardView.
      return new ItemAiTemplateBinding((CardView) rootView, ivCover, shimmerCover, tvName, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
