package com.ralnevan.miuzhenppbcf.databinding;

import engine.GlideImageEngine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivityMyWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWorksEmpty;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final TextView tvImageTab;

  @NonNull
  public final TextView tvVideoTab;

  @NonNull
  public final LinearLayout worksTabs;

  private ActivityMyWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWorksEmpty, @NonNull RecyclerView rvWorks,
      @NonNull CustomTopNavigationBar title, @NonNull TextView tvImageTab,
      @NonNull TextView tvVideoTab, @NonNull LinearLayout worksTabs) {
    this.rootView = rootView;
    this.llWorksEmpty = llWorksEmpty;
    this.rvWorks = rvWorks;
    this.title = title;
    this.tvImageTab = tvImageTab;
    this.tvVideoTab = tvVideoTab;
    this.worksTabs = worksTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.llWorksEmpty;
      LinearLayout llWorksEmpty = (LinearLayout) GlideImageEngine.findChildView(R.id.llWorksEmpty, rootView);
      if (llWorksEmpty == null) {
        break missingId;
      }

      id = R.id.rvWorks;
      RecyclerView rvWorks = (RecyclerView) GlideImageEngine.findChildView(R.id.rvWorks, rootView);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = (CustomTopNavigationBar) GlideImageEngine.findChildView(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvImageTab;
      TextView tvImageTab = (TextView) GlideImageEngine.findChildView(R.id.tvImageTab, rootView);
      if (tvImageTab == null) {
        break missingId;
      }

      id = R.id.tvVideoTab;
      TextView tvVideoTab = (TextView) GlideImageEngine.findChildView(R.id.tvVideoTab, rootView);
      if (tvVideoTab == null) {
        break missingId;
      }

      id = R.id.worksTabs;
      LinearLayout worksTabs = (LinearLayout) GlideImageEngine.findChildView(R.id.worksTabs, rootView);
      if (worksTabs == null) {
        break missingId;
      }

      return new ActivityMyWorksBinding((ConstraintLayout) rootView, llWorksEmpty, rvWorks, title,
          tvImageTab, tvVideoTab, worksTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
