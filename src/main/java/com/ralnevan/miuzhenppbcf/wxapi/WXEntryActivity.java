/*
 * Handles WeChat SDK callbacks. onCreate and onNewIntent pass the incoming Intent to the IWXAPI
 * from WeChatLoginManager, which then calls onReq or onResp on this activity. onResp passes only
 * type 1 responses to handleAuthResp. handleAuthResp turns the error code into a WeChatLoginEvent
 * and stores it in the shared static AppUserUtils.pendingWeChatEvent for other code to read. If
 * there is no API or the Intent is not handled, the activity finishes at once.
 */
package com.ralnevan.miuzhenppbcf.wxapi;

import app.user.AppUserUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralnevan.miuzhenppbcf.login.WeChatLoginEvent;
import com.ralnevan.miuzhenppbcf.login.WeChatLoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import kotlin.text.StringsKt;

/**
 * Receives WeChat SDK callbacks, publishes the login outcome through AppUserUtils.pendingWeChatEvent, and
 * always closes itself after a callback.
 */
public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Maps the response like this: -4 becomes Denied with errStr, and -2 becomes Cancel. 0 becomes
     * Success(code, state), but only when a non-blank code is present. Any other value, such as
     * -5, becomes Error with errStr.
     */
    private final void handleAuthResp(BaseResp resp) {
        int errCode = resp.errCode;
        WeChatLoginEvent event;
        if (errCode == -4) {
            event = new WeChatLoginEvent.Denied(errCode, resp.errStr);
        } else if (errCode == -2) {
            event = new WeChatLoginEvent.Cancel(errCode);
        } else if (errCode == 0) {
            // errCode 0 alone is not trusted. If the response is not a SendAuth.Resp, or its code
            // is null or blank, an Error is recorded instead.
            SendAuth.Resp authResp = resp instanceof SendAuth.Resp ? (SendAuth.Resp) resp : null;
            String str = authResp != null ? authResp.code : null;
            if (str == null || StringsKt.isBlank(str)) {
                event = new WeChatLoginEvent.Error(resp.errCode, "微信授权成功但未返回 code");
            } else {
                event = new WeChatLoginEvent.Success(str, authResp.state);
            }
        } else {
            event = new WeChatLoginEvent.Error(errCode, resp.errStr);
        }
        Log.d("WXEntryActivity", "wechat auth result=" + event);
        // The new event replaces any earlier pending one, so only the latest result is kept.
        AppUserUtils.pendingWeChatEvent = event;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // Portrait orientation is requested before super.onCreate runs.
        setRequestedOrientation(1);
        super.onCreate(bundle);
        IWXAPI api = WeChatLoginManager.INSTANCE.getApi(this);
        // The activity stays open only while the SDK has taken the intent and a callback is still
        // to come.
        boolean shouldFinish = true;
        if (api != null && api.handleIntent(getIntent(), this)) {
            shouldFinish = false;
        }
        if (shouldFinish) {
            finish();
        }
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        boolean handled;
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            IWXAPI api = WeChatLoginManager.INSTANCE.getApi(this);
            Boolean result = api != null ? Boolean.valueOf(api.handleIntent(intent, this)) : null;
            if (result != null) {
                handled = result.booleanValue();
                if (!handled) {
                    finish();
                    return;
                }
                return;
            }
        }
        // Reached when the intent is null or no API is available. With nothing to handle, the
        // activity closes.
        handled = false;
        if (!handled) {
            finish();
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        boolean isAuthResp = false;
        // Responses of any type other than 1 produce no login event but still close the activity
        // below.
        if (baseResp != null && baseResp.getType() == 1) {
            isAuthResp = true;
        }
        if (isAuthResp) {
            handleAuthResp(baseResp);
        }
        finish();
    }
}
