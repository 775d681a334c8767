/*
 * Wraps the activity_pentacle_management layout: its ConstraintLayout root and thirteen children,
 * including a MagicIndicator, a ViewPager, several TextViews and LinearLayouts, and a top bar.
 * inflate creates R.layout.activity_pentacle_management, attaches it only on request, and hands
 * the root to bind. bind resolves each child in order and passes all of them to the private
 * constructor, or throws with the first ID it cannot find. Every child reference is final and
 * non-null once the binding exists. Pairing the indicator with the pager is left to callers; this
 * class only hands out both references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Unlike the other bindings here, the navigation bar field is topBar, not title, because it
 * follows the layout ID R.id.topBar.
 */
public final class ActivityPentacleManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecharge;

  /**
   * This MagicIndicator and the ViewPager vpContent are separate references. This class creates no
   * link between them.
   */
  @NonNull
  public final MagicIndicator indicatorTab;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ConstraintLayout layoutCoinCard;

  @NonNull
  public final LinearLayout layoutCoinCenter;

  @NonNull
  public final LinearLayout layoutCoinValue;

  @NonNull
  public final CustomTopNavigationBar topBar;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCoinRule;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvNextRewardTime;

  /**
   * Declared as plain View, so only View methods are available without a cast. bind accepts any
   * view class for this ID.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private ActivityPentacleManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRecharge, @NonNull MagicIndicator indicatorTab,
      @NonNull ImageView ivCoinIcon, @NonNull ConstraintLayout layoutCoinCard,
      @NonNull LinearLayout layoutCoinCenter, @NonNull LinearLayout layoutCoinValue,
      @NonNull CustomTopNavigationBar topBar, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvCoinRule, @NonNull TextView tvCoinTitle,
      @NonNull TextView tvNextRewardTime, @NonNull View viewDivider,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.indicatorTab = indicatorTab;
    this.ivCoinIcon = ivCoinIcon;
    this.layoutCoinCard = layoutCoinCard;
    this.layoutCoinCenter = layoutCoinCenter;
    this.layoutCoinValue = layoutCoinValue;
    this.topBar = topBar;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinRule = tvCoinRule;
    this.tvCoinTitle = tvCoinTitle;
    this.tvNextRewardTime = tvNextRewardTime;
    this.viewDivider = viewDivider;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPentacleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, so the root has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPentacleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root and not the parent. The parent
    // argument still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_pentacle_management, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPentacleManagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Thirteen lookups in field order, from btnRecharge to vpContent. The first one that comes
    // back null decides the error message, so a layout missing both btnRecharge and vpContent
    // reports btnRecharge.
    missingId: {
      id = R.id.btnRecharge;
      TextView btnRecharge = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnRecharge);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.indicatorTab;
      // The cast needs the view to be a MagicIndicator. Another class under this ID throws
      // ClassCastException before the null check is reached.
      MagicIndicator indicatorTab = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.indicatorTab);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCoinIcon);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.layoutCoinCard;
      ConstraintLayout layoutCoinCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCoinCard);
      if (layoutCoinCard == null) {
        break missingId;
      }

      id = R.id.layoutCoinCenter;
      LinearLayout layoutCoinCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCoinCenter);
      if (layoutCoinCenter == null) {
        break missingId;
      }

      id = R.id.layoutCoinValue;
      LinearLayout layoutCoinValue = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutCoinValue);
      if (layoutCoinValue == null) {
        break missingId;
      }

      // Looked up by R.id.topBar. A layout that uses R.id.title for the bar fails here.
      id = R.id.topBar;
      CustomTopNavigationBar topBar = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoinAmount);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvCoinRule;
      TextView tvCoinRule = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoinRule);
      if (tvCoinRule == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView tvCoinTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoinTitle);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvNextRewardTime;
      TextView tvNextRewardTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNextRewardTime);
      if (tvNextRewardTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast is applied, so only presence of the ID is checked here, not its view class.
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vpContent;
      // This requires the ViewPager class from androidx.viewpager, not ViewPager2. A different
      // pager class under this ID throws ClassCastException.
      ViewPager vpContent = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vpContent);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before any mismatch in the root's
      // type.
      return new ActivityPentacleManagementBinding((ConstraintLayout) rootView, btnRecharge,
          indicatorTab, ivCoinIcon, layoutCoinCard, layoutCoinCenter, layoutCoinValue, topBar,
          tvCoinAmount, tvCoinRule, tvCoinTitle, tvNextRewardTime, viewDivider, vpContent);
    }
    // Reached only by a break. id holds the failing ID, and getResourceName turns it into text
    // such as "<package>:id/vpContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
