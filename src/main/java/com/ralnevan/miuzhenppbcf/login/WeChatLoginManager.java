/*
 * Wraps the WeChat open SDK for the login flow: it builds and registers an API handle from the
 * configured app id, then sends an authorization request tagged with a random state. The state is
 * kept in pendingState, which the login activity reads and clears to check the callback. Each
 * false return from sendAuthRequest shows its own toast first.
 */
package com.ralnevan.miuzhenppbcf.login;

import android.content.Context;

import com.hjq.toast.Toaster;
import com.ralnevan.app.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

import kotlin.text.StringsKt;

public final class WeChatLoginManager {

    private static final String STATE_PREFIX = "miuzhenppbcf_wechat_login_";

    private static final String AUTH_SCOPE = "snsapi_userinfo";

    public static final WeChatLoginManager INSTANCE = new WeChatLoginManager();

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Volatile so that a write made here is visible to whichever thread reads or clears it next.
     */
    volatile String pendingState;

    private WeChatLoginManager() {
    }

    public final IWXAPI getApi(Context context) {
        String appId = getAppId(context);
        // The id is trimmed first, so a resource holding only whitespace counts as blank.
        if (StringsKt.isBlank(appId)) {
            Toaster.show("请先配置微信 AppId");
            return null;
        }
        // Uses the application context so the handle doesn't keep the calling activity alive.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
        return api;
    }

    public final String getAppId(Context context) {
        return StringsKt.trim(context.getString(R.string.wechat_app_id)).toString();
    }

    public final boolean sendAuthRequest(Context context) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return false;
        }
        if (!api.isWXAppInstalled()) {
            Toaster.show("请先安装微信");
            return false;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = AUTH_SCOPE;
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        // The 16 random bytes become a non-negative hex number with leading zero digits dropped,
        // so the suffix has at most 32 characters.
        req.state = STATE_PREFIX + new BigInteger(1, nonce).toString(16);
        pendingState = req.state;
        boolean sent = api.sendReq(req);
        if (!sent) {
            // A failed send clears the saved state, so no request leaves a stale state behind to
            // be matched.
            pendingState = null;
            Toaster.show("微信授权请求发送失败");
        }
        return sent;
    }
}
