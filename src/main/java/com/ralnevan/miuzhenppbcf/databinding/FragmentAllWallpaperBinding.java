/*
 * Holds a typed reference to the RecyclerView rcvLise inside the fragment_all_wallpaper layout,
 * whose root is a ConstraintLayout. Both inflate overloads lead to bind, and callers can also call
 * bind on a tree they inflated themselves.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentAllWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvLise;

  private FragmentAllWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvLise) {
    this.rootView = rootView;
    this.rcvLise = rcvLise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only for a true attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllWallpaperBinding bind(@NonNull View rootView) {
    // A single required child, so it is checked at once; if it is missing, the
    // NullPointerException carries the id's resource name.
    RecyclerView rcvLise = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvLise);
    if (rcvLise == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rcvLise)));
    }

    // A root of another type throws ClassCastException here.
    return new FragmentAllWallpaperBinding((ConstraintLayout) rootView, rcvLise);
  }
}
