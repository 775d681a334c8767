/*
 * Binds the main layout: it exposes fourteen required children, among them four LinearLayoutCompat
 * containers, four ImageViews, four TextViews and the ViewPager2 vp2, plus the ConstraintLayout
 * root. Instances come from inflate, which builds the tree unattached, optionally adds it to a
 * parent and then calls bind, or from calling bind on an existing view. bind looks the ids up in a
 * fixed order and either returns a fully populated instance or throws on the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name calTablayout comes from resource id cal_tablayout, so errors about this view show
   * the underscored name.
   */
  @NonNull
  public final ConstraintLayout calTablayout;

  @NonNull
  public final ImageView imComputer;

  @NonNull
  public final ImageView imHome;

  @NonNull
  public final ImageView imImage;

  @NonNull
  public final ImageView imMine;

  @NonNull
  public final LinearLayoutCompat llComputer;

  @NonNull
  public final LinearLayoutCompat llHome;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final TextView tvFoundContent;

  @NonNull
  public final TextView tvHomeContent;

  @NonNull
  public final TextView tvImageContent;

  @NonNull
  public final TextView tvMindContent;

  /**
   * vp2 is cast to ViewPager2, so a view of another class with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 vp2;

  /**
   * Constructor parameters must follow the field order. The im, ll and tv groups each hold four
   * views of one type, so swapping two arguments within a group would compile but mismatch fields
   * and views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calTablayout, @NonNull ImageView imComputer,
      @NonNull ImageView imHome, @NonNull ImageView imImage, @NonNull ImageView imMine,
      @NonNull LinearLayoutCompat llComputer, @NonNull LinearLayoutCompat llHome,
      @NonNull LinearLayoutCompat llImage, @NonNull LinearLayoutCompat llMine,
      @NonNull TextView tvFoundContent, @NonNull TextView tvHomeContent,
      @NonNull TextView tvImageContent, @NonNull TextView tvMindContent, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.calTablayout = calTablayout;
    this.imComputer = imComputer;
    this.imHome = imHome;
    this.imImage = imImage;
    this.imMine = imMine;
    this.llComputer = llComputer;
    this.llHome = llHome;
    this.llImage = llImage;
    this.llMine = llMine;
    this.tvFoundContent = tvFoundContent;
    this.tvHomeContent = tvHomeContent;
    this.tvImageContent = tvImageContent;
    this.tvMindContent = tvMindContent;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always sees the layout's own top view. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name whichever view broke out.
    int id;
    // All fourteen lookups sit in one labeled block, and the first null breaks to the throw. For
    // example, if cal_tablayout and the four im views are found but llComputer is missing, id is
    // R.id.llComputer and the remaining eight lookups are skipped.
    missingId: {
      // The id used is cal_tablayout, and that resource name is what the exception reports if this
      // lookup fails.
      id = R.id.cal_tablayout;
      ConstraintLayout calTablayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (calTablayout == null) {
        break missingId;
      }

      id = R.id.imComputer;
      ImageView imComputer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imComputer == null) {
        break missingId;
      }

      id = R.id.imHome;
      ImageView imHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imHome == null) {
        break missingId;
      }

      id = R.id.imImage;
      ImageView imImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imImage == null) {
        break missingId;
      }

      id = R.id.imMine;
      ImageView imMine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imMine == null) {
        break missingId;
      }

      id = R.id.llComputer;
      LinearLayoutCompat llComputer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llComputer == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayoutCompat llHome = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayoutCompat llImage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayoutCompat llMine = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tvFoundContent;
      TextView tvFoundContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoundContent == null) {
        break missingId;
      }

      id = R.id.tvHomeContent;
      TextView tvHomeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeContent == null) {
        break missingId;
      }

      id = R.id.tvImageContent;
      TextView tvImageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageContent == null) {
        break missingId;
      }

      id = R.id.tvMindContent;
      TextView tvMindContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMindContent == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, calTablayout, imComputer, imHome,
          imImage, imMine, llComputer, llHome, llImage, llMine, tvFoundContent, tvHomeContent,
          tvImageContent, tvMindContent, vp2);
    }
    // Turns the failing id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
