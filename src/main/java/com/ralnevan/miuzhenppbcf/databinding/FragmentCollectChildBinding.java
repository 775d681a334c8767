/*
 * Holds typed references to a RecyclerView and a SmartRefreshLayout inside the
 * fragment_collect_child layout, whose root is a ConstraintLayout. inflate creates the tree and
 * passes it to bind, which also takes a tree inflated elsewhere. bind requires both children
 * before it builds the object, so neither field is ever null.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevan.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCollectChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLise;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentCollectChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLise, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.rcvLise = rcvLise;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_collect_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    // rcvLise is checked before refresh; if both are missing, only rcvLise is reported, because
    // the block is left at the first null.
    missingId: {
      id = R.id.rcvLise;
      RecyclerView rcvLise = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvLise == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Cast to the refresh library's layout class, so a different view class under this id throws
      // ClassCastException.
      SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentCollectChildBinding((ConstraintLayout) rootView, rcvLise, refresh);
    }
    // id holds whichever lookup broke out of the block, and it is turned into a resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
