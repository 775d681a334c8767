/*
 * Holds a typed reference to the FrameLayout webContainer inside the fragment_affair layout, whose
 * root is a ConstraintLayout. inflate creates the tree and passes it to bind, which also accepts a
 * tree inflated elsewhere.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAffairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  private FragmentAffairBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_affair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffairBinding bind(@NonNull View rootView) {
    // The only required child; if it is absent, the NullPointerException carries its resource
    // name, and a wrong class under the id throws ClassCastException at the cast.
    FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.webContainer);
    if (webContainer == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webContainer)));
    }

    // Casting the root means a top element other than ConstraintLayout fails here.
    return new FragmentAffairBinding((ConstraintLayout) rootView, webContainer);
  }
}
