package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * VIP packages, pay types, orders, Alipay and bank-card signing. Payment and signing are
 * stand-ins: orders are made and signed with this run's key for the pay SDKs to carry, but
 * nothing ever pays or signs them, so every order stays unpaid and every signing unsigned.
 */
final class PayApi {
    private static final String[] VIP_FIELDS = {"amount", "days", "description", "firstRenewAmount", "firstRenewDays",
            "firstRenewFreeNum", "firstRenewPoint", "freeNum", "id", "isFirstOnly", "nextAmount", "nextDays",
            "nextFreeNum", "nextPoint", "pointBalance", "strikethroughPrice", "subTitle", "title", "type"};

    private final State state;
    private final Catalog catalog;
    private final byte[] signingKey = new byte[32];
    private final Map<String, JsonObject> signOrders = new HashMap<>();
    private final Map<String, Long> bindOrders = new HashMap<>();
    private final Map<String, State.Code> bankCodes = new HashMap<>();

    PayApi(State state) {
        this.state = state;
        this.catalog = state.catalog;
        State.RANDOM.nextBytes(signingKey);
    }

    /** vip/list: the packages; first-purchase-only ones are left out for a user who was VIP before. */
    Object vipList(Req r) {
        State.User u = state.callerOrNull(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : packages()) {
            if (u != null && u.everVip && Json.num(p, "isFirstOnly", 0) == 1) continue;
            out.add(Json.pick(p, VIP_FIELDS));
        }
        return out;
    }

    /** vip/nologin/list: the packages as DdVipListBean, for callers not logged in. */
    Object vipListNoLogin(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : packages()) {
            String nextAmount = first(p, "nextAmount", "firstRenewAmount", "amount");
            String strike = Json.str(p, "strikethroughPrice");
            out.add(Json.obj("amount", Json.str(p, "amount"), "amountFlux", 0, "content1", Json.str(p, "description"),
                    "tagContent", Json.str(p, "subTitle"), "firstRenewAmount", Json.str(p, "firstRenewAmount"),
                    "firstRenewDays", Json.num(p, "firstRenewDays", 0), "renewAmount", nextAmount,
                    "nextDays", Json.num(p, "nextDays", Json.num(p, "firstRenewDays", Json.num(p, "days", 0))),
                    "days", Json.num(p, "days", 0), "id", Json.num(p, "id", 0),
                    "recommend", Json.num(p, "isFirstOnly", 0) == 1 ? "1" : "0", "title", Json.str(p, "title"),
                    "type", Json.num(p, "type", 0), "select", false, "model", "",
                    "nextAmount", strike != null ? strike.replace("¥", "").replace("￥", "") : nextAmount));
        }
        return out;
    }

    /** vip/pay-type: the pay types of one package. */
    Object payTypes(Req r) {
        JsonObject p = vipPackage(r.longParam("vipConfId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : payTypesOf(p)) {
            JsonObject o = Json.pick(t, "method", "name", "payType", "payTypeId", "sortOrder", "type", "payConfId");
            o.addProperty("vipPayRelId", relation(p, t));
            out.add(o);
        }
        return out;
    }

    /** pay/conf/list: the pay configurations, of the package named in bizContent or all. */
    Object payConfigs(Req r) {
        Long vipConfId = r.longParam("vipConfId");
        JsonObject p = vipConfId == null ? null : vipPackage(vipConfId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : p == null ? all("payTypes") : payTypesOf(p)) {
            out.add(Json.obj("channel", Json.str(t, "channel"), "id", Json.num(t, "payConfId", 0), "method", Json.num(t, "method", 0),
                    "name", Json.str(t, "name"), "type", Json.num(t, "type", 0), "select", false,
                    "payType", Json.num(t, "payType", 0), "payTypeId", Json.num(t, "payTypeId", 0),
                    "vipPayRelId", p == null ? 0 : relation(p, t)));
        }
        return out;
    }

    /** pay/create/amount: an unpaid order for a package (vipConfId) or a point tier (dictId of point_price). */
    Object createOrder(Req r) throws IOException {
        State.User u = state.caller(r);
        JsonObject payType = payType(r);
        Long vipConfId = r.longParam("vipConfId");
        Long dictId = r.longParam("dictId");
        String amount;
        String subject;
        if (vipConfId != null) {
            JsonObject p = vipPackage(vipConfId);
            if (u.everVip && Json.num(p, "isFirstOnly", 0) == 1) throw new ApiError(ApiError.BAD_INPUT, "该套餐仅限首次开通");
            amount = Json.str(p, "amount");
            subject = Json.str(p, "title");
        } else if (dictId != null) {
            JsonObject tier = null;
            for (JsonObject e : catalog.dict("point_price")) {
                if (Json.num(e, "id", 0) == dictId) tier = e;
            }
            if (tier == null) throw new ApiError(ApiError.NOT_FOUND, "充值档位不存在");
            amount = Json.str(tier, "value").replaceAll("[^0-9.]", "");
            subject = Json.str(tier, "description");
        } else {
            throw new ApiError(ApiError.BAD_INPUT, "缺少购买的套餐或档位");
        }
        return payBean(order(u, amount, subject, payType, vipConfId, dictId), payType, "alipay.trade.app.pay");
    }

    /** pay/alipay/sign/pay: an Alipay auto-renew signing with its first order, both left unsigned and unpaid. */
    Object alipaySign(Req r) throws IOException {
        State.User u = state.caller(r);
        JsonObject p = vipPackage(r.longParam("vipConfId"));
        JsonObject payType = payType(r);
        JsonObject order = order(u, first(p, "firstRenewAmount", "amount"), Json.str(p, "title"), payType, Json.num(p, "id", 0), null);
        signRecord(u, p, Json.num(order, "id", 0), "alipay", (int) Json.num(payType, "payType", 4));
        return payBean(order, payType, "alipay.user.agreement.page.sign");
    }

    /** pay/status: the caller's order by orderId (or orderNo): "0", unpaid, since nothing pays it. */
    Object payStatus(Req r) {
        State.User u = state.caller(r);
        String key = r.param("orderId") != null ? r.param("orderId") : r.param("orderNo");
        for (JsonObject o : u.orders) {
            if (String.valueOf(Json.num(o, "id", 0)).equals(key) || Json.str(o, "orderNo").equals(key)) {
                return String.valueOf(Json.num(o, "status", 0));
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
    }

    /** bank-list/list: the banks that bank-card signing offers. */
    Object banks(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : all("banks")) {
            out.add(Json.obj("id", Json.str(b, "id"), "bankCode", Json.str(b, "bankCode"),
                    "bankLogo", catalog.media.url("bank-" + Json.str(b, "bankCode") + ".jpg"),
                    "bankName", Json.str(b, "bankName"), "bindAgreement", Json.str(b, "bindAgreement")));
        }
        return out;
    }

    /** pay/sign/apply: a bank-card signing order for a package, with the stand-in signing page to open. */
    Object signApply(Req r) throws IOException {
        State.User u = state.caller(r);
        JsonObject bank = catalog.find("banks", "id", r.param("bankListId"));
        if (bank == null) throw new ApiError(ApiError.NOT_FOUND, "银行不存在");
        if (r.param("realName") == null || r.param("userCard") == null) throw new ApiError(ApiError.BAD_INPUT, "请填写姓名和身份证号");
        JsonObject payType = r.longParam("payTypeId") == null ? catalog.find("payTypes", "payType", 3) : payType(r);
        // Without a vipConfId the package is the one that offers this pay type.
        JsonObject p = r.longParam("vipConfId") != null ? vipPackage(r.longParam("vipConfId")) : packageFor(payType);
        JsonObject order = order(u, first(p, "firstRenewAmount", "amount"), Json.str(p, "title"), payType, Json.num(p, "id", 0), null);
        JsonObject record = signRecord(u, p, Json.num(order, "id", 0), "bank", (int) Json.num(payType, "payType", 3));
        record.addProperty("bankCode", Json.str(bank, "bankCode"));
        record.addProperty("bankName", Json.str(bank, "bankName"));
        record.addProperty("realName", r.param("realName"));
        record.addProperty("userCard", r.param("userCard"));
        String orderNum = "SO" + Json.num(record, "id", 0);
        signOrders.put(orderNum, record);
        String page = catalog.media.page("sign-" + orderNum + ".html", "银行卡签约",
                "<p>银行：" + Json.str(bank, "bankName") + "</p><p>持卡人：" + r.param("realName") + "</p><p>套餐："
                        + Json.str(p, "title") + "</p><p>签约单号：" + orderNum + "</p><p>签约服务为替身：不会签约，也不会扣款。</p>");
        return Json.obj("orderNum", orderNum, "orderNo", Json.str(order, "orderNo"), "url", catalog.media.url(page),
                "signMsg", "请在签约页面完成签约", "signType", 2, "signUrl", catalog.media.url(page));
    }

    /** pay/sign/order/query: 0 while the signing waits (always, as nothing signs it), 2 once cancelled. */
    Object signOrderQuery(Req r) {
        JsonObject record = signOrders.get(r.param("signOrderId"));
        if (record == null || Json.num(record, "customerId", 0) != state.caller(r).id) throw new ApiError(ApiError.NOT_FOUND, "签约订单不存在");
        return Json.obj("status", Json.num(record, "signStatus", 0) == 2 ? 2 : 0);
    }

    /** bank/card/one/click/bind/apply: a card binding order and its stand-in binding page. */
    Object bindApply(Req r) throws IOException {
        State.User u = state.caller(r);
        String orderNo = "BC" + state.next();
        bindOrders.put(orderNo, u.id);
        String page = catalog.media.page("bind-" + orderNo + ".html", "绑定银行卡",
                "<p>绑卡单号：" + orderNo + "</p><p>绑卡服务为替身：不会绑定银行卡。</p>");
        return Json.obj("send_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")),
                "token", HexFormat.of().formatHex(sign(orderNo)).substring(0, 32), "txn_type", "bind_card",
                "url", catalog.media.url(page), "version", "1.0", "orderNo", orderNo);
    }

    /** bank/card/one/click/bind/query: sends (prints) the SMS code of a signing or binding order. */
    Object bindQuery(Req r) {
        String orderNo = r.param("orderNo");
        JsonObject record = signOrders.get(orderNo);
        long owner = record != null ? Json.num(record, "customerId", 0) : bindOrders.getOrDefault(orderNo, 0L);
        if (owner == 0 || owner != state.caller(r).id) throw new ApiError(ApiError.NOT_FOUND, "签约订单不存在");
        JsonObject bank = record == null ? null : catalog.find("banks", "bankCode", Json.str(record, "bankCode"));
        return Json.obj("signOrderNum", bankSms(orderNo), "url", bank == null ? null : Json.str(bank, "bindAgreement"),
                "userSignAgreementTypes", "1");
    }

    /** bank/card/kft/sign/sms: sends the order's SMS code again; answers the new SMS order number. */
    Object signSms(Req r) {
        String orderNum = r.param("orderNum");
        if (!signOrders.containsKey(orderNum) && !bindOrders.containsKey(orderNum)) throw new ApiError(ApiError.NOT_FOUND, "签约订单不存在");
        return bankSms(orderNum);
    }

    /** bank/card/bind/comfirm: checks the SMS code; the signing itself is a stand-in and never succeeds. */
    Object bindConfirm(Req r) {
        State.Code code = bankCodes.get(r.param("orderNum"));
        if (code == null || code.expiresAt() < System.currentTimeMillis() || !code.code().equals(r.param("smsCode"))) {
            throw new ApiError(ApiError.BAD_INPUT, "验证码错误或已过期");
        }
        bankCodes.remove(r.param("orderNum"));
        return Json.obj("signStatus", false, "payStatus", false);
    }

    /** sign/check-signing: whether the caller has a signed auto-renewal. */
    Object checkSigning(Req r) {
        State.User u = state.caller(r);
        return Json.obj("isSigning", u.signRecords.stream().anyMatch(s -> Json.num(s, "signStatus", 0) == 1));
    }

    /** sign/list: the caller's signing records, newest first. */
    Object signList(Req r) {
        return state.caller(r).signRecords;
    }

    /** sign/cancel: cancels one of the caller's signing records (signStatus 2, cancelType 1 by the user). */
    Object cancelSign(Req r) {
        State.User u = state.caller(r);
        Long id = r.longParam("id");
        for (JsonObject s : u.signRecords) {
            if (id != null && Json.num(s, "id", 0) == id) {
                s.addProperty("signStatus", 2);
                s.addProperty("cancelType", 1);
                s.addProperty("cancelTime", State.now());
                s.addProperty("updateTime", State.now());
                return s;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "签约记录不存在");
    }

    private String bankSms(String orderNum) {
        String code = State.digits(6);
        bankCodes.put(orderNum, new State.Code(code, System.currentTimeMillis() + catalog.number("smsCodeMinutes") * 60_000L));
        System.out.println("[stand-in server] bank SMS code for order " + orderNum + ": " + code);
        return "SMS" + state.next();
    }

    private JsonObject order(State.User u, String amount, String subject, JsonObject payType, Long vipConfId, Long dictId) {
        long id = state.next();
        JsonObject o = Json.obj("id", id, "orderNo", "P" + id, "amount", amount, "subject", subject,
                "payType", Json.num(payType, "payType", 0), "vipConfId", vipConfId, "dictId", dictId, "status", 0,
                "createTime", State.now());
        u.orders.add(0, o);
        return o;
    }

    private JsonObject signRecord(State.User u, JsonObject p, long orderId, String channel, int payType) {
        JsonObject s = Json.obj("createTime", State.now(), "customerId", u.id, "id", state.next(),
                "merNo", Json.str(catalog.data, "merNo"), "orderId", orderId, "payChannel", channel, "payCount", 0,
                "payType", payType, "signStatus", 0, "updateTime", State.now(), "vipConf", Json.str(p, "title"),
                "vipConfId", Json.num(p, "id", 0));
        u.signRecords.add(0, s);
        return s;
    }

    /** CreatePayBean: by the pay type's method an Alipay order string (1), WeChat pay parameters (2) or a cashier page. */
    private JsonObject payBean(JsonObject order, JsonObject payType, String alipayMethod) throws IOException {
        long id = Json.num(order, "id", 0);
        int method = (int) Json.num(payType, "method", 0);
        JsonObject merchant = catalog.data.getAsJsonObject("merchant");
        String payUrl;
        if (method == 1) {
            String biz = Json.obj("out_trade_no", Json.str(order, "orderNo"), "total_amount", Json.str(order, "amount"),
                    "subject", Json.str(order, "subject")).toString();
            String content = "app_id=" + Json.str(merchant, "alipayAppId") + "&biz_content=" + biz + "&charset=utf-8&method="
                    + alipayMethod + "&timestamp=" + State.now();
            payUrl = encode(content) + "&sign=" + encode(HexFormat.of().formatHex(sign(content)));
        } else if (method == 2) {
            JsonObject params = Json.obj("partnerId", Json.str(merchant, "wechatPartnerId"), "prepayId", "wx" + id,
                    "nonceStr", Long.toHexString(State.RANDOM.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "packageValue", "Sign=WXPay");
            params.addProperty("sign", HexFormat.of().formatHex(sign(params.toString())).toUpperCase());
            payUrl = params.toString();
        } else {
            payUrl = catalog.media.url(catalog.media.page("cashier-" + id + ".html", "收银台", "<p>订单：" + Json.str(order, "orderNo")
                    + "</p><p>商品：" + Json.str(order, "subject") + "</p><p>金额：¥" + Json.str(order, "amount")
                    + "</p><p>支付服务为替身：订单不会被支付。</p>"));
        }
        return Json.obj("orderId", id, "payUrl", payUrl, "payUrlType", method == 1 ? 1 : method == 2 ? 2 : 0,
                "payMethod", method == 1 || method == 2 ? method : 100, "channel", String.valueOf(Json.num(payType, "payType", 0)),
                "id", "", "payId", "");
    }

    private static String encode(String s) {
        StringBuilder out = new StringBuilder();
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (out.length() > 0) out.append('&');
            out.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    private byte[] sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pay type by payTypeId, else by payType, else by payChannel. */
    private JsonObject payType(Req r) {
        JsonObject t = r.param("payTypeId") != null ? catalog.find("payTypes", "payTypeId", r.param("payTypeId"))
                : r.param("payType") != null ? catalog.find("payTypes", "payType", r.param("payType"))
                : catalog.find("payTypes", "payType", r.param("payChannel"));
        if (t == null) throw new ApiError(ApiError.BAD_INPUT, "不支持的支付方式");
        return t;
    }

    private JsonObject vipPackage(Long id) {
        JsonObject p = id == null ? null : catalog.find("vipPackages", "id", id);
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "会员套餐不存在");
        return p;
    }

    private JsonObject packageFor(JsonObject payType) {
        for (JsonElement e : catalog.data.getAsJsonArray("vipPackages")) {
            for (JsonElement id : Json.arr(e.getAsJsonObject(), "payTypeIds")) {
                if (id.getAsLong() == Json.num(payType, "payTypeId", -1)) return e.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "会员套餐不存在");
    }

    private List<JsonObject> payTypesOf(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : Json.arr(p, "payTypeIds")) out.add(catalog.find("payTypes", "payTypeId", id.getAsLong()));
        return out;
    }

    private static long relation(JsonObject p, JsonObject t) {
        return Json.num(p, "id", 0) * 100 + Json.num(t, "payTypeId", 0);
    }

    private List<JsonObject> packages() {
        return all("vipPackages");
    }

    private List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(catalog.data, list)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String first(JsonObject o, String... names) {
        for (String name : names) {
            if (Json.str(o, name) != null) return Json.str(o, name);
        }
        return "";
    }
}
