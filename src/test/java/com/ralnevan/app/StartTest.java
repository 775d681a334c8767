package com.ralnevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnevan.miuzhenppbcf.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialog.PrivacyDialog;
import app.imagepicker.AppStore;
import app.imagepicker.UserStore;
import dictionary.cache.DictionaryCache;
import stubs.server.StandInServer;

/** The launcher, the first-launch consent and the splash data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    private static final StandInServer SERVER = Harness.SERVER;

    private static PrivacyDialog consentDialog(SplashActivity splash) {
        return (PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
    }

    private static Intent waitForNextActivity(SplashActivity splash) {
        Intent[] started = new Intent[1];
        Harness.waitUntil("the next screen", () -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void agreeingStoresConsentLogsTheDeviceInAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog dialog = consentDialog(splash);
        assertNotNull(dialog);

        Harness.tap(dialog.binding.btnAgree);

        assertTrue(AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.privacyAgreedKey));
        Intent main = waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(MainActivity.EXTRA_PENDING_NEW_USER_FLOW, false));
        // Activate, device login and the dictionary ran against the server before Main.
        assertFalse(UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey).isEmpty());
        assertNotNull(DictionaryCache.findLastEntry("service_phone"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentBroughtBackByARotationStillAgrees() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.recreate();
        SplashActivity splash = controller.get();

        Harness.tap(consentDialog(splash).binding.btnAgree);

        assertTrue(AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.privacyAgreedKey));
        assertEquals(MainActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void decliningLeavesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Harness.tap(consentDialog(splash).binding.btnDecline);

        assertTrue(splash.isFinishing());
        assertFalse(AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.privacyAgreedKey));
    }

    @Test
    public void laterLaunchesGoStraightOn() {
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(consentDialog(splash));
        Intent main = waitForNextActivity(splash);
        assertFalse(main.getBooleanExtra(MainActivity.EXTRA_PENDING_NEW_USER_FLOW, true));
    }
}
