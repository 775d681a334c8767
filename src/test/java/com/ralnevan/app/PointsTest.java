package com.ralnevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevan.miuzhenppbcf.activity.PentacleManagementActivity;
import com.ralnevan.miuzhenppbcf.fragment.StarCoinsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dialog.StarCoinDepositDialog;
import app.pay.WeChatPay;
import app.user.AppUserUtils;
import stubs.server.VipForTests;

/** The points balance, the records per change type, and buying points (left unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Before
    public void loggedIn() {
        MineTest.loggedInAfterFirstLaunch("137");
    }

    @After
    public void settleMedia() {
        Harness.settleMediaWork();
    }

    /** The records page of the tab shown, once its list has arrived. */
    private static RecyclerView shownRecords(PentacleManagementActivity points) {
        int page = points.mBinding.vpContent.getCurrentItem();
        RecyclerView[] list = new RecyclerView[1];
        Harness.waitFor("records page " + page, () -> {
            for (Fragment f : points.getSupportFragmentManager().getFragments()) {
                if (f instanceof StarCoinsFragment && f.isResumed() && f.getView() != null) {
                    list[0] = ((StarCoinsFragment) f).getMBinding().recyclerView;
                    return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
        return list[0];
    }

    private static TextView title(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = title((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBalanceAndEachTabsRecordsShow() throws IOException {
        // Income: the new user's 20 points; spending: 4 points for a make.
        MineTest.makeImageWork(MineTest.token());
        PentacleManagementActivity points = MineTest.open(PentacleManagementActivity.class);
        Harness.waitFor("the balance", () -> "16".equals(points.mBinding.tvCoinAmount.getText().toString()));

        assertEquals(2, shownRecords(points).getAdapter().getItemCount());

        Harness.waitFor("the tab titles", () -> title(points.mBinding.indicatorTab, "获取") != null);
        Harness.tap(title(points.mBinding.indicatorTab, "获取"));
        assertEquals(1, points.mBinding.vpContent.getCurrentItem());
        RecyclerView income = shownRecords(points);
        assertEquals(1, income.getAdapter().getItemCount());
        Harness.waitFor("the income row", () -> income.findViewHolderForAdapterPosition(0) != null);
        assertEquals("+20", ((TextView) income.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAmount)).getText().toString());

        Harness.tap(title(points.mBinding.indicatorTab, "消耗"));
        assertEquals(2, points.mBinding.vpContent.getCurrentItem());
        RecyclerView spending = shownRecords(points);
        assertEquals(1, spending.getAdapter().getItemCount());
        Harness.waitFor("the spending row", () -> spending.findViewHolderForAdapterPosition(0) != null);
        assertEquals("-4", ((TextView) spending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void buyingATierCreatesTheOrderAndEndsUnpaid() {
        // Buying points needs a VIP period.
        VipForTests.grant(Harness.SERVER, MineTest.token(), 30);
        WeChatPay.lastOrderInfo = null;
        PentacleManagementActivity points = MineTest.open(PentacleManagementActivity.class);
        Harness.waitFor("the VIP user", () -> points.mBinding.tvCoinRule != null && AppUserUtils.cachedUserInfo != null
                && Integer.valueOf(1).equals(AppUserUtils.cachedUserInfo.getVipStatus()));

        Harness.tap(points.mBinding.btnRecharge);
        StarCoinDepositDialog[] dialog = new StarCoinDepositDialog[1];
        Harness.waitFor("the tiers", () -> (dialog[0] = (StarCoinDepositDialog) points.getSupportFragmentManager()
                .findFragmentByTag("StarCoinDepositDialog")) != null && dialog[0].binding != null);
        // The point_price tiers, the smallest first and chosen.
        assertEquals(3, dialog[0].adapter.getItemCount());
        assertEquals(100, dialog[0].selectedBean.coin);

        Harness.tap(dialog[0].binding.textView3);

        Harness.waitFor("the payment's answer", () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(WeChatPay.lastOrderInfo);
        String order = URLDecoder.decode(WeChatPay.lastOrderInfo, StandardCharsets.UTF_8);
        assertTrue(order, order.contains("100灵感点"));
        Matcher orderNo = Pattern.compile("\"out_trade_no\":\"(P\\d+)\"").matcher(order);
        assertTrue(order, orderNo.find());
        // The order is on the server, unpaid.
        assertEquals("0", MineTest.call("pay/status", "orderNo=" + orderNo.group(1), MineTest.token()).get("data").getAsString());
    }
}
