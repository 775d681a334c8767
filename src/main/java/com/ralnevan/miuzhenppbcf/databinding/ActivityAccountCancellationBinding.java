/*
 * Wraps the account-cancellation layout so callers reach its six required child views through
 * typed final fields instead of repeated lookups. Instances come only from the inflate overloads
 * or from bind. Inflate builds the view tree and then hands it to bind, which finds every id under
 * the root and passes the results to the private constructor. getRoot returns the ConstraintLayout
 * at the top of the tree, which is the view a screen would install or a parent would hold.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

/**
 * Instances never change: every field is final and is set once by the private constructor, and
 * only bind calls that constructor.
 */
public final class ActivityAccountCancellationBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. It is typed ConstraintLayout because
   * bind casts the supplied view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final LinearLayoutCompat layoutAgreement;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancelAccount;

  private ActivityAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imSelect, @NonNull LinearLayoutCompat layoutAgreement,
      @NonNull LinearLayout linearLayout3, @NonNull CustomTopNavigationBar title,
      @NonNull TextView tvAgreement, @NonNull TextView tvCancelAccount) {
    this.rootView = rootView;
    this.imSelect = imSelect;
    this.layoutAgreement = layoutAgreement;
    this.linearLayout3 = linearLayout3;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvCancelAccount = tvCancelAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is always the layout's own top
    // view, which bind can then cast. Attaching is done by hand below. A parent that is given
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Lookups run in
    // field order and stop at the first miss. For example, if imSelect is found but
    // layoutAgreement is not, id stays R.id.layoutAgreement and the last four views are never
    // searched.
    missingId: {
      id = R.id.imSelect;
      ImageView imSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      LinearLayoutCompat layoutAgreement = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCancelAccount;
      TextView tvCancelAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast still throws ClassCastException
      // if bind was handed a view that is not a ConstraintLayout.
      return new ActivityAccountCancellationBinding((ConstraintLayout) rootView, imSelect,
          layoutAgreement, linearLayout3, title, tvAgreement, tvCancelAccount);
    }
    // Turns the numeric id back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
