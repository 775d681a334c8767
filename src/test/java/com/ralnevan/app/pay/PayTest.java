package com.ralnevan.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.bean.DdVipListBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.PayConfigBean;
import com.belnevel.common.event.BankCardSignResultStore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnevan.app.Harness;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.DialogBindCardBinding;
import com.ralnevan.miuzhenppbcf.login.LoginActivity;
import com.ralnevan.miuzhenppbcf.splash.SplashActivity;
import com.ralnevan.miuzhenppbcf.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dialog.ActivationConfirmationDialog;
import app.dialog.AgreementDialog;
import app.dialog.BindCardDialog;
import app.dialog.PaySuccessDialog;
import app.dialog.PaymentFailedDialog;
import app.dialog.VipTrialDialog;
import app.imagepicker.AppStore;
import app.network.ApiClient;
import app.pay.WeChatPay;
import app.user.AppUserUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.StandInServer;
import stubs.wechat.WeChatAppStandIn;

/**
 * Buying VIP on the pay page (Alipay, WeChat, the browser cashier), Alipay signing, bank
 * card signing and the retention offer, for a user the app signed in by SMS against the stand-in
 * server, which never answers paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String CANCELLED = "已取消支付";

    /**
     * The app after a launch (the splash logs the device in and loads the dictionary), then a new
     * phone user signs in by SMS: never VIP, so the first-purchase package and the offer show.
     */
    @Before
    public void signInBySms() {
        Harness.SERVER.port();
        AppStore.INSTANCE.putValue(true, AppStore.INSTANCE.privacyAgreedKey);
        AppUserUtils.cachedUserInfo = null;
        nextStarted(open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).get());
        String phone = "139" + (10_000_000 + new Random().nextInt(90_000_000));
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_FORCE_SMS_LOGIN, true)
                .putExtra("extra_login_success_destination", "discover_home")).get();
        login.getMBinding().edPhoto.setText(phone);
        Harness.tap(login.getMBinding().tvGetCode);
        String[] code = new String[1];
        Harness.waitUntil("the SMS code", () -> (code[0] = Harness.SERVER.smsCode(phone)) != null);
        login.getMBinding().edPas.setText(code[0]);
        Harness.tap(login.getMBinding().imSelect);
        Harness.tap(login.getMBinding().tvLogin);
        Harness.waitUntil("the signed-in user", login::isFinishing);
        nextStarted(login);
    }

    /**
     * The screens this test opened, destroyed after it: the app keeps its open activities and its
     * pay event listeners in static state that outlives a test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        opened.forEach(ActivityController::destroy);
        Harness.settleMediaWork();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    private ActivityController<PayActivity> openPayPage() {
        ActivityController<PayActivity> controller = open(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class));
        Harness.waitUntil("the packages and methods", () -> !methods(controller.get()).isEmpty());
        return controller;
    }

    private static List<String> packages(PayActivity pay) {
        List<String> titles = new ArrayList<>();
        for (DdVipListBean bean : ((BaseQuickAdapter<DdVipListBean, ?>) pay.getMBinding().rcvList.getAdapter()).getItems()) {
            titles.add(bean.getTitle());
        }
        return titles;
    }

    private static List<String> methods(PayActivity pay) {
        List<String> names = new ArrayList<>();
        for (PayConfigBean bean : ((BaseQuickAdapter<PayConfigBean, ?>) pay.getMBinding().rcvPayMethod.getAdapter()).getItems()) {
            names.add(bean.getName());
        }
        return names;
    }

    /** A user's tap on a list row. */
    private static void tapItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        Harness.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The order's status on the server, asked through the app's ApiClient, is "0": unpaid. */
    private static void assertUnpaid(String key, String order) throws InterruptedException {
        DuoDuoGSBaseResponse<String> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ApiClient.instance.apiService.payStatus("{\"" + key + "\":\"" + order + "\"}", done));
        assertEquals(order, "0", answer.getData());
    }

    /** The first group of the pattern in the text. */
    private static String find(String pattern, String text) {
        Matcher m = Pattern.compile(pattern).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        Harness.waitUntil(tag, () -> {
            DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return shown != null && shown.getView() != null;
        });
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        Harness.waitUntil("the next screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void waitForToast(String text) {
        Harness.waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachWayOfPayingCreatesAnOrderThatStaysUnpaid() throws Exception {
        // The server's packages, the first one's methods, then the methods of the month card.
        PayActivity pay = openPayPage().get();
        assertEquals(List.of("连续包月", "月卡", "年卡"), packages(pay));
        assertEquals(List.of("银行卡", "支付宝免密"), methods(pay));
        tapItem(pay.getMBinding().rcvList, 1);
        Harness.waitUntil("the month card's methods", () -> methods(pay).equals(List.of("网页收银台", "微信支付", "支付宝")));
        assertEquals("我已阅读并同意《会员服务协议》和《支付服务协议》", pay.getMBinding().tvMsg.getText().toString());

        // Alipay, after the agreement is confirmed in its dialog: Alipay's stand-in leaves it unpaid.
        tapItem(pay.getMBinding().rcvPayMethod, 2);
        assertEquals("支付宝", pay.getMBinding().tvPaystyle.getText().toString());
        Harness.tap(pay.getMBinding().tvNext);
        Harness.tap(PayTest.<ActivationConfirmationDialog>dialog(pay, "ActivationConfirmationDialog").binding.tvNext);
        waitForToast(CANCELLED);
        // The order string handed to Alipay names the server's order.
        String alipayOrder = URLDecoder.decode(WeChatPay.lastOrderInfo, StandardCharsets.UTF_8);
        assertTrue(alipayOrder.contains("method=alipay.trade.app.pay"));
        assertUnpaid("orderNo", find("\"out_trade_no\":\"(P\\d+)\"", alipayOrder));

        // WeChat: the app's pay request reaches WeChat, whose answer comes through WXPayEntryActivity.
        WeChatAppStandIn.install(RuntimeEnvironment.getApplication());
        ShadowToast.reset();
        tapItem(pay.getMBinding().rcvPayMethod, 1);
        Harness.tap(pay.getMBinding().tvNext);
        Intent answer = Harness.weChatAnswer(pay);
        assertEquals(WXPayEntryActivity.class.getName(), Harness.screenOf(answer));
        open(WXPayEntryActivity.class, answer);
        waitForToast(CANCELLED);
        assertUnpaid("orderId", find("^wx(\\d+)$", answer.getStringExtra("_wxapi_payresp_prepayid")));

        // The browser cashier page.
        tapItem(pay.getMBinding().rcvPayMethod, 0);
        Harness.tap(pay.getMBinding().tvNext);
        Intent browser = nextStarted(pay);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertUnpaid("orderId", find("/cashier-(\\d+)\\.html$", browser.getDataString()));
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("PaySuccessDialog"));
    }

    @Test
    public void aFailedWeChatPaymentOffersToPayAgain() throws InterruptedException {
        // The results: WeChat answers an error; "重新支付" orders again with the same method.
        WeChatAppStandIn.install(RuntimeEnvironment.getApplication());
        PayActivity pay = openPayPage().get();
        tapItem(pay.getMBinding().rcvList, 1);
        Harness.waitUntil("the month card's methods", () -> methods(pay).size() == 3);
        tapItem(pay.getMBinding().rcvPayMethod, 1);
        Harness.tap(pay.getMBinding().imSelect);
        Harness.tap(pay.getMBinding().tvNext);
        Intent answer = Harness.weChatAnswer(pay);
        String first = answer.getStringExtra("_wxapi_payresp_prepayid");
        answer.putExtra("_wxapi_baseresp_errcode", -1);
        open(WXPayEntryActivity.class, answer);

        PaymentFailedDialog failed = dialog(pay, "WhiteBottomGeneralDialog");
        assertEquals("支付失败", failed.binding.tvProtocol.getText().toString());
        assertEquals("重新支付", failed.binding.tvEnd.getText().toString());
        Harness.tap(failed.binding.tvEnd);
        Intent again = Harness.weChatAnswer(pay);
        String second = again.getStringExtra("_wxapi_payresp_prepayid");
        assertNotEquals(first, second);
        assertUnpaid("orderId", find("^wx(\\d+)$", second));

        // Test-only: WeChat's answer turned to paid; the success dialog closes the page.
        again.putExtra("_wxapi_baseresp_errcode", 0);
        open(WXPayEntryActivity.class, again);
        Harness.tap(PayTest.<PaySuccessDialog>dialog(pay, "PaySuccessDialog").binding.tvNext);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipaySigningCreatesASigningOrderThatStaysUnpaid() throws InterruptedException {
        // The first package renews; its Alipay signing (payType 4) goes to alipaySignPay.
        PayActivity pay = openPayPage().get();
        tapItem(pay.getMBinding().rcvPayMethod, 1);
        assertEquals("支付宝免密", pay.getMBinding().tvPaystyle.getText().toString());
        Harness.tap(pay.getMBinding().imSelect);
        Harness.tap(pay.getMBinding().tvNext);
        waitForToast(CANCELLED);
        String order = URLDecoder.decode(WeChatPay.lastOrderInfo, StandardCharsets.UTF_8);
        assertTrue(order.contains("method=alipay.user.agreement.page.sign"));
        assertTrue(order.contains("\"subject\":\"连续包月\""));
        assertUnpaid("orderNo", find("\"out_trade_no\":\"(P\\d+)\"", order));
    }

    /**
     * Up to the signing page: the bank card method of the first package opens the bank list,
     * a bank's dialog takes the name and, on its keypad, the ID number, and the app applies.
     */
    private ActivityController<SelectABankCardActivity> applyForBankSigning(PayActivity pay) {
        Harness.tap(pay.getMBinding().imSelect);
        Harness.tap(pay.getMBinding().tvNext);
        ActivityController<SelectABankCardActivity> controller = open(SelectABankCardActivity.class, nextStarted(pay));
        SelectABankCardActivity bank = controller.get();
        RecyclerView list = bank.getMBinding().rcListOfBankCards;
        Harness.waitUntil("the banks", () -> list.getAdapter().getItemCount() == 5);
        bank.getMBinding().searchForABank.setText("建设");
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        Harness.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectABankCard));

        BindCardDialog dialog = dialog(bank, "BindCardDialog");
        DialogBindCardBinding keypad = dialog.binding;
        keypad.edName.setText("Zhang");
        Harness.tap(keypad.tvNext);
        assertEquals("姓名必须为纯中文", ShadowToast.getTextOfLatestToast());
        keypad.edName.setText("张三");
        Harness.tap(keypad.edId);
        assertEquals(View.VISIBLE, keypad.idCardKeyboard.getVisibility());
        TextView[] digits = {keypad.key0, keypad.key1, keypad.key2, keypad.key3, keypad.key4, keypad.key5,
                keypad.key6, keypad.key7, keypad.key8, keypad.key9};
        for (char c : "110105199001011239".toCharArray()) {
            Harness.tap(digits[c - '0']);
        }
        Harness.tap(keypad.keyDelete);
        Harness.tap(keypad.keyX);
        assertEquals("11010519900101123X", keypad.edId.getText().toString());
        Harness.tap(keypad.tvNext);

        // The signing order opens its signing page; the dialog closes.
        Intent page = nextStarted(bank);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("/sign-SO"));
        assertNull(bank.getSupportFragmentManager().findFragmentByTag("BindCardDialog"));
        return controller;
    }

    @Test
    public void backFromTheSigningPageWithoutSuccessShowsTheFailure() {
        PayActivity pay = openPayPage().get();
        ActivityController<SelectABankCardActivity> controller = applyForBankSigning(pay);
        SelectABankCardActivity bank = controller.get();

        // Back from the signing page with no success signal: the failure shows at once, unpolled.
        long back = SystemClock.uptimeMillis();
        controller.pause().resume();
        Harness.waitFor("the failure", () ->
                bank.getSupportFragmentManager().findFragmentByTag("WhiteBottomGeneralDialog") != null);
        assertTrue(SystemClock.uptimeMillis() - back < 2000L);
        PaymentFailedDialog failed = dialog(bank, "WhiteBottomGeneralDialog");
        Harness.tap(failed.binding.tvStart);
        assertTrue(bank.isFinishing());
    }

    @Test
    public void aSignedBankCardShowsSuccessOnThePayPage() throws Exception {
        ActivityController<PayActivity> payPage = openPayPage();
        PayActivity pay = payPage.get();
        ActivityController<SelectABankCardActivity> controller = applyForBankSigning(pay);
        payPage.pause();

        // Test-only: the stand-in server answers the signing as signed, as a bank would.
        Map<String, Object> endpoints = endpoints();
        Object unsigned = endpoints.get("pay/sign/order/query");
        Class<?> endpoint = Class.forName("stubs.server.StandInServer$Endpoint");
        endpoints.put("pay/sign/order/query", Proxy.newProxyInstance(endpoint.getClassLoader(),
                new Class<?>[]{endpoint}, (proxy, method, args) -> Map.of("status", 1)));
        try {
            // The signing page's success signal: back on the bank page, the sign order is polled.
            BankCardSignResultStore.INSTANCE.saveSuccess();
            controller.pause().resume();
            Harness.waitFor("the signing", () -> controller.get().isFinishing());
        } finally {
            endpoints.put("pay/sign/order/query", unsigned);
        }

        payPage.resume();
        PaySuccessDialog success = dialog(pay, "PaySuccessDialog");
        Harness.tap(success.binding.tvNext);
        assertTrue(pay.isFinishing());
    }

    private static Map<String, Object> endpoints() throws ReflectiveOperationException {
        Field field = StandInServer.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        return (Map<String, Object>) field.get(Harness.SERVER);
    }

    @Test
    public void payDialogsARotationRestoresClose() {
        // The agreement's confirmation before Alipay.
        ActivityController<PayActivity> page = openPayPage();
        tapItem(page.get().getMBinding().rcvList, 1);
        Harness.waitUntil("the month card's methods", () -> methods(page.get()).size() == 3);
        tapItem(page.get().getMBinding().rcvPayMethod, 2);
        Harness.tap(page.get().getMBinding().tvNext);
        closedByARotation(page, "ActivationConfirmationDialog");
        // The offer on leaving, and the agreement over it.
        Harness.tap(page.get().getMBinding().title.getIbBack());
        Harness.tap(PayTest.<VipTrialDialog>dialog(page.get(), "KeepPopUpDialog").binding.btnStartTrial);
        closedByARotation(page, "AgreementDialog");
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("KeepPopUpDialog"));
        // A bank's dialog for the name and ID number.
        Harness.tap(page.get().getMBinding().imSelect);
        Harness.tap(page.get().getMBinding().tvNext);
        ActivityController<SelectABankCardActivity> bankPage = open(SelectABankCardActivity.class, nextStarted(page.get()));
        RecyclerView list = bankPage.get().getMBinding().rcListOfBankCards;
        Harness.waitUntil("the banks", () -> list.getAdapter().getItemCount() == 5);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        Harness.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectABankCard));
        dialog(bankPage.get(), "BindCardDialog");
        bankPage.recreate();
        assertNull(bankPage.get().getSupportFragmentManager().findFragmentByTag("BindCardDialog"));
    }

    /** The dialog is up; after a rotation, the page is back with its packages and without the dialog. */
    private static void closedByARotation(ActivityController<PayActivity> page, String tag) {
        dialog(page.get(), tag);
        page.recreate();
        Harness.waitUntil("the packages and methods again", () -> !methods(page.get()).isEmpty());
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void leavingOffersTheTrialWhichPaysOrLeaves() {
        // Confirm pays with the first package and its first method (the bank card page).
        PayActivity pay = openPayPage().get();
        tapItem(pay.getMBinding().rcvList, 2);
        Harness.waitUntil("the year card's methods", () -> methods(pay).size() == 3);
        Harness.tap(pay.getMBinding().title.getIbBack());
        VipTrialDialog offer = dialog(pay, "KeepPopUpDialog");
        assertEquals("连续包月", offer.vipInfo.getTitle());
        assertEquals("限时优惠 开通会员", offer.binding.tvTitle.getText().toString());
        assertEquals("我已阅读并同意《会员服务协议》和《自动续费服务协议》，到期自动续费，次月起每月¥29.9，可随时取消",
                offer.binding.tvXy.getText().toString());
        Harness.tap(offer.binding.btnStartTrial);
        Harness.tap(PayTest.<AgreementDialog>dialog(pay, "AgreementDialog").binding.tvNext);
        Intent bankPage = nextStarted(pay);
        assertEquals(SelectABankCardActivity.class.getName(), bankPage.getComponent().getClassName());
        assertEquals("1", bankPage.getStringExtra("id"));
        assertEquals("3", bankPage.getStringExtra("channel"));
        assertFalse(pay.isFinishing());

        // Close leaves the page.
        Harness.tap(pay.getMBinding().title.getIbBack());
        Harness.tap(PayTest.<VipTrialDialog>dialog(pay, "KeepPopUpDialog").binding.ivClose);
        assertTrue(pay.isFinishing());
    }
}
