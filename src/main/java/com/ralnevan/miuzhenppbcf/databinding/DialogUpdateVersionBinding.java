/*
 * Holds typed references to twelve views of the dialog_update_version layout: nested
 * ConstraintLayouts, a NestedScrollView, a plain View, an ImageView, a LinearLayoutCompat, a
 * ProgressBar and five TextViews. inflate creates the tree and passes it to bind, and callers
 * holding an inflated tree can call bind directly. bind runs every lookup before the private
 * constructor runs, so an existing binding never has an unset field.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateVersionBinding implements ViewBinding {
  /**
   * The tree's top view, whose type bind enforces by casting; a layout with another top element
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Kept as the base View type, so callers get only View methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View headerFade;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat llView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdateProgress;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ConstraintLayout updateContainer;

  private DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContent, @NonNull NestedScrollView contentScroll,
      @NonNull View headerFade, @NonNull ImageView imageView, @NonNull LinearLayoutCompat llView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvUpdateProgress, @NonNull TextView tvVersion,
      @NonNull ConstraintLayout updateContainer) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.contentScroll = contentScroll;
    this.headerFade = headerFade;
    this.imageView = imageView;
    this.llView = llView;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvUpdateProgress = tvUpdateProgress;
    this.tvVersion = tvVersion;
    this.updateContainer = updateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; the manual addView below needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    // Twelve lookups in field order, from cardContent to updateContainer; the first null leaves
    // the block, so a layout missing both progressBar and tvVersion reports only progressBar.
    missingId: {
      id = R.id.cardContent;
      // The cast makes a view of the wrong class under this id fail with ClassCastException, not
      // with the missing-view error.
      ConstraintLayout cardContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.headerFade;
      // Needs no cast because the field takes any View, so only its presence is checked.
      View headerFade = ViewBindings.findChildViewById(rootView, id);
      if (headerFade == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayoutCompat llView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateProgress;
      TextView tvUpdateProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.updateContainer;
      // Last lookup; reaching the constructor below means all twelve were found.
      ConstraintLayout updateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateContainer == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, cardContent, contentScroll,
          headerFade, imageView, llView, progressBar, tvCancel, tvConfirm, tvContent,
          tvUpdateProgress, tvVersion, updateContainer);
    }
    // Only a break reaches this point, so id is the view that failed; getResourceName turns it
    // into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
