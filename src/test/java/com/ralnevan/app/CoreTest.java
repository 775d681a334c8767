package com.ralnevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belnevel.common.base.BaseViewModel;
import com.ralnevan.app.pay.PayActivity;
import com.ralnevan.miuzhenppbcf.splash.SplashActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.MakeViewModel;
import app.imagepicker.AppStore;
import app.imagepicker.UserStore;
import app.user.AppUserUtils;

/**
 * A real api call made by BaseViewModel through ApiClient against the stand-in
 * server, and the server codes every call shares (BaseViewModel.ddsafeLaunch).
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Before
    public void consented() {
        Harness.SERVER.dropCalls(false);
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey);
        AppUserUtils.cachedUserInfo = null;
    }

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    private static String token() {
        return UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey);
    }

    @Test
    public void anExpiredLoginClearsTheSessionAndRecoversByDeviceLogin() {
        BaseViewModel vm = new BaseViewModel();
        UserStore.INSTANCE.putValue("expired", UserStore.INSTANCE.accessTokenKey);
        UserStore.INSTANCE.putValue(true, "completedAccountLogin");

        vm.getUserInfo();

        Harness.waitUntil("the recovered user", () -> vm.getGetUserInfoLiveData().getValue() != null);
        assertNotEquals("expired", token());
        assertEquals(false, UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        // With the recovered device token, the next call answers "0" and saves the user.
        vm.getGetUserInfoLiveData().setValue(null);
        AppUserUtils.cachedUserInfo = null;
        vm.getUserInfo();
        Harness.waitUntil("the user", () -> vm.getGetUserInfoLiveData().getValue() != null);
        assertNotNull(AppUserUtils.getUserInfo());
    }

    @Test
    public void aNetworkFailureToasts() {
        Harness.SERVER.dropCalls(true);
        // The toast shows at most every 2 s of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        new BaseViewModel().getUserInfo();

        Harness.waitUntil("the network toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipRequiredOpensThePayPage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Harness.waitUntil("the device login", () -> !token().isEmpty());
        MainActivity top = Robolectric.buildActivity(MainActivity.class).setup().get();
        MakeViewModel vm = new MakeViewModel();

        // A make by a user who isn't VIP: the server answers 200304.
        vm.startMakeTask("upload.jpg", 1001L, 101L, 0);

        Intent[] started = new Intent[1];
        Harness.waitUntil("the pay page", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PayActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        assertNotNull(top);
    }
}
