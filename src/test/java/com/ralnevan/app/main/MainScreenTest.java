package com.ralnevan.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevan.app.Harness;
import com.ralnevan.app.MainActivity;
import com.ralnevan.app.R;
import com.ralnevan.app.pay.PayActivity;
import com.ralnevan.miuzhenppbcf.databinding.ActivityMainBinding;
import com.ralnevan.miuzhenppbcf.home.HomeFragment;
import com.ralnevan.miuzhenppbcf.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import app.dialog.DiscoverPopDialog;
import app.dialog.PrivacyDialog;
import app.dialog.UpdateVersionDialog;
import app.display.MediaCache;
import app.imagepicker.AppStore;
import app.update.UpdateDownloader;
import app.user.AppUserUtils;

/** The main screen's tabs, back to leave, the start's access record and version check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    static ActivityController<MainActivity> startMain() {
        return startMain(false);
    }

    /**
     * A launch as the user makes it (the first one agrees to the consent): the splash logs the
     * device in and starts Main with its own intent. Static state starts as in a new process.
     */
    static ActivityController<MainActivity> startMain(boolean firstLaunch) {
        Harness.SERVER.port();
        AppUserUtils.cachedUserInfo = null;
        UpdateVersionDialog.isShowing = false;
        // The media cache's memory of files goes too: each test's files are deleted. Its downloads
        // ended with the last test (Harness.settleMediaWork).
        try {
            Field field = MediaCache.class.getDeclaredField("knownFiles");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppStore.INSTANCE.putValue(!firstLaunch, AppStore.INSTANCE.privacyAgreedKey);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (firstLaunch) {
            Harness.tap(((PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog")).binding.btnAgree);
        }
        Intent[] next = new Intent[1];
        Harness.waitUntil("the main screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    static UpdateVersionDialog updateDialog(MainActivity main) {
        Harness.waitUntil("the update dialog", () -> main.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog") != null);
        UpdateVersionDialog dialog = (UpdateVersionDialog) main.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog");
        Harness.waitUntil("the update dialog's views", () -> dialog.binding != null);
        return dialog;
    }

    static DiscoverPopDialog popUp(HomeFragment home) {
        Harness.waitUntil("the recommended pop-up", () -> home.getChildFragmentManager().findFragmentByTag("HwDiscoverRecommendDialog") != null);
        DiscoverPopDialog pop = (DiscoverPopDialog) home.getChildFragmentManager().findFragmentByTag("HwDiscoverRecommendDialog");
        Harness.waitUntil("the pop-up's cards", () -> pop.binding != null && pop.binding.viewPager.getAdapter() != null);
        return pop;
    }

    private static void assertTab(ActivityMainBinding bar, int selected) {
        ImageView[] icons = {bar.imHome, bar.imComputer, bar.imImage, bar.imMine};
        TextView[] labels = {bar.tvHomeContent, bar.tvFoundContent, bar.tvImageContent, bar.tvMindContent};
        int[] on = {R.drawable.ic_tab_discover_sel_new, R.drawable.ic_tab_video_sel_new, R.drawable.ic_tab_image_sel_new, R.drawable.ic_tab_mine_sel_new};
        int[] off = {R.drawable.ic_tab_discover_nor_new, R.drawable.ic_tab_video_nor_new, R.drawable.ic_tab_image_nor_new, R.drawable.ic_tab_mine_nor_new};
        for (int i = 0; i < 4; i++) {
            assertEquals(i == selected ? on[i] : off[i], shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            assertEquals(Color.parseColor(i == selected ? "#0A84FF" : "#999999"), labels[i].getCurrentTextColor());
        }
        assertEquals(selected, bar.vp2.getCurrentItem());
    }

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceLeaves() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        ActivityMainBinding bar = main.mBinding;
        assertTab(bar, 0);
        // The start records the app's access with the server (api activateAccess), answered.
        Harness.waitUntil("the access record", () -> ShadowLog.getLogsForTag("http").stream().anyMatch(l -> l.type == Log.DEBUG));
        assertTrue(ShadowLog.getLogsForTag("HttpLog").stream().anyMatch(l -> l.msg.contains("/activate/last/access/app")));

        Harness.tap(bar.llComputer);
        assertTab(bar, 1);
        Harness.tap(bar.llImage);
        assertTab(bar, 2);
        Harness.tap(bar.llMine);
        assertTab(bar, 3);
        Harness.tap(bar.llHome);
        assertTab(bar, 0);
        // Brought back on top with a tab asked for (CLEAR_TOP | SINGLE_TOP).
        controller.newIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.EXTRA_INITIAL_TAB, 3));
        assertTab(bar, 3);

        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionDownloadsTheApkWithProgressAndInstallsIt() throws Exception {
        MainActivity main = startMain().get();
        UpdateVersionDialog dialog = updateDialog(main);
        assertEquals("2.0.0", dialog.binding.tvVersion.getText().toString());
        assertNotEquals("在线客服", dialog.binding.tvCancel.getText().toString());
        assertTrue(AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.versionUpdateAvailableKey));

        Harness.tap(dialog.binding.tvConfirm);
        assertEquals(View.VISIBLE, dialog.binding.progressBar.getVisibility());
        // Installing from this app is not allowed yet: the system's setting opens first.
        Intent[] asked = new Intent[1];
        Harness.waitUntil("the install permission", () -> (asked[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", asked[0].getAction());
        assertEquals(100, dialog.binding.progressBar.getProgress());
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());

        // The user allows it and comes back: the APK goes to the system's installer.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(asked[0], Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ralnevan.app.provider", install.getData().getAuthority());
        File apk = new File(UpdateDownloader.apkPath);
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        try (InputStream served = new URL(dialog.apkUrl).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void firstLaunchGoesOnFromTheCancelledUpdateToTheVipOffer() {
        MainActivity main = startMain(true).get();
        Harness.tap(updateDialog(main).binding.tvCancel);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra(PayActivity.EXTRA_NEW_USER_FLOW, false));
    }

    @Test
    public void forcedUpdateStaysAndItsOtherButtonCallsTheService() {
        Harness.SERVER.offerUpdateType("1");
        try {
            ActivityController<MainActivity> controller = startMain();
            MainActivity main = controller.get();
            UpdateVersionDialog dialog = updateDialog(main);
            assertEquals("在线客服", dialog.binding.tvCancel.getText().toString());
            Harness.tap(dialog.binding.tvCancel);
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:4000001234", dial.getDataString());
            // Neither that button nor the back key closes it.
            dialog.requireDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.requireDialog().isShowing());

            // A rotation brings the same forced update back. The media cache's pictures land
            // first: one that lands on the destroyed screen makes Glide throw.
            Harness.settleMediaWork();
            controller.recreate();
            UpdateVersionDialog restored = updateDialog(controller.get());
            assertEquals("2.0.0", restored.binding.tvVersion.getText().toString());
            assertEquals("在线客服", restored.binding.tvCancel.getText().toString());
        } finally {
            Harness.SERVER.offerUpdateType("0");
        }
    }

    @Test
    public void upToDateStartGoesStraightOnToThePopUp() {
        // This install already has the server's version.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 200;
        MainActivity main = startMain().get();
        popUp(main.homeFragment);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog"));
        assertFalse(AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.versionUpdateAvailableKey));
    }
}
