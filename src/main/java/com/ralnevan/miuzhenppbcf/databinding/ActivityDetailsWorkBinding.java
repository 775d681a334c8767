/*
 * Binds the work-details layout by resolving five required children by id and exposing them as
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind, so every
 * entry point shares one set of checks. They also share one failure mode: a NullPointerException
 * naming the first id that could not be found.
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

import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralnevan.app.R;

public final class ActivityDetailsWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Typed as plain View, so any widget carrying this id is accepted. Callers that need a specific
   * subtype must cast it themselves.
   */
  @NonNull
  public final View generateVideo;

  @NonNull
  public final ShapeableImageView ivResult;

  @NonNull
  public final TextView saveTheAlbum;

  @NonNull
  public final CustomTopNavigationBar title;

  private ActivityDetailsWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull View generateVideo,
      @NonNull ShapeableImageView ivResult, @NonNull TextView saveTheAlbum,
      @NonNull CustomTopNavigationBar title) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.generateVideo = generateVideo;
    this.ivResult = ivResult;
    this.saveTheAlbum = saveTheAlbum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a standalone tree with no container, such as a screen's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root as the inflated layout's top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_details_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsWorkBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id left at the failing lookup. For example, a layout lacking
    // save_the_album exits after ivResult has been found, reports save_the_album, and never looks
    // up title.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The resource id is generate_video, so an error message shows that name, not the field name
      // generateVideo.
      id = R.id.generate_video;
      // Unlike the other lookups this one has no cast, because the field type is View.
      View generateVideo = ViewBindings.findChildViewById(rootView, id);
      if (generateVideo == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ShapeableImageView ivResult = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.save_the_album;
      TextView saveTheAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveTheAlbum == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a ConstraintLayout,
      // even when all five children exist.
      return new ActivityDetailsWorkBinding((ConstraintLayout) rootView, constraintLayout2,
          generateVideo, ivResult, saveTheAlbum, title);
    }
    // getResourceName maps the int back to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
