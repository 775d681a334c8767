/*
 * Wraps the activity_make_ing layout: it holds final, typed references to its ConstraintLayout
 * root and twenty-five child views. Callers go through inflate, which inflates
 * R.layout.activity_make_ing and may attach it to a parent, and then through bind, which finds
 * every child by ID and passes them to the private constructor. bind can also be called on its own
 * for a tree that was inflated elsewhere. A binding is built only when every child lookup
 * succeeds, so no field is null once the object exists. The fields are assigned once and never
 * change.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevel.common.view.CustomTopNavigationBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.view.HorizontalGradientProgressBar;
import com.ralnevan.miuzhenppbcf.view.RoundedTextureVideoView;

public final class ActivityMakeIngBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers that need a narrower API must cast it themselves.
   * btnBuyCoins, btnivMyWorksIcons, ivFailIcon and tvStarCoinInfo are declared the same way.
   */
  @NonNull
  public final View btnBackHome;

  @NonNull
  public final View btnBuyCoins;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout btnSaveAlbum;

  @NonNull
  public final TextView btnSearchMore;

  @NonNull
  public final View btnivMyWorksIcons;

  @NonNull
  public final View ivFailIcon;

  @NonNull
  public final ShapeableImageView ivResult;

  @NonNull
  public final ImageView ivSaveAlbumIcon;

  @NonNull
  public final ConstraintLayout layoutFail;

  @NonNull
  public final ConstraintLayout layoutGenerating;

  @NonNull
  public final LinearLayoutCompat layoutProgress;

  @NonNull
  public final ConstraintLayout layoutSuccess;

  @NonNull
  public final LottieAnimationView lottieLoadingView;

  @NonNull
  public final ProgressBar pbVideoLoading;

  /**
   * This is the project's own HorizontalGradientProgressBar class, not android.widget.ProgressBar,
   * so only its own API applies here. The ProgressBar field is pbVideoLoading.
   */
  @NonNull
  public final HorizontalGradientProgressBar progressBar;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final CustomTopNavigationBar title;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFailText;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvSaveAlbumText;

  @NonNull
  public final View tvStarCoinInfo;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final RoundedTextureVideoView videoResult;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null. Every field is final, so a binding keeps pointing at the same views for its whole life.
   */
  private ActivityMakeIngBinding(@NonNull ConstraintLayout rootView, @NonNull View btnBackHome,
      @NonNull View btnBuyCoins, @NonNull TextView btnRetry, @NonNull LinearLayout btnSaveAlbum,
      @NonNull TextView btnSearchMore, @NonNull View btnivMyWorksIcons, @NonNull View ivFailIcon,
      @NonNull ShapeableImageView ivResult, @NonNull ImageView ivSaveAlbumIcon,
      @NonNull ConstraintLayout layoutFail, @NonNull ConstraintLayout layoutGenerating,
      @NonNull LinearLayoutCompat layoutProgress, @NonNull ConstraintLayout layoutSuccess,
      @NonNull LottieAnimationView lottieLoadingView, @NonNull ProgressBar pbVideoLoading,
      @NonNull HorizontalGradientProgressBar progressBar, @NonNull FrameLayout stateContainer,
      @NonNull CustomTopNavigationBar title, @NonNull TextView tvDesc,
      @NonNull TextView tvFailText, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvSaveAlbumText, @NonNull View tvStarCoinInfo,
      @NonNull TextView tvWaitTime, @NonNull RoundedTextureVideoView videoResult) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnBuyCoins = btnBuyCoins;
    this.btnRetry = btnRetry;
    this.btnSaveAlbum = btnSaveAlbum;
    this.btnSearchMore = btnSearchMore;
    this.btnivMyWorksIcons = btnivMyWorksIcons;
    this.ivFailIcon = ivFailIcon;
    this.ivResult = ivResult;
    this.ivSaveAlbumIcon = ivSaveAlbumIcon;
    this.layoutFail = layoutFail;
    this.layoutGenerating = layoutGenerating;
    this.layoutProgress = layoutProgress;
    this.layoutSuccess = layoutSuccess;
    this.lottieLoadingView = lottieLoadingView;
    this.pbVideoLoading = pbVideoLoading;
    this.progressBar = progressBar;
    this.stateContainer = stateContainer;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvFailText = tvFailText;
    this.tvProgressPercent = tvProgressPercent;
    this.tvSaveAlbumText = tvSaveAlbumText;
    this.tvStarCoinInfo = tvStarCoinInfo;
    this.tvWaitTime = tvWaitTime;
    this.videoResult = videoResult;
  }

  /**
   * Returns the same object that was passed to bind, so an identity check against the inflated
   * root holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no LayoutParams derived
   * from a container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityMakeIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams suited to it, but attachToRoot
    // is always false. With attachToRoot true, inflate would return the parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_make_ing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    // Passing parent null with true throws NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID. It throws ClassCastException if a
   * found view, or the root itself, is not of the declared class.
   */
  @NonNull
  public static ActivityMakeIngBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block acts as the only failure exit. A miss breaks out with id still holding
    // the ID being looked up, while full success returns from inside the block. The two lines
    // after the block therefore run only on failure.
    missingId: {
      // id is assigned before each lookup so the failure path can name the lookup that came back
      // null.
      id = R.id.btnBackHome;
      // findChildViewById searches below rootView, never rootView itself. The order of these
      // lookups decides which ID gets reported: if btnBackHome and videoResult are both absent,
      // only btnBackHome appears in the message.
      View btnBackHome = ViewBindings.findChildViewById(rootView, R.id.btnBackHome);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnBuyCoins;
      View btnBuyCoins = ViewBindings.findChildViewById(rootView, R.id.btnBuyCoins);
      if (btnBuyCoins == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      // The cast comes before the null check, and a null result casts without error. A view with
      // this ID but of another class throws ClassCastException here, not the missing-view error.
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnRetry);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSaveAlbum;
      LinearLayout btnSaveAlbum = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnSaveAlbum);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      id = R.id.btnSearchMore;
      TextView btnSearchMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnSearchMore);
      if (btnSearchMore == null) {
        break missingId;
      }

      id = R.id.btnivMyWorksIcons;
      View btnivMyWorksIcons = ViewBindings.findChildViewById(rootView, R.id.btnivMyWorksIcons);
      if (btnivMyWorksIcons == null) {
        break missingId;
      }

      id = R.id.ivFailIcon;
      View ivFailIcon = ViewBindings.findChildViewById(rootView, R.id.ivFailIcon);
      if (ivFailIcon == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ShapeableImageView ivResult = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivResult);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivSaveAlbumIcon;
      ImageView ivSaveAlbumIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSaveAlbumIcon);
      if (ivSaveAlbumIcon == null) {
        break missingId;
      }

      id = R.id.layoutFail;
      ConstraintLayout layoutFail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFail);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.layoutGenerating;
      ConstraintLayout layoutGenerating = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutGenerating);
      if (layoutGenerating == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayoutCompat layoutProgress = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.layoutProgress);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      ConstraintLayout layoutSuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSuccess);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.lottieLoadingView;
      LottieAnimationView lottieLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottieLoadingView);
      if (lottieLoadingView == null) {
        break missingId;
      }

      id = R.id.pbVideoLoading;
      ProgressBar pbVideoLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbVideoLoading);
      if (pbVideoLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The cast targets the custom HorizontalGradientProgressBar class, so a stock ProgressBar
      // with this ID fails the cast.
      HorizontalGradientProgressBar progressBar = (HorizontalGradientProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      FrameLayout stateContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.stateContainer);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFailText;
      TextView tvFailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFailText);
      if (tvFailText == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgressPercent);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvSaveAlbumText;
      TextView tvSaveAlbumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSaveAlbumText);
      if (tvSaveAlbumText == null) {
        break missingId;
      }

      id = R.id.tvStarCoinInfo;
      View tvStarCoinInfo = ViewBindings.findChildViewById(rootView, R.id.tvStarCoinInfo);
      if (tvStarCoinInfo == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      TextView tvWaitTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWaitTime);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.videoResult;
      RoundedTextureVideoView videoResult = (RoundedTextureVideoView) ViewBindings.findChildViewById(rootView, R.id.videoResult);
      if (videoResult == null) {
        break missingId;
      }

      // The root is cast only after all twenty-five lookups succeed. If a child is missing, that
      // error is raised first, even when the root is not a ConstraintLayout.
      return new ActivityMakeIngBinding((ConstraintLayout) rootView, btnBackHome, btnBuyCoins,
          btnRetry, btnSaveAlbum, btnSearchMore, btnivMyWorksIcons, ivFailIcon, ivResult,
          ivSaveAlbumIcon, layoutFail, layoutGenerating, layoutProgress, layoutSuccess,
          lottieLoadingView, pbVideoLoading, progressBar, stateContainer, title, tvDesc, tvFailText,
          tvProgressPercent, tvSaveAlbumText, tvStarCoinInfo, tvWaitTime, videoResult);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "...:
    // <package>:id/btnRetry". The exception class is NullPointerException even though the cause is
    // a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
