/*
 * Holds a typed reference to the one LinearLayoutCompat child of the empty_view layout, whose root
 * is also a LinearLayoutCompat. inflate passes the new tree to bind, and bind can also take an
 * existing tree.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llGd;

  private EmptyViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llGd) {
    this.rootView = rootView;
    this.llGd = llGd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; a missing view throws at once with its
    // resource name.
    LinearLayoutCompat llGd = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llGd);
    if (llGd == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llGd)));
    }

    // The cast requires the layout's top element to be a LinearLayoutCompat.
    return new EmptyViewBinding((LinearLayoutCompat) rootView, llGd);
  }
}
