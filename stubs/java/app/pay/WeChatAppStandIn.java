package app.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

import com.ralnevan.miuzhenppbcf.wxapi.WXEntryActivity;
import com.ralnevan.miuzhenppbcf.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stands in for the WeChat app, which this machine does not have, so a request cannot reach it.
 * It answers the way WeChat does, over the OpenSDK's message channel: a pay request gets a PayResp
 * in WXPayEntryActivity, always errCode ERR_USER_CANCEL (it never answers paid); a sign-in request
 * gets a SendAuth.Resp in WXEntryActivity with the request's state and a code that stands for this
 * installation's WeChat user.
 */
public final class WeChatAppStandIn {

    public static boolean answer(Context context, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = prepayId;
        return send(context, resp, WXPayEntryActivity.class.getName());
    }

    public static boolean answerAuth(Context context, String state) {
        SharedPreferences prefs = context.getSharedPreferences("wechat_app_stand_in", Context.MODE_PRIVATE);
        String user = prefs.getString("user", null);
        if (user == null) {
            user = UUID.randomUUID().toString();
            prefs.edit().putString("user", user).apply();
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-" + user;
        resp.state = state;
        return send(context, resp, WXEntryActivity.class.getName());
    }

    private static boolean send(Context context, BaseResp resp, String entryActivity) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token the SDK's handleIntent checks to accept a message as coming from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = entryActivity;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }
}
