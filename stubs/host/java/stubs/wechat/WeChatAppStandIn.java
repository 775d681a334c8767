package stubs.wechat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.UUID;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stands in for the WeChat app, which this machine does not have. The host (a run under
 * Robolectric) installs it as the package com.tencent.mm, with what the OpenSDK reads of WeChat:
 * its public certificate, the SDK version it supports and its pay entry. The app's own
 * api.sendReq then sends its Intent to that package, and answer() takes that Intent as WeChat
 * would and answers over the SDK's message channel, to the app's package's wxapi entry: a sign-in
 * request gets a SendAuth.Resp with the request's state and a code that stands for this
 * installation's WeChat user; a pay request gets a PayResp with ERR_USER_CANCEL (never paid).
 */
public final class WeChatAppStandIn {

    public static final String PACKAGE = "com.tencent.mm";

    private WeChatAppStandIn() {
    }

    /** Installs WeChat in Robolectric's package manager. */
    public static void install(Application app) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = PACKAGE;
        weChat.signatures = new Signature[]{new Signature(certificate())};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = PACKAGE;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                PACKAGE + ".PayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** WeChat's certificate, as the SDK compares it. */
    private static String certificate() {
        try {
            Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes a request the app sent to WeChat and answers it; false if it is not one. */
    public static boolean answer(Context context, Intent request) {
        Bundle extras = request.getExtras();
        if (request.getComponent() == null || !PACKAGE.equals(request.getComponent().getPackageName()) || extras == null) {
            return false;
        }
        String appPackage = request.getStringExtra("_mmessage_appPackage");
        BaseResp resp;
        String entry;
        if (extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayReq req = new PayReq();
            req.fromBundle(extras);
            PayResp pay = new PayResp();
            pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.prepayId = req.prepayId;
            resp = pay;
            entry = ".wxapi.WXPayEntryActivity";
        } else {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "wx-" + user(context);
            auth.state = new SendAuth.Req(extras).state;
            resp = auth;
            entry = ".wxapi.WXEntryActivity";
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token the SDK's handleIntent checks to accept a message as coming from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.targetClassName = appPackage + entry;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }

    /** This installation's WeChat user, made on the first sign-in. */
    private static String user(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("wechat_app_stand_in", Context.MODE_PRIVATE);
        String user = prefs.getString("user", null);
        if (user == null) {
            user = UUID.randomUUID().toString();
            prefs.edit().putString("user", user).apply();
        }
        return user;
    }
}
