package app.pay;

import android.content.Context;
import android.os.Bundle;

import com.ralnevan.miuzhenppbcf.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stands in for the WeChat app, which this machine does not have, so a pay request cannot reach
 * it. It answers the request the way WeChat does: it starts the app's WXPayEntryActivity over the
 * OpenSDK's message channel with a PayResp, always errCode ERR_USER_CANCEL. It never answers paid.
 */
public final class WeChatAppStandIn {

    public static boolean answer(Context context, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token the SDK's handleIntent checks to accept a message as coming from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }
}
