/*
 * Wraps the activity_my_works layout: its ConstraintLayout root, two LinearLayouts, a
 * RecyclerView, two TextViews and a CustomTopNavigationBar. The order is inflate, which creates
 * R.layout.activity_my_works and may attach it, then bind, which looks up all six children by ID.
 * Only when all six are found does bind build the immutable binding; otherwise it throws with the
 * first missing ID. The class holds no state beyond these final references.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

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

  /**
   * Both llWorksEmpty and rvWorks are exposed together. Any choice of which one is visible is made
   * by the caller, since this class sets no visibility.
   */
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

  /**
   * Private constructor reached only from bind. The final fields it stores are never reassigned.
   */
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
    // Passes a null parent and false. The root receives no container-specific LayoutParams and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. With a non-null
    // parent, the root gains that parent's LayoutParams type.
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    // With attachToParent true and parent null, addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Six lookups in a fixed order: llWorksEmpty, rvWorks, title, tvImageTab, tvVideoTab,
    // worksTabs. The first null ends the search, so later IDs are not checked.
    missingId: {
      id = R.id.llWorksEmpty;
      LinearLayout llWorksEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llWorksEmpty);
      if (llWorksEmpty == null) {
        break missingId;
      }

      id = R.id.rvWorks;
      RecyclerView rvWorks = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvWorks);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvImageTab;
      TextView tvImageTab = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvImageTab);
      if (tvImageTab == null) {
        break missingId;
      }

      id = R.id.tvVideoTab;
      TextView tvVideoTab = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVideoTab);
      if (tvVideoTab == null) {
        break missingId;
      }

      id = R.id.worksTabs;
      LinearLayout worksTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.worksTabs);
      if (worksTabs == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout root is
      // of another class.
      return new ActivityMyWorksBinding((ConstraintLayout) rootView, llWorksEmpty, rvWorks, title,
          tvImageTab, tvVideoTab, worksTabs);
    }
    // getResourceName turns id into a string such as "<package>:id/rvWorks" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
