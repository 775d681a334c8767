package com.ralnevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralnevan.app.Harness.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnevan.app.make.MakeIngActivity;
import com.ralnevan.miuzhenppbcf.activity.AccountCancellationActivity;
import com.ralnevan.miuzhenppbcf.activity.MessagesActivity;
import com.ralnevan.miuzhenppbcf.activity.MyWorksActivity;
import com.ralnevan.miuzhenppbcf.activity.PentacleManagementActivity;
import com.ralnevan.miuzhenppbcf.activity.SettingsActivity;
import com.ralnevan.miuzhenppbcf.activity.SubscriptionDetailsActivity;
import com.ralnevan.miuzhenppbcf.login.LoginActivity;
import com.ralnevan.miuzhenppbcf.mine.MineFragment;
import com.ralnevan.miuzhenppbcf.splash.SplashActivity;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

import app.dialog.UpdateVersionDialog;
import app.dialog.WhiteBottomGeneralDialog;
import app.imagepicker.AppStore;
import app.imagepicker.AppUtils;
import app.imagepicker.UserStore;
import app.user.AppUserUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.VipForTests;

/**
 * The Mine tab, my works, settings and logout, account cancellation, messages and
 * subscriptions, for a user logged in by phone, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /** An image material of the server's data (template 101), 4 points a make. */
    private static final long IMAGE_MATERIAL = 1001;

    private String phone;

    @Before
    public void loggedIn() {
        phone = loggedInAfterFirstLaunch("139");
    }

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    // ---- helpers: the app's own login screen, and the server's HTTP calls for input --------------

    /** Returns the phone, a new one under the given prefix, that the user logged in with. */
    static String loggedInAfterFirstLaunch(String phonePrefix) {
        // The server starts, and the app's base URL is set to it, before the app first calls it.
        Harness.SERVER.port();
        AppUserUtils.cachedUserInfo = null;
        // The app after a first launch: consent given, the splash logs the device in and loads the
        // dictionary; then the user logs in with a phone of their own.
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Harness.nextStarted(splash).getComponent().getClassName());
        String phone = phonePrefix + String.format("%08d", new Random().nextInt(100_000_000));
        loginByPhone(phone);
        return phone;
    }

    static void loginByPhone(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_FORCE_SMS_LOGIN, true)
                .putExtra("extra_login_success_destination", "discover_home");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.getMBinding().edPhoto.setText(phone);
        Harness.tap(login.getMBinding().tvGetCode);
        String[] code = new String[1];
        waitFor("the SMS code", () -> (code[0] = Harness.SERVER.smsCode(phone)) != null);
        login.getMBinding().edPas.setText(code[0]);
        Harness.tap(login.getMBinding().imSelect);
        Harness.tap(login.getMBinding().tvLogin);
        waitFor("the phone login", login::isFinishing);
        assertTrue(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        assertStarted(MainActivity.class, Harness.nextStarted(login));
    }

    static String token() {
        return UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey);
    }

    /** POSTs to the stand-in server as the user of the token; answers the whole response. */
    static JsonObject call(String path, String query, String token) {
        return post(path, query, token, RequestBody.create(new byte[0], null));
    }

    static JsonObject post(String path, String query, String token, RequestBody body) {
        String url = Harness.SERVER.baseUrl() + path + "?accessToken=" + token + (query.isEmpty() ? "" : "&" + query);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user makes an image work on the server: VIP, a real PNG uploaded, the make started. */
    static long makeImageWork(String token) throws IOException {
        VipForTests.grant(Harness.SERVER, token, 30);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "me.png", RequestBody.create(png.toByteArray(), MediaType.get("image/png")))
                .build();
        String name = post("file/upload", "", token, upload).getAsJsonObject("data").get("name").getAsString();
        JsonObject made = call("make/v1", "materialId=" + IMAGE_MATERIAL + "&imageName=" + name + "&useType=0", token);
        assertEquals("0", made.get("code").getAsString());
        return made.getAsJsonObject("data").get("id").getAsLong();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static WhiteBottomGeneralDialog whiteDialog(FragmentActivity activity) {
        WhiteBottomGeneralDialog[] dialog = new WhiteBottomGeneralDialog[1];
        waitFor("the confirm dialog", () -> (dialog[0] = (WhiteBottomGeneralDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("WhiteBottomGeneralDialog")) != null && dialog[0].binding != null);
        return dialog[0];
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    // ---- the jobs ----------------------------------------------------------------------------

    /** Profile, points, the works preview per tab, customer service and the entries. */
    @Test
    public void theMineTabShowsTheProfileTheWorksAndItsEntries() throws IOException {
        makeImageWork(token());
        MainActivity main = open(MainActivity.class);
        MainActivity.onMineTabClick(main, null);
        MineFragment mine = main.mineFragment;
        waitFor("the profile", () -> mine.isResumed()
                && ("用户" + phone.substring(7)).equals(mine.getMBinding().tvName.getText().toString()));
        // 20 points for a new user, 4 taken by the make.
        waitFor("the points", () -> "16".equals(mine.getMBinding().tvStarCoins.getText().toString()));
        assertEquals(View.VISIBLE, mine.getMBinding().crown.getVisibility());

        // The video tab (the first) has no works; the image tab lists the one made.
        waitFor("the empty video tab", () -> mine.getMBinding().llWorksEmpty.getVisibility() == View.VISIBLE);
        Harness.tap(mine.getMBinding().tvImageTab);
        waitFor("the image work", () -> mine.getMBinding().vpWorksPreview.getVisibility() == View.VISIBLE);
        RecyclerView pages = (RecyclerView) mine.getMBinding().vpWorksPreview.getChildAt(0);
        waitFor("the image page", () -> pages.findViewHolderForAdapterPosition(1) != null);
        RecyclerView imagePage = (RecyclerView) pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(1, count(imagePage));

        // Customer service dials the dictionary's number.
        Harness.tap(mine.getMBinding().llCustomerService);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000001234", dial.getData().toString());

        Harness.tap(mine.getMBinding().llAllWorks);
        Intent works = shadowOf(main).getNextStartedActivity();
        assertStarted(MyWorksActivity.class, works);
        assertEquals(1, works.getIntExtra(MyWorksActivity.EXTRA_WORK_TYPE, 0));
        Harness.tap(mine.getMBinding().llMoreSettings);
        assertStarted(SettingsActivity.class, shadowOf(main).getNextStartedActivity());
        Harness.tap(mine.getMBinding().llStarCoins);
        assertStarted(PentacleManagementActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The list by type with its status overlay, polled until done; a work opens its result. */
    @Test
    public void myWorksListsTheWorkFollowsItUntilDoneAndOpensIt() throws IOException {
        makeImageWork(token());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWorksActivity.class)
                .putExtra(MyWorksActivity.EXTRA_WORK_TYPE, 1);
        MyWorksActivity works = open(MyWorksActivity.class, intent);
        RecyclerView list = works.mBinding.rvWorks;
        waitFor("the work", () -> count(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // Polling finishes the work on the server; the cell then shows the success mark.
        waitFor("the finished work", () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.ivSuccess).getVisibility() == View.VISIBLE;
        });

        Harness.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertStarted(MakeIngActivity.class, shadowOf(works).getNextStartedActivity());
    }

    /** Masked phone, unread dot, version check, agreements, and logging out to the splash. */
    @Test
    public void settingsSaysTheAppIsLatestWhenTheServerHasNothingNewer() {
        // This install already has the server's version.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 200;
        SettingsActivity settings = open(SettingsActivity.class);

        Harness.tap(settings.mBinding.conCurrentVersion);

        waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog"));
    }

    @Test
    public void settingsShowTheAccountAndLogOut() {
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                settings.mBinding.tvPhoneState.getText().toString());
        assertFalse(settings.mBinding.conBindPhone.isEnabled());
        // The welcome messages are unread.
        waitFor("the unread dot", () -> settings.mBinding.ivMessageRotundity.getVisibility() == View.VISIBLE);

        // The server has a newer version than this build: its dialog shows, and the line says so.
        Harness.tap(settings.mBinding.conCurrentVersion);
        waitFor("the update dialog", () -> settings.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog") != null);
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog") instanceof UpdateVersionDialog);
        assertEquals(View.VISIBLE, settings.mBinding.ivVersionDot.getVisibility());

        Harness.tap(settings.mBinding.conUserAgreement);
        assertStarted(WebViewActivity.class, shadowOf(settings).getNextStartedActivity());

        Harness.tap(settings.mBinding.btnLogout);
        WhiteBottomGeneralDialog dialog = whiteDialog(settings);
        // The start button only closes.
        Harness.tap(dialog.binding.tvStart);
        assertTrue(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        Harness.tap(settings.mBinding.btnLogout);
        Harness.tap(whiteDialog(settings).binding.tvEnd);

        assertStarted(SplashActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.isFinishing());
        assertFalse(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        assertTrue(token().isEmpty());
        assertNull(AppUserUtils.cachedUserInfo);
    }

    /** The agreement tick gates the request; the server forgets the user; back to the splash. */
    @Test
    public void cancellingTheAccountMakesTheServerForgetTheUser() {
        String token = token();
        AccountCancellationActivity cancel = open(AccountCancellationActivity.class);
        assertFalse(cancel.mBinding.tvCancelAccount.isEnabled());
        Harness.tap(cancel.mBinding.imSelect);
        assertTrue(cancel.mBinding.tvCancelAccount.isEnabled());

        Harness.tap(cancel.mBinding.tvCancelAccount);

        Intent splash = Harness.nextStarted(cancel);
        assertStarted(SplashActivity.class, splash);
        assertTrue(token().isEmpty());
        assertFalse(UserStore.INSTANCE.getBoolean("completedAccountLogin"));
        assertFalse("0".equals(call("user/camera/info", "", token).get("code").getAsString()));
    }

    /** The paged list, marking a message read, and no stuck state after a failed page. */
    @Test
    public void messagesAreListedMarkedReadAndAFailedPageLetsGo() {
        MessagesActivity messages = open(MessagesActivity.class);
        RecyclerView list = messages.mBinding.rcListOfBankCards;
        waitFor("the messages", () -> count(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unreadDot).getVisibility());

        // A refresh the server refuses (from a device it has no session for) ends the refresh...
        String token = token();
        String device = AppUtils.deviceUuid;
        AppUtils.deviceUuid = "unknown-device";
        assertTrue(messages.mBinding.refreshLayout.autoRefresh());
        // The refusal signs the app out (the store is emptied); the session is then put back.
        waitFor("the refused page", () -> token().isEmpty() && !messages.mBinding.refreshLayout.isRefreshing());
        AppUtils.deviceUuid = device;
        UserStore.INSTANCE.putValue(token, UserStore.INSTANCE.accessTokenKey);
        UserStore.INSTANCE.putValue(true, "completedAccountLogin");
        assertEquals(2, count(list));

        // ...so a tap on an unread message is still taken: the server marks it read.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) first.findViewById(R.id.title)).getText().toString();
        Harness.tap(first);
        waitFor("the read mark", () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.unreadDot).getVisibility() == View.GONE;
        });
        JsonArray onServer = call("message/list", "pageNum=1&pageSize=20", token).getAsJsonObject("data").getAsJsonArray("list");
        for (JsonElement m : onServer) {
            JsonObject message = m.getAsJsonObject();
            if (message.get("title").getAsString().equals(title)) {
                assertEquals(1, message.get("read").getAsInt());
            }
        }
    }

    /** The signing records, and cancelling one through its confirm dialog. */
    @Test
    public void aSubscriptionIsListedAndCancelled() {
        // The user started an Alipay auto-renew signing (left unsigned by the stand-in).
        assertEquals("0", call("pay/alipay/sign/pay", "vipConfId=1&payTypeId=4", token()).get("code").getAsString());
        SubscriptionDetailsActivity subscriptions = open(SubscriptionDetailsActivity.class);
        RecyclerView list = subscriptions.mBinding.rvSubscription;
        waitFor("the signing", () -> count(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("有效", ((TextView) card.findViewById(R.id.tvGroupTitle)).getText().toString());

        Harness.tap(card.findViewById(R.id.tvAction));
        Harness.tap(whiteDialog(subscriptions).binding.tvEnd);

        waitFor("the cancelled card", () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && "已取消".equals(((TextView) holder.itemView.findViewById(R.id.tvGroupTitle)).getText().toString());
        });
        assertEquals("取消签约成功", ShadowToast.getTextOfLatestToast());
        JsonObject record = call("sign/list", "", token()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(2, record.get("signStatus").getAsInt());
    }
}
