/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry here serves: the
 * pay call, payV2(orderInfo, showLoading). No Alipay app or cashier can be reached from here, so
 * it never takes money: every order answers unpaid, with resultStatus 6001 (the code Alipay gives
 * for a payment the user did not finish), or 4000 (order payment failed) for an empty order
 * string, in the map shape Alipay returns (resultStatus, result, memo).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    /** The activity would host Alipay's cashier; there is none here. */
    public PayTask(Activity activity) {
    }

    /** Blocks like the real call, so run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean noOrder = TextUtils.isEmpty(orderInfo);
        result.put("resultStatus", noOrder ? "4000" : "6001");
        result.put("result", "");
        result.put("memo", noOrder ? "order info is empty" : "payment not completed");
        return result;
    }
}
