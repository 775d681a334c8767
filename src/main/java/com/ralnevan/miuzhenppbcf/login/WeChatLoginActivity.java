/*
 * Runs the WeChat sign-in screen: the agreement tick must be set, directly or through the privacy
 * dialog, before startWeChatLogin asks the view model for a device login token. When the view
 * model reports it is ready, WeChatLoginManager sends the auth request, and the result later
 * arrives as a WeChatLoginEvent parked in AppUserUtils, which is picked up on creation and on each
 * resume. A matching state sends the code to the view model, and the user-info value finally hands
 * off to LoginSuccessHandler. Each loading stage runs under one restartable 15-second timeout, and
 * the pendingWeChatAuth flag stops stale readiness signals from starting a second request.
 */
package com.ralnevan.miuzhenppbcf.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevel.common.base.BaseMvvmActivity;
import com.belnevel.common.bean.DuoduoUserInfoBean;
import com.belnevel.common.bean.WxLoginRsp;
import com.hjq.toast.Toaster;
import com.ralnevan.miuzhenppbcf.databinding.ActivityWechatLoginBinding;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.dialog.PrivacyPolicyDialog;
import app.display.DisplayUtilsKt;
import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import app.ui.nav.WeChatLoginClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.ui.nav.LoginSuccessHandler;
import app.user.AppUserUtils;

public final class WeChatLoginActivity extends BaseMvvmActivity<ActivityWechatLoginBinding, LoginViewModel> {
    /**
     * This is one window per loading stage; showDialogWithTimeout restarts it, so sending the
     * request and exchanging the code each get a full 15 s.
     */
    private static final long WECHAT_LOADING_TIMEOUT_MS = 15_000L;
    /**
     * It is true only between startWeChatLogin and the first readiness, failure, cancel or
     * timeout, and the readiness and failure handlers ignore signals that arrive while it is
     * false.
     */
    private boolean pendingWeChatAuth;
    /**
     * It is set once the auth request is sent and cleared on every result, cancel, timeout and
     * destroy.
     */
    private boolean awaitingWeChatCallback;
    /**
     * Holds the agreement tick state, which starts false; it is package-private so
     * AuthStartCallback can set it before starting login.
     */
    boolean select;
    /**
     * Uses the main looper so the timeout runs on the UI thread, where the dialog and the flags
     * are touched.
     */
    private final Handler loadingTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks cancels exactly the runnable that was
     * posted.
     */
    private final Runnable loadingTimeoutRunnable = () -> onLoadingTimeout(this);

    /**
     * Takes the parked event and clears the shared slot before handling it, so calls from both
     * initView and onResume still handle each event once.
     */
    private final void consumePendingWeChatResult() {
        WeChatLoginEvent pendingEvent = AppUserUtils.pendingWeChatEvent;
        AppUserUtils.pendingWeChatEvent = null;
        if (pendingEvent != null) {
            handleWeChatLoginEvent(pendingEvent);
        }
    }

    /**
     * Colors the whole agreement sentence, then turns the first occurrence of the user-agreement
     * phrase and of the privacy-policy phrase into links that open the in-app web view. A phrase
     * missing from the full text (indexOf returns -1) gets no link and keeps only the base color.
     */
    private final void setupAgreementText() {
        String fullText = getString(com.ralnevan.app.R.string.login_agreement_full);
        SpannableString string = new SpannableString(fullText);
        String userText = getString(com.ralnevan.app.R.string.login_agreement_user);
        String privacyText = getString(com.ralnevan.app.R.string.login_agreement_privacy);
        int userIndex = fullText.indexOf(userText);
        int privacyIndex = fullText.indexOf(privacyText);
        int linkColor = getColor(com.ralnevan.app.R.color.app_text_color);
        int textColor = getColor(com.ralnevan.app.R.color.login_other_text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(textColor);
        int length = fullText.length();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is
        // not covered by it.
        string.setSpan(textColorSpan, 0, length, 33);
        // For example, a phrase found at index 5 with length 4 gets a link from 5 up to the
        // exclusive end 9.
        if (userIndex >= 0) {
            int textLength = userText.length();
            ClickableSpan userAgreementSpan = new ClickableSpan() {
                @Override
                public final void onClick(View view) {
                    WeChatLoginActivity context = WeChatLoginActivity.this;
                    String userAgreementTitle = context.getString(com.ralnevan.app.R.string.settings_user_agreement);
                    WebViewActivity.Launcher.start(context, "https://docs.example/terms/user-agreement", userAgreementTitle);
                }

                @Override
                public final void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(linkColor);
                    textPaint.setUnderlineText(false);
                }
            };
            string.setSpan(userAgreementSpan, userIndex, userIndex + textLength, 33);
        }
        if (privacyIndex >= 0) {
            int length2 = privacyText.length();
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public final void onClick(View view) {
                    WeChatLoginActivity context = WeChatLoginActivity.this;
                    String privacyPolicyTitle = context.getString(com.ralnevan.app.R.string.settings_privacy_policy);
                    WebViewActivity.Launcher.start(context, "https://docs.example/terms/privacy-policy", privacyPolicyTitle);
                }

                @Override
                public final void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(linkColor);
                    textPaint.setUnderlineText(false);
                }
            };
            string.setSpan(privacyPolicySpan, privacyIndex, privacyIndex + length2, 33);
        }
        ((ActivityWechatLoginBinding) getMBinding()).tvAgreement.setText(string);
        ((ActivityWechatLoginBinding) getMBinding()).tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityWechatLoginBinding) getMBinding()).tvAgreement.setHighlightColor(0);
    }

    @Override
    public void initView(Bundle bundle) {
        // Track this screen, dropping cleared references and any earlier entry for it.
        ArrayList trackedActivities = LoginSuccessHandler.trackedActivities;
        trackedActivities.removeIf(ref -> {
            Object tracked = ((WeakReference<?>) ref).get();
            return tracked == null || tracked == this;
        });
        trackedActivities.add(new WeakReference<>(this));
        // Adds the status bar height on top of the root's existing top padding and keeps the other
        // three sides as they were.
        final int statusBarHeight = DisplayUtilsKt.getStatusBarHeight(this);
        getMBinding().getRoot()
                .setPaddingRelative(getMBinding().getRoot().getPaddingStart(),
                        getMBinding().getRoot().getPaddingTop() + statusBarHeight,
                        getMBinding().getRoot().getPaddingEnd(), getMBinding().getRoot().getPaddingBottom());
        // Draws the tick from the current select value, which is false at this point.
        setupAgreementText();
        setSelect();
        // Picks up a WeChat result that was parked before this screen was created.
        observeWeChatLoginEvent();
        ImageView imSelect = ((ActivityWechatLoginBinding) this.getMBinding()).imSelect;
        ViewUtilsKt.setOnFastClickListener(new WeChatLoginClickListener(this, 0), imSelect);
        LinearLayout layoutAgreement = ((ActivityWechatLoginBinding) this.getMBinding()).layoutAgreement;
        ViewUtilsKt.setOnFastClickListener(new WeChatLoginClickListener(this, 1), layoutAgreement);
        TextView btnSmsLogin = ((ActivityWechatLoginBinding) this.getMBinding()).btnSmsLogin;
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(18, this), btnSmsLogin);
        LinearLayout btnWechatLogin = ((ActivityWechatLoginBinding) this.getMBinding()).btnWechatLogin;
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher(11, this), btnWechatLogin);
    }

    /** The agreement tick (WeChatLoginClickListener 0) and its row (1). */
    public static void onPrimaryWeChatClick(WeChatLoginActivity activity, View view) {
        activity.selectAgreement();
    }

    /**
     * The row toggles the same flag as the tick, so a tap on either one flips the agreement.
     */
    public static void onSecondaryWeChatClick(WeChatLoginActivity activity, View view) {
        activity.selectAgreement();
    }

    /** The SMS login button (ViewClickDispatcher case 18). */
    public static void onViewClick(WeChatLoginActivity activity, View view) {
        // Falls back to return_to_caller when there is no intent or no destination extra.
        Intent intent = activity.getIntent();
        String destination;
        if (intent == null || (destination = intent.getStringExtra("extra_login_success_destination")) == null) {
            destination = "return_to_caller";
        }
        Intent currentIntent = activity.getIntent();
        // Passes this screen's extras along, so the SMS login gets the same inputs.
        LoginActivity.Companion.start(LoginActivity.Companion, activity, false, true, destination,
                currentIntent != null ? currentIntent.getExtras() : null, 2);
        // Finishing removes this screen from the back stack.
        activity.finish();
    }

    /** The WeChat login button (ClickDispatcher case 11). */
    public static void onWeChatButtonClick(WeChatLoginActivity activity, View view) {
        // Without the tick, the privacy dialog's AuthStartCallback ticks it and starts login
        // instead.
        if (activity.select) {
            activity.startWeChatLogin();
        } else {
            PrivacyPolicyDialog.Launcher.show(activity, new AuthStartCallback(activity));
        }
    }

    @Override
    public void onDestroy() {
        awaitingWeChatCallback = false;
        // dismissDialog removes the timeout runnable, which holds this activity, so it cannot fire
        // after destruction.
        dismissDialog();
        // Drops this screen and any cleared references from the tracked list.
        LoginSuccessHandler.trackedActivities.removeIf(ref -> {
            Object tracked = ((WeakReference<?>) ref).get();
            return tracked == null || tracked == this;
        });
        super.onDestroy();
    }

    /**
     * A success must carry the state saved by sendAuthRequest; cancel, denial and error end the
     * flow with a toast, and any other event type returns without touching the dialog.
     */
    private final void handleWeChatLoginEvent(WeChatLoginEvent event) {
        if (event instanceof WeChatLoginEvent.Success) {
            WeChatLoginEvent.Success success = (WeChatLoginEvent.Success) event;
            // The authorization code is a credential, so only the state is logged.
            Log.d("WeChatLoginActivity", "wechat auth success, state=" + success.getState());
            // The saved state is cleared before the comparison, so a given state is accepted at
            // most once and a repeated or late callback fails the check.
            String expectedState = WeChatLoginManager.INSTANCE.pendingState;
            WeChatLoginManager.INSTANCE.pendingState = null;
            if (expectedState == null || !expectedState.equals(success.getState())) {
                awaitingWeChatCallback = false;
                dismissDialog();
                Toaster.show("微信登录失败");
                return;
            }
            awaitingWeChatCallback = false;
            // Restarts the timeout for the server-side code exchange.
            showDialogWithTimeout();
            ((LoginViewModel) getViewModel()).wxLogin(success.getCode());
            return;
        }
        String message;
        if (event instanceof WeChatLoginEvent.Cancel) {
            awaitingWeChatCallback = false;
            dismissDialog();
            message = "已取消微信登录";
        } else if (event instanceof WeChatLoginEvent.Denied) {
            awaitingWeChatCallback = false;
            dismissDialog();
            message = "微信登录授权被拒绝";
        } else if (event instanceof WeChatLoginEvent.Error) {
            awaitingWeChatCallback = false;
            dismissDialog();
            String errStr = ((WeChatLoginEvent.Error) event).getErrStr();
            // A null or blank error string falls back to the generic failure text.
            message = errStr == null || StringsKt.isBlank(errStr) ? "微信登录失败" : errStr;
        } else {
            return;
        }
        Toaster.show(message);
    }

    private static void onWeChatAuthReady(final WeChatLoginActivity activity, Object obj) {
        // LiveData hands its latest value to each newly attached observer, so this guard keeps a
        // stale readiness value from sending a second auth request.
        if (!activity.pendingWeChatAuth) {
            return;
        }
        activity.pendingWeChatAuth = false;
        // Without a device token the flow stops here with a toast instead of contacting WeChat.
        if (AppUserUtils.getDeviceLoginToken() != null) {
            boolean sendAuthRequest = WeChatLoginManager.INSTANCE.sendAuthRequest(activity);
            if (sendAuthRequest) {
                activity.awaitingWeChatCallback = true;
                // Re-arms the 15 s timeout while waiting for WeChat to return.
                activity.showDialogWithTimeout();
                return;
            }
            // Each false return from sendAuthRequest has already shown its own toast, so only the
            // dialog is closed.
            activity.dismissDialog();
            return;
        }
        activity.dismissDialog();
        Toaster.show("设备登录未完成，请稍后重试");
    }

    public static void onWeChatAuthFailed(final WeChatLoginActivity activity, Object obj) {
        // This is the same guard as in onWeChatAuthReady, so a failure that arrives after a cancel
        // or timeout is ignored.
        if (!activity.pendingWeChatAuth) {
            return;
        }
        activity.pendingWeChatAuth = false;
        activity.awaitingWeChatCallback = false;
        activity.dismissDialog();
        Toaster.show("微信登录准备失败，请稍后重试");
    }

    private final void observeWeChatLoginEvent() {
        consumePendingWeChatResult();
    }

    private final void selectAgreement() {
        // Toggles rather than sets, so a second tap clears the agreement again.
        select = !select;
        setSelect();
    }

    /**
     * Package-private so AuthStartCallback can redraw the tick after setting select.
     */
    final void setSelect() {
        ((ActivityWechatLoginBinding) getMBinding()).imSelect
                .setImageResource(select ? com.ralnevan.app.R.mipmap.icon_select
                        : com.ralnevan.app.R.mipmap.icon_unselect);
    }

    private final void showDialogWithTimeout() {
        showDialog("", true);
        // Removing before posting keeps one timeout pending and restarts the window from now.
        loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable);
        loadingTimeoutHandler.postDelayed(loadingTimeoutRunnable, WECHAT_LOADING_TIMEOUT_MS);
    }

    final void startWeChatLogin() {
        // Flagged before the view model call so the readiness observer accepts the reply; the
        // dialog stays up until a signal, the timeout or a cancel.
        pendingWeChatAuth = true;
        showDialogWithTimeout();
        ((LoginViewModel) getViewModel()).ensureDeviceLoginToken();
    }

    @Override
    public void dismissDialog() {
        // Every dismissal cancels the timeout, so a finished stage can't show the timeout toast
        // later.
        loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable);
        super.dismissDialog();
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    public void observeViewModel() {
        ((LoginViewModel) getViewModel()).getWeChatAuthReadyLiveData()
                .observe(this, value -> onWeChatAuthReady(this, value));

        ((LoginViewModel) getViewModel()).getWeChatAuthFailedLiveData()
                .observe(this, value -> onWeChatAuthFailed(this, value));

        ((LoginViewModel) getViewModel()).getWeChatLoginLiveData()
                .observe(this, new ObserverWrapper<>(new Function1<WxLoginRsp, Unit>() {
                    // A login response only closes the dialog and shows a toast; the handoff to
                    // LoginSuccessHandler waits for the user-info value below.
                    @Override
                    public final Unit invoke(WxLoginRsp wxLoginRsp) {
                        WeChatLoginActivity.this.dismissDialog();
                        Toaster.show("微信登录成功");
                        return Unit.INSTANCE;
                    }
                }));

        ((LoginViewModel) getViewModel()).getWeChatLoginFailedLiveData()
                .observe(this, new ObserverWrapper<>(new Function1<String, Unit>() {
                    @Override
                    public final Unit invoke(String msg) {
                        String str = msg;
                        WeChatLoginActivity.this.dismissDialog();
                        Toaster.show(str);
                        return Unit.INSTANCE;
                    }
                }));

        ((LoginViewModel) getViewModel()).getGetUserInfoLiveData()
                .observe(this, new ObserverWrapper<>(new Function1<DuoduoUserInfoBean, Unit>() {
                    @Override
                    public final Unit invoke(DuoduoUserInfoBean duoduoUserInfoBean) {
                        WeChatLoginActivity activity = WeChatLoginActivity.this;
                        activity.dismissDialog();
                        LoginSuccessHandler.handleLoginSuccess(activity);
                        return Unit.INSTANCE;
                    }
                }));
    }

    @Override
    public void onLoadingDialogCanceled() {
        // Clears both flags so signals arriving after the user cancels are ignored, and drops the
        // pending timeout.
        pendingWeChatAuth = false;
        awaitingWeChatCallback = false;
        loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a result that was parked while this screen was paused.
        consumePendingWeChatResult();
    }

    public static final class Starter {
        /**
         * Copies the bundle into the intent only when it is non-null.
         */
        public static void start(Context context, Bundle bundle) {
            Intent intent = new Intent(context, WeChatLoginActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }
    public static final WeChatLoginActivity.Starter Companion = new WeChatLoginActivity.Starter();

    /**
     * Runs 15 s after the latest showDialogWithTimeout unless a dismissal removed it first, and
     * resets both flags so later signals are ignored.
     */
    private static final void onLoadingTimeout(final WeChatLoginActivity activity) {
        activity.pendingWeChatAuth = false;
        activity.awaitingWeChatCallback = false;
        activity.dismissDialog();
        Toaster.show("微信登录超时，请重试");
    }

}
