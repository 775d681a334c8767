/*
 * Drives a phone-number login screen: the user enters a phone number and a password or code, ticks
 * an agreement box, and the view model requests codes and logs in. View-model results come back
 * through observeViewModel, which starts a 60 second resend countdown, saves a login flag and
 * hands off to LoginSuccessHandler. initView may send the user straight to WeChatLoginActivity and
 * finish, unless intent extras ask for SMS login or suppress that redirect. The select and
 * isSendingCode flags, plus one TextWatcher shared by both fields, decide which buttons are
 * enabled and whether a privacy dialog appears before login.
 */
package com.ralnevan.miuzhenppbcf.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belnevel.common.base.BaseMvvmActivity;
import com.hjq.toast.Toaster;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.ActivityLoginBinding;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import app.dialog.PrivacyListener;
import app.dialog.PrivacyPolicyDialog;

import app.display.DisplayUtilsKt;
import app.display.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.ui.nav.ActivityRefFilter;
import app.ui.nav.ActivityRefFilterAlt;
import app.ui.nav.LoginAltClickListener;
import app.ui.nav.LoginClickListener;
import app.ui.nav.LoginOptionClickListener;
import app.ui.nav.LoginSuccessHandler;

import app.imagepicker.AppUtils;
import app.imagepicker.UserStore;

public final class LoginActivity extends BaseMvvmActivity<ActivityLoginBinding, LoginViewModel> {
    public static final String EXTRA_FORCE_SMS_LOGIN = "forceSmsLogin";
    public static final String EXTRA_SUPPRESS_ATTRIBUTION_WECHAT_REDIRECT = "suppressAttributionWechatRedirect";
    /**
     * Paired with CODE_COUNTDOWN_STEP_MS, the resend label counts down about once per second for
     * one minute.
     */
    public static final long CODE_COUNTDOWN_MS = 60_000L;
    public static final long CODE_COUNTDOWN_STEP_MS = 1_000L;
    public static final Companion Companion = new Companion();
    /**
     * Matches exactly 11 digits, where the first is 1 and the second is 3 to 9. For example,
     * "13812345678" passes, but "12345678901" fails at its second digit.
     */
    private static final Pattern MOBILE_PHONE_NUMBER_PATTERN =
            Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether the agreement box is ticked. It starts false, and is flipped by selectAgreement or
     * forced true by the privacy dialog's onStart.
     */
    boolean select;

    private CountDownTimer countDownTimer;
    /**
     * True from the moment a code request succeeds until the countdown ends. It blocks both new
     * code requests and re-enabling the get-code button.
     */
    private boolean isSendingCode;

    private void setupAgreementText() {
        String fullText = getString(R.string.login_agreement_full);
        SpannableString spannable = new SpannableString(fullText);

        String userAgreementText = getString(R.string.login_agreement_user);
        String privacyAgreementText = getString(R.string.login_agreement_privacy);
        String prefixText = getString(R.string.login_agreement_prefix);
        String andText = getString(R.string.login_agreement_and);

        // indexOf returns -1 when a piece is missing from the full text, so the two colour spans
        // below are applied only when their piece is found.
        int prefixStart = fullText.indexOf(prefixText);
        int userStart = fullText.indexOf(userAgreementText);
        int userEnd = userStart + userAgreementText.length();
        int andStart = fullText.indexOf(andText);
        int privacyStart = fullText.indexOf(privacyAgreementText);
        int privacyEnd = privacyStart + privacyAgreementText.length();

        int textNormalColor = ContextCompat.getColor(this, R.color.app_text_color);
        int textColor = ContextCompat.getColor(this, R.color.login_agreement_text);

        if (prefixStart >= 0) {
            spannable.setSpan(
                    new ForegroundColorSpan(textColor),
                    prefixStart,
                    prefixStart + prefixText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        if (andStart >= 0) {
            spannable.setSpan(
                    new ForegroundColorSpan(textColor),
                    andStart,
                    andStart + andText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        ClickableSpan userAgreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.Companion.start(
                        LoginActivity.this,
                        "https://legal.example/aiUserAgreement",
                        getString(R.string.settings_user_agreement)
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textNormalColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.Companion.start(
                        LoginActivity.this,
                        "https://legal.example/aiPrivacyPolicy",
                        getString(R.string.settings_privacy_policy)
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(textNormalColor);
                ds.setUnderlineText(false);
            }
        };

        spannable.setSpan(
                userAgreementClickableSpan,
                userStart,
                userEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                privacyClickableSpan,
                privacyStart,
                privacyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        getMBinding().tvAgreement.setText(spannable);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan onClick
        // handlers.
        getMBinding().tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so a pressed link shows no background
        // flash.
        getMBinding().tvAgreement.setHighlightColor(0);
        getMBinding().tvAgreement.setIncludeFontPadding(false);
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    public void observeViewModel() {
        // Any successful code-request result starts the resend countdown, whatever its content.
        getViewModel().getGetCodeLiveData().observe(this, result -> startCountDown());

        getViewModel().getGetLoginLiveData().observe(this, userInfo ->
                UserStore.INSTANCE.putValue(Boolean.TRUE, "isLogin"));

        getViewModel().getGetUserInfoLiveData().observe(this, userInfo ->
                LoginSuccessHandler.handleLoginSuccess(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Clears entries that ActivityRefFilter matches for this activity before adding a fresh
        // weak reference, which keeps the handler's list from holding this activity alive.
        CollectionsKt.removeAll(LoginSuccessHandler.trackedActivities, new ActivityRefFilter(this));
        LoginSuccessHandler.trackedActivities.add(new WeakReference(this));

        if (shouldOpenWeChatLogin()) {
            Intent intent = getIntent();
            WeChatLoginActivity.Companion.start(this, intent != null ? intent.getExtras() : null);
            // Finishing and returning here skips all view setup, because this page is never shown
            // when it redirects.
            finish();
            return;
        }

        int topPadding = getResources().getDimensionPixelSize(R.dimen.login_page_padding_top);
        int statusBarHeight = DisplayUtilsKt.getStatusBarHeight(this);
        // The root's top padding clears the status bar. For example, a 40px dimension plus a 72px
        // status bar gives 112px, and the start, end and bottom padding are kept as they are.
        int targetTopPadding = topPadding + statusBarHeight;

        getMBinding().getRoot().setPaddingRelative(
                getMBinding().getRoot().getPaddingStart(),
                targetTopPadding,
                getMBinding().getRoot().getPaddingEnd(),
                getMBinding().getRoot().getPaddingBottom()
        );

        setupAgreementText();
        renderWeChatLoginEntry();

        setSelect();

        // Both buttons start disabled until the TextWatcher sees valid input.
        updateCodeButtonState(false);
        updateLoginButtonState(false);

        ViewUtilsKt.setOnFastClickListener(new LoginAltClickListener(this, 0), getMBinding().tvGetCode);
        ViewUtilsKt.setOnFastClickListener(new LoginOptionClickListener(this, 0), getMBinding().imSelect);
        ViewUtilsKt.setOnFastClickListener(new LoginOptionClickListener(this, 1), getMBinding().layoutAgreement);
        ViewUtilsKt.setOnFastClickListener(new LoginClickListener(this, 0), getMBinding().layoutWechat);
        ViewUtilsKt.setOnFastClickListener(new LoginClickListener(this, 1), getMBinding().tvWechat);
        ViewUtilsKt.setOnFastClickListener(new LoginClickListener(this, 2), getMBinding().ivWechat);
        ViewUtilsKt.setOnFastClickListener(new LoginAltClickListener(this, 1), getMBinding().tvLogin);

        setupEditTextWatcher();
    }

    /** Get code (LoginAltClickListener 0). */
    public static void onPrimaryAltLoginClick(LoginActivity activity, View view) {
        // The phone number is trimmed before validation, so " 13812345678 " still passes the
        // pattern.
        String phone = StringsKt.trim(activity.getMBinding().edPhoto.getText().toString()).toString();
        // While a countdown runs, taps are ignored silently, with no toast.
        if (activity.isSendingCode) {
            return;
        }
        if (activity.isPhoneNumberValid(phone)) {
            activity.getViewModel().getCode(phone);
        } else {
            Toaster.show("手机号格式不正确");
        }
    }

    /** Log in (LoginAltClickListener 1). */
    public static void onSecondaryAltLoginClick(LoginActivity activity, View view) {
        String phone = StringsKt.trim(activity.getMBinding().edPhoto.getText().toString()).toString();
        String pas = StringsKt.trim(activity.getMBinding().edPas.getText().toString()).toString();
        // This needs exactly 11 characters and a password or code of at least 4 characters. The
        // phone pattern is not applied here.
        if (phone.length() == 11 && pas.length() > 3) {
            if (activity.select) {
                activity.getViewModel().login(phone, pas);
            } else {
                PrivacyPolicyDialog.Launcher.show(activity, new PrivacyListener() {
                    @Override
                    public void onStart() {
                        // Agreeing through the dialog ticks the box and refreshes its icon, then
                        // logs in with the phone and password captured when the button was tapped.
                        if (!activity.select) {
                            activity.select = true;
                            activity.setSelect();
                        }
                        activity.getViewModel().login(phone, pas);
                    }

                    @Override
                    public void onAgree() {
                    }
                });
            }
        } else {
            Toaster.show(activity.getString(R.string.login_incomplete_info));
        }
    }

    /** The agreement tick (LoginOptionClickListener 0) and its row (1). */
    public static void onPrimaryOptionClick(LoginActivity activity, View view) {
        activity.selectAgreement();
    }

    public static void onSecondaryOptionClick(LoginActivity activity, View view) {
        activity.selectAgreement();
    }

    /** The three WeChat login entries (LoginClickListener 0, 1, 2) open WeChat login with this page's extras. */
    public static void onPrimaryLoginClick(LoginActivity activity, View view) {
        Intent intent = activity.getIntent();
        WeChatLoginActivity.Companion.start(activity, intent != null ? intent.getExtras() : null);
    }

    public static void onSecondaryLoginClick(LoginActivity activity, View view) {
        onPrimaryLoginClick(activity, view);
    }

    public static void onTertiaryLoginClick(LoginActivity activity, View view) {
        onPrimaryLoginClick(activity, view);
    }

    /**
     * A missing intent counts as not forced.
     */
    private boolean isForceSmsLogin() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra(EXTRA_FORCE_SMS_LOGIN, false);
    }

    private boolean isPhoneNumberValid(String phone) {
        return MOBILE_PHONE_NUMBER_PATTERN.matcher(phone).matches();
    }

    private void renderWeChatLoginEntry() {
        // Forced SMS login hides both the WeChat entry and the other-login row.
        int visibility = isForceSmsLogin() ? View.GONE : View.VISIBLE;
        getMBinding().layoutWechat.setVisibility(visibility);
        getMBinding().layoutOtherLogin.setVisibility(visibility);
    }

    private boolean shouldOpenWeChatLogin() {
        // Either extra turns off the redirect, whatever the version code is.
        if (isForceSmsLogin() || shouldSuppressAttributionWechatRedirect()) {
            return false;
        }

        // Without an explicit SMS request, a value of 1 sends the user to WeChat login.
        return AppUtils.getVersionCode() == 1;
    }

    private boolean shouldSuppressAttributionWechatRedirect() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra(EXTRA_SUPPRESS_ATTRIBUTION_WECHAT_REDIRECT, false);
    }

    @Override
    public void onDestroy() {
        CollectionsKt.removeAll(LoginSuccessHandler.trackedActivities, new ActivityRefFilterAlt(this));
        // Cancelling first keeps onTick and onFinish from touching the binding after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        super.onDestroy();
    }

    private void selectAgreement() {
        select = !select;
        setSelect();
    }

    /**
     * Left non-private so the privacy dialog callback can refresh the icon after it sets select.
     */
    final void setSelect() {
        if (select) {
            getMBinding().imSelect.setImageResource(R.mipmap.icon_select);
        } else {
            getMBinding().imSelect.setImageResource(R.mipmap.icon_unselect);
        }
    }

    private void setupEditTextWatcher() {
        // One watcher is shared by both fields, so editing either one re-checks both, using the
        // untrimmed text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 可空实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 可空实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = getMBinding().edPhoto.getText().toString();
                String pwd = getMBinding().edPas.getText().toString();

                boolean isPhoneValid = phone.length() == 11;
                boolean isPwdValid = pwd.length() > 3;

                // The get-code button becomes enabled only for an 11-character phone number while
                // no countdown is running.
                updateCodeButtonState(isPhoneValid && !isSendingCode);
                updateLoginButtonState(isPhoneValid && isPwdValid);
            }
        };

        getMBinding().edPhoto.addTextChangedListener(textWatcher);
        getMBinding().edPas.addTextChangedListener(textWatcher);
    }

    private void startCountDown() {
        // The flag is set before the timer starts, so the watcher cannot re-enable the button
        // during the countdown.
        isSendingCode = true;
        updateCodeButtonState(false);

        // Cancelling any earlier timer stops two timers from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(CODE_COUNTDOWN_MS, CODE_COUNTDOWN_STEP_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,999 ms left shows as 59.
                long seconds = millisUntilFinished / 1000;
                getMBinding().tvGetCode.setText(getString(R.string.login_countdown, seconds));
            }

            @Override
            public void onFinish() {
                isSendingCode = false;
                getMBinding().tvGetCode.setText(getString(R.string.login_get_code));
                // This checks only the raw length, not the pattern, when it decides whether to
                // re-enable the button.
                boolean isPhoneValid = getMBinding().edPhoto.getText().length() == 11;
                updateCodeButtonState(isPhoneValid);
            }
        }.start();
    }

    private void updateCodeButtonState(boolean enabled) {
        getMBinding().tvGetCode.setEnabled(enabled);
        // Alpha stays at 1 in both states, so enabled and disabled look alike apart from what the
        // drawable or theme shows.
        getMBinding().tvGetCode.setAlpha(1f);
    }

    private void updateLoginButtonState(boolean enabled) {
        getMBinding().tvLogin.setEnabled(enabled);
        getMBinding().tvLogin.setAlpha(1f);
    }

    /**
     * Opens the SMS login page with the default attribution redirect, returning to the caller
     * after login.
     */
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean forceSmsLogin) {
        // Mask 0x18 sets bits 8 and 16, so the destination becomes "return_to_caller" and the
        // extras become null. Bits 2 and 4 are not set, so forceSmsLogin passes through and the
        // suppress flag stays false.
        Companion.start(Companion, context, forceSmsLogin, false, null, null, 0x18);
    }

    public static final class Companion {
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        public static void start(Companion companion, Context context, boolean forceSmsLogin,
                boolean suppressAttributionWechatRedirect, String loginSuccessDestination, Bundle extras,
                int defaultsMask) {
            // Bit 2 resets forceSmsLogin, bit 4 resets the suppress flag, bit 8 sets the default
            // destination and bit 16 drops the extras. Bit 1 is not checked.
            if ((defaultsMask & 2) != 0) {
                forceSmsLogin = false;
            }
            if ((defaultsMask & 4) != 0) {
                suppressAttributionWechatRedirect = false;
            }
            if ((defaultsMask & 8) != 0) {
                loginSuccessDestination = "return_to_caller";
            }
            if ((defaultsMask & 0x10) != 0) {
                extras = null;
            }
            Intent intent = new Intent(context, LoginActivity.class);
            if (extras != null) {
                // The caller's extras are copied first, so the three explicit extras below
                // override any keys with the same names.
                intent.putExtras(extras);
            }
            intent.putExtra(EXTRA_FORCE_SMS_LOGIN, forceSmsLogin);
            intent.putExtra(EXTRA_SUPPRESS_ATTRIBUTION_WECHAT_REDIRECT, suppressAttributionWechatRedirect);
            intent.putExtra("extra_login_success_destination", loginSuccessDestination);
            context.startActivity(intent);
        }
    }
}
