/*
 * Holds typed references to five views of the fragment_computer layout: a ConstraintLayout, an
 * ImageView, a HomeIndicator, a TextView and a ViewPager2, under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind, or callers can call bind on an existing tree. bind looks
 * up all five before it calls the private constructor, so a binding exists only when every view is
 * present and of the cast type.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.indicator.HomeIndicator;

import androidx.viewbinding.ViewBinding;

public final class FragmentComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calVip;

  @NonNull
  public final ImageView imVip;

  @NonNull
  public final HomeIndicator indicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calVip, @NonNull ImageView imVip,
      @NonNull HomeIndicator indicator, @NonNull TextView tvTitle, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.calVip = calVip;
    this.imVip = imVip;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView runs only for a true attachToParent,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComputerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    // Five lookups from calVip to vp2; the first missing one ends the block, so later views are
    // neither checked nor reported.
    missingId: {
      id = R.id.calVip;
      ConstraintLayout calVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (calVip == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView imVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imVip == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The cast ties this id to the HomeIndicator class; a plain view under the same id would
      // throw ClassCastException.
      HomeIndicator indicator = (HomeIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      // Last lookup; passing it means all five views were found and the constructor can run.
      ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new FragmentComputerBinding((ConstraintLayout) rootView, calVip, imVip, indicator,
          tvTitle, vp2);
    }
    // Only a break reaches this point, so id is the view that failed; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
