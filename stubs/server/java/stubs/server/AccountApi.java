package stubs.server;

import com.google.gson.JsonObject;

/**
 * Devices and sign-in: activation, device login, SMS codes and SMS login, the WeChat sign-in
 * stand-in (a code identifies a WeChat user), user info, last access and account cancellation.
 */
final class AccountApi {
    private final State state;

    AccountApi(State state) {
        this.state = state;
    }

    /** activate: gives the device its number (kept for the same device) and its channel's attribution. */
    Object activate(Req r) {
        String key = r.device != null ? r.device : r.param("deviceId") != null ? r.param("deviceId") : r.param("oaId");
        if (key == null) throw new ApiError(ApiError.BAD_INPUT, "缺少设备标识");
        State.Device d = state.device(key, true);
        if (r.param("channel") != null) d.channel = r.param("channel");
        JsonObject channels = state.catalog.data.getAsJsonObject("channels");
        return Json.obj("attribution", d.channel == null ? 0 : Json.num(channels, d.channel, 0), "deviceNo", d.no);
    }

    /** login/login/device: the app sends its device id as merNo; one visitor account per device. */
    Object deviceLogin(Req r) {
        String key = r.param("merNo") != null ? r.param("merNo") : r.device;
        if (key == null) throw new ApiError(ApiError.BAD_INPUT, "缺少设备标识");
        State.Device d = state.device(key, true);
        State.User u = state.users.get(d.visitorId);
        if (u == null) {
            u = state.newUser("游客" + d.no);
            d.visitorId = u.id;
        }
        String token = state.login(r, u);
        d.token = token;
        return state.userInfo(u, token);
    }

    /** login/login/send/sms: issues a six-digit code for the phone and prints it. */
    Object sendSms(Req r) {
        String mobile = mobile(r);
        String code = State.digits(6);
        state.smsCodes.put(mobile, new State.Code(code, System.currentTimeMillis() + state.catalog.number("smsCodeMinutes") * 60_000L));
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return null;
    }

    /** login/login/sms: the code issued for the phone, used once; the phone's account is made on first login. */
    Object smsLogin(Req r) {
        String mobile = mobile(r);
        State.Code code = state.smsCodes.get(mobile);
        if (code == null || code.expiresAt() < System.currentTimeMillis() || !code.code().equals(r.param("smsCode"))) {
            throw new ApiError(ApiError.BAD_INPUT, "验证码错误或已过期");
        }
        state.smsCodes.remove(mobile);
        State.User u = state.users.get(state.phones.get(mobile));
        if (u == null) {
            u = state.newUser("用户" + mobile.substring(mobile.length() - 4));
            u.phone = mobile;
            state.phones.put(mobile, u.id);
        }
        return state.userInfo(u, state.login(r, u));
    }

    /** login/wx/one: the WeChat code stands for the WeChat user; the first sign-in makes the account. */
    Object wxLogin(Req r) {
        String code = r.param("code");
        if (code == null) throw new ApiError(ApiError.BAD_INPUT, "微信授权码为空");
        State.User u = state.users.get(state.wechatUsers.get(code));
        boolean newCustomer = u == null;
        if (newCustomer) {
            u = state.newUser(r.param("nickName") != null ? r.param("nickName") : "微信用户" + code.substring(0, Math.min(4, code.length())));
            u.wechat = code;
            u.headImg = r.param("headImg");
            state.wechatUsers.put(code, u.id);
        }
        return Json.obj("newCustomer", newCustomer, "token", state.login(r, u));
    }

    /** user/camera/info: the user of the token passed. */
    Object userInfo(Req r) {
        if (r.param("accessToken") == null) throw new ApiError(ApiError.LOGIN, "请先登录");
        return state.userInfo(state.caller(r), r.param("accessToken"));
    }

    /** login/cancel: forgets the user of the token; answers the user's id. */
    Object cancel(Req r) {
        if (r.param("accessToken") == null) throw new ApiError(ApiError.LOGIN, "请先登录");
        State.User u = state.caller(r);
        state.forget(u);
        return u.id;
    }

    /** activate/last/access/app: records the device's model and last access time. */
    Object lastAccess(Req r) {
        State.Device d = state.device(r.device, true);
        if (d == null) throw new ApiError(ApiError.BAD_INPUT, "缺少设备标识");
        d.model = r.param("mobileModel");
        d.lastAccess = State.now();
        return Json.obj("deviceNo", d.no, "mobileModel", d.model, "lastAccessTime", d.lastAccess);
    }

    private static String mobile(Req r) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(ApiError.BAD_INPUT, "请输入正确的手机号");
        return mobile;
    }
}
