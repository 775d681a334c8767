/*
 * Starts payments through the WeChat and Alipay SDKs and relays their outcomes to a PayCallback.
 * pay parses WeChat parameters from JSON, reuses or creates a registered IWXAPI, and sends a
 * PayReq. The outcome arrives later, when an activity passes WeChat's result intent to
 * handleIntent, which reports to the stored payCallback and finishes that activity. payByOrder
 * runs the blocking Alipay call on a new thread. All state is static, so only one WeChat payment
 * can be pending at a time.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;

import com.belnevel.common.base.BaseMvvmActivity;
import com.hjq.toast.Toaster;
import com.ralnevan.app.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WeChatPay {
    public static final WeChatPay INSTANCE = new WeChatPay();
    /**
     * Cached SDK handle, reused while the requested app id equals appId; pay replaces both fields
     * together.
     */
    public static IWXAPI api;
    public static String appId;
    /**
     * Callback of the pending WeChat payment; a later pay call replaces it, and it is cleared once
     * a response is handled or the send fails.
     */
    public static PayCallback payCallback;
    /**
     * Last order passed to payByOrder; an identical order string is ignored until a different one
     * is paid.
     */
    public static String lastOrderInfo;
    public static PayCallback lastCallback;

    public static void pay(BaseMvvmActivity activity, String payParams, PayCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(payParams, "payParams");

        Object parseResult;
        try {
            JSONObject root = new JSONObject(payParams);
            // Key spellings are tried in order; a missing or blank app id falls back to the
            // trimmed wechat_app_id string resource.
            String appId = optFirstString(root, "appId", "appid");
            if (StringsKt.isBlank(appId)) {
                String defaultAppId = activity.getString(R.string.wechat_app_id);
                Intrinsics.checkNotNullExpressionValue(defaultAppId, "context.getString(R.string.wechat_app_id)");
                appId = StringsKt.trim((CharSequence) defaultAppId).toString();
            }

            String partnerId = optFirstString(root, "partnerId", "partnerid", "mchId", "mch_id");
            String prepayId = optFirstString(root, "prepayId", "prepayid", "prepay_id");
            String nonceStr = optFirstString(root, "nonceStr", "noncestr", "nonce_str");
            String timeStamp = optFirstString(root, "timeStamp", "timestamp", "time_stamp");
            String sign = optFirstString(root, "sign");
            String packageValue = optFirstString(root, "packageValue", "package", "packageName");
            parseResult = new WeChatPayParams(appId, partnerId, prepayId, nonceStr, timeStamp, sign, packageValue);
        } catch (Throwable e) {
            parseResult = ResultKt.createFailure(e);
        }

        // Malformed JSON is caught above and ends up here as null. Every field except packageValue
        // must be non-blank, so JSON without "sign" yields "" and is rejected.
        WeChatPayParams it = (WeChatPayParams) (parseResult instanceof Result.Failure ? null : parseResult);
        if (it == null || StringsKt.isBlank(it.appId) || StringsKt.isBlank(it.partnerId) || StringsKt.isBlank(it.prepayId) || StringsKt.isBlank(it.nonceStr) || StringsKt.isBlank(it.timeStamp) || StringsKt.isBlank(it.sign)) {
            it = null;
        }

        if (it == null) {
            callback.onError("微信支付参数异常");
            return;
        }

        String rawAppId = it.appId;
        String appIdToUse;
        if (StringsKt.isBlank(rawAppId)) {
            String defaultAppId = activity.getString(R.string.wechat_app_id);
            Intrinsics.checkNotNullExpressionValue(defaultAppId, "context.getString(R.string.wechat_app_id)");
            appIdToUse = StringsKt.trim((CharSequence) defaultAppId).toString();
        } else {
            appIdToUse = rawAppId;
        }

        IWXAPI wxApi;
        if (StringsKt.isBlank(appIdToUse)) {
            wxApi = null;
        } else {
            wxApi = api;
            // A new handle is created and registered when none exists or the app id changed, for
            // example on a second pay with another app id.
            if (wxApi == null || !Intrinsics.areEqual(WeChatPay.appId, appIdToUse)) {
                wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appIdToUse, true);
                wxApi.registerApp(appIdToUse);
                api = wxApi;
                WeChatPay.appId = appIdToUse;
            }
        }

        String error;
        if (wxApi == null) {
            error = "请先配置微信 AppId";
        } else if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so the response delivered through handleIntent can reach it.
            payCallback = callback;
            PayReq request = new PayReq();
            request.appId = rawAppId;
            request.partnerId = it.partnerId;
            request.prepayId = it.prepayId;
            String pkg = it.packageValue;
            // A blank package value defaults to "Sign=WXPay".
            request.packageValue = StringsKt.isBlank(pkg) ? "Sign=WXPay" : pkg;
            request.nonceStr = it.nonceStr;
            request.timeStamp = it.timeStamp;
            request.sign = it.sign;
            // After a successful send, the callback is not called here; handleIntent reports the
            // result later.
            if (wxApi.sendReq(request)) {
                return;
            }

            payCallback = null;
            error = "微信支付请求发送失败";
        } else {
            error = "未安装微信或不支持支付";
        }

        callback.onError(error);
    }

    /**
     * Returns the first key present with a non-null value that is non-blank after trimming, or ""
     * when none qualifies. Example: {"appid":" wx1 "} with keys appId, appid returns "wx1".
     */
    public static String optFirstString(JSONObject json, String... keys) {
        for (String key : keys) {
            if (json.has(key) && !json.isNull(key)) {
                String value = json.optString(key);
                Intrinsics.checkNotNullExpressionValue(value, "optString(key)");
                value = StringsKt.trim((CharSequence) value).toString();
                if (!StringsKt.isBlank(value)) {
                    return value;
                }
            }
        }

        return "";
    }

    public static void handleIntent(Activity activity, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(intent, "intent");
        IWXAPI wxApi = api;
        // failed is true when no handle exists or the SDK does not accept the intent.
        boolean failed = wxApi != null ? !wxApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                Integer errorCode = baseResp != null ? baseResp.errCode : null;
                // errCode 0 calls onSuccess and -2 calls onCancel; any other code, or a null
                // response, calls onError with errStr, or with a default message when errStr is
                // null or blank.
                if (errorCode == null || errorCode != 0) {
                    if (errorCode != null && errorCode == -2) {
                        PayCallback callback = WeChatPay.payCallback;
                        if (callback != null) {
                            callback.onCancel();
                        }
                    } else {
                        PayCallback callback = WeChatPay.payCallback;
                        if (callback != null) {
                            String message = baseResp != null ? baseResp.errStr : null;
                            if (message != null && StringsKt.isBlank(message)) {
                                message = null;
                            }
                            if (message == null) {
                                message = "支付失败";
                            }

                            callback.onError(message);
                        }
                    }
                } else {
                    PayCallback callback = WeChatPay.payCallback;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                // Cleared after any response so a later intent cannot report twice; the receiving
                // activity is then finished.
                WeChatPay.payCallback = null;
                activity.finish();
            }
        }) : true;
        // On failure, the pending callback is dropped without being called, a toast is shown and
        // the activity is finished.
        if (failed) {
            payCallback = null;
            Toaster.show("微信支付回调处理失败");
            activity.finish();
        }

    }

    /**
     * Starts an Alipay payment unless orderInfo equals the previous call's order, in which case it
     * returns without calling the callback.
     */
    public static void payByOrder(BaseMvvmActivity activity, AliPayInfo aliPayInfo, PayCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String orderInfo = aliPayInfo.orderInfo;
        if (Intrinsics.areEqual(lastOrderInfo, orderInfo)) {
            return;
        }
        lastOrderInfo = orderInfo;
        lastCallback = callback;
        // The Alipay call blocks, so it runs off the main thread; its result status is routed to the
        // callback on the main thread: 9000 paid, 6001 cancelled, anything else failed.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                String status = result.get("resultStatus");
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    // The memo entry is passed as the message; it is null when the result has no
                    // memo.
                    callback.onError(result.get("memo"));
                }
            });
        }).start();
    }
}
