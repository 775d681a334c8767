package com.ralnevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.ralnevan.miuzhenppbcf.fragment.AffairFragment;
import com.ralnevan.miuzhenppbcf.login.LoginActivity;
import com.ralnevan.miuzhenppbcf.login.WeChatLoginActivity;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;
import com.ralnevan.miuzhenppbcf.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.imagepicker.AppStore;
import app.imagepicker.UserStore;
import app.user.AppUserUtils;
import stubs.wechat.WeChatAppStandIn;

/** Login by SMS code, login by WeChat, agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";

    @Before
    public void consented() {
        Harness.SERVER.port();
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey);
        AppUserUtils.cachedUserInfo = null;
    }

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    private static LoginActivity openSmsLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_FORCE_SMS_LOGIN, true)
                .putExtra("extra_login_success_destination", "discover_home");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void typeAndLogin(LoginActivity login, String code) {
        login.getMBinding().edPas.setText(code);
        Harness.tap(login.getMBinding().imSelect);
        Harness.tap(login.getMBinding().tvLogin);
    }

    @Test
    public void smsCodeLogsInStoresTheUserAndOpensMain() {
        LoginActivity login = openSmsLogin();
        login.getMBinding().edPhoto.setText(PHONE);
        Harness.tap(login.getMBinding().tvGetCode);
        // The code button counts down once the server has sent the code.
        Harness.waitUntil("the countdown", () -> !login.getMBinding().tvGetCode.isEnabled());

        typeAndLogin(login, Harness.SERVER.smsCode(PHONE));

        Harness.waitUntil("the signed-in user", () -> login.isFinishing());
        assertEquals(PHONE, AppUserUtils.getUserInfo().getMobile());
        assertTrue(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() {
        LoginActivity login = openSmsLogin();
        login.getMBinding().edPhoto.setText(PHONE);
        Harness.tap(login.getMBinding().tvGetCode);
        Harness.waitUntil("the SMS code", () -> Harness.SERVER.smsCode(PHONE) != null);

        typeAndLogin(login, "0000");

        Harness.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(login.isFinishing());
        assertFalse(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
    }

    @Test
    public void weChatSignInThroughTheWeChatAppLogsIn() throws Exception {
        WeChatAppStandIn.install(RuntimeEnvironment.getApplication());
        ActivityController<WeChatLoginActivity> controller = openWeChatLogin();
        WeChatLoginActivity weChat = controller.get();
        Harness.tap(weChat.getMBinding().imSelect);
        Harness.tap(weChat.getMBinding().btnWechatLogin);

        // The app's request reaches WeChat, whose answer comes back through WXEntryActivity.
        Intent answer = Harness.weChatAnswer(weChat);
        assertEquals(WXEntryActivity.class.getName(), Harness.screenOf(answer));
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        assertNotNull(AppUserUtils.pendingWeChatEvent);
        controller.pause().resume();

        Harness.waitUntil("the WeChat user", () -> weChat.isFinishing());
        assertTrue(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        assertNotNull(AppUserUtils.getUserInfo());
    }

    @Test
    public void weChatSignInWithoutTheWeChatAppAsksToInstallIt() {
        // Unticked, the agreement's dialog comes first; a rotation closes it.
        ActivityController<WeChatLoginActivity> controller = openWeChatLogin();
        Harness.tap(controller.get().getMBinding().btnWechatLogin);
        Harness.waitUntil("the agreement's dialog", () -> controller.get().getSupportFragmentManager().findFragmentByTag("PrivacyPolicy") != null);
        controller.recreate();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("PrivacyPolicy"));

        WeChatLoginActivity weChat = controller.get();
        Harness.tap(weChat.getMBinding().imSelect);
        Harness.tap(weChat.getMBinding().btnWechatLogin);

        Harness.waitUntil("the toast", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(weChat).getNextStartedActivity());
    }

    private static ActivityController<WeChatLoginActivity> openWeChatLogin() {
        return Robolectric.buildActivity(WeChatLoginActivity.class,
                new Intent().putExtra("extra_login_success_destination", "discover_home")).setup();
    }

    @Test
    public void anAgreementLinkOpensItsPage() {
        LoginActivity login = openSmsLogin();
        Spanned text = (Spanned) login.getMBinding().tvAgreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(login.getMBinding().tvAgreement);

        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        Harness.waitUntil("the page", () -> web.getSupportFragmentManager().getFragments().size() == 1);
        AffairFragment fragment = (AffairFragment) web.getSupportFragmentManager().getFragments().get(0);
        FrameLayout container = fragment.requireView().findViewById(R.id.webContainer);
        WebView webView = (WebView) container.getChildAt(0);
        assertEquals(page.getStringExtra("extra_url"), shadowOf(webView).getLastLoadedUrl());
    }
}
