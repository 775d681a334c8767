/*
 * Binds the fragment_works layout, a ConstraintLayout root with three TextViews and one
 * RecyclerView, to typed fields. inflate builds the view tree and calls bind, which checks the
 * four children in declaration order. It stops at the first missing one with a
 * NullPointerException naming it, so callers get either a fully populated binding or an exception,
 * never null fields.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWorksTip;

  @NonNull
  public final TextView tvWorksTitle;

  private FragmentWorksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noDataShow,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvWorksTip,
      @NonNull TextView tvWorksTitle) {
    this.rootView = rootView;
    this.noDataShow = noDataShow;
    this.recyclerView = recyclerView;
    this.tvWorksTip = tvWorksTip;
    this.tvWorksTitle = tvWorksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing attachToParent true with a null parent
    // throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run noDataShow, recyclerView, tvWorksTip, tvWorksTitle. If the first two resolve but
    // tvWorksTip does not, id equals R.id.tvWorksTip at the break and the message names that view.
    missingId: {
      id = R.id.noDataShow;
      TextView noDataShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataShow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvWorksTip;
      TextView tvWorksTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorksTip == null) {
        break missingId;
      }

      id = R.id.tvWorksTitle;
      TextView tvWorksTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorksTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view whose root is another type fails
      // with ClassCastException.
      return new FragmentWorksBinding((ConstraintLayout) rootView, noDataShow, recyclerView,
          tvWorksTip, tvWorksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
