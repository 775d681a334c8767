/*
 * Wraps the activity_message_notifications layout: its ConstraintLayout root plus a RecyclerView,
 * a SmartRefreshLayout, a CustomTopNavigationBar and a TextView. inflate builds the tree and
 * optionally attaches it, then calls bind. bind checks all four children in a fixed order and
 * creates the binding only if every one is present; otherwise it throws a NullPointerException
 * naming the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is taken as it stands from the layout ID R.id.rcListOfBankCards. Renaming the
   * ID in the layout changes this field's name.
   */
  @NonNull
  public final RecyclerView rcListOfBankCards;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Reached only from bind, after all four views are known to be non-null.
   */
  private ActivityMessageNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcListOfBankCards, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTopNavigationBar title, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.rcListOfBankCards = rcListOfBankCards;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when parent is given. The parent only shapes the LayoutParams, and
    // attaching happens in the next step so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_message_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Four lookups: rcListOfBankCards, refreshLayout, title, tvEmptyMessage. If several are
    // absent, the first in that order is reported.
    missingId: {
      id = R.id.rcListOfBankCards;
      RecyclerView rcListOfBankCards = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcListOfBankCards);
      if (rcListOfBankCards == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast needs the found view to be the SmartRefreshLayout class; any other view type with
      // this ID throws ClassCastException before the null check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmptyMessage);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout here makes getRoot's return type hold.
      return new ActivityMessageNotificationsBinding((ConstraintLayout) rootView, rcListOfBankCards,
          refreshLayout, title, tvEmptyMessage);
    }
    // Runs only when a break left the block. id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
