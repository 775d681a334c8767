/*
 * Binds the item_ai_template_sun layout to a CardView root and four children: ivCover,
 * shimmerCover, tvName and tvNew. The field set and lookup order match ItemAiTemplateBinding; only
 * the layout resource differs. inflate creates the tree and bind resolves each child by id,
 * failing with a NullPointerException at the first one not found.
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

public final class ItemAiTemplateSunBinding implements ViewBinding {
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
    // With no parent, the inflater has no container to create layout params for the root, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTemplateSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is attached only once,
    // by the addView call below. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_template_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTemplateSunBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing view, and the constructor is never reached. For a
    // layout lacking tvNew, the first three lookups succeed and the message names tvNew.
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

      // rootView must be a CardView or this cast throws ClassCastException.
      return new ItemAiTemplateSunBinding((CardView) rootView, ivCover, shimmerCover, tvName,
          tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
