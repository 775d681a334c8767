package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the stand-in server keeps in memory while it runs: devices, users (by device, phone or
 * WeChat code), tokens, SMS codes, uploads, works, messages, point records, orders and signing
 * records. Every call runs under one lock held by StandInServer.
 */
final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    static final class Device {
        long no;
        String channel;
        String model;
        String lastAccess;
        long visitorId;
        String token;
    }

    static final class User {
        long id;
        String phone;
        String wechat;
        String nickName;
        String headImg;
        int points;
        int freeBalance;
        long vipUntil;
        boolean everVip;
        final List<Work> works = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> pointRecords = new ArrayList<>();
        final List<JsonObject> signRecords = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
    }

    static final class Work {
        long id;
        long userId;
        long templateId;
        long materialConfigId;
        int type;
        int status;
        int pointType;
        int cost;
        int polls;
        String image;
        String result;
        String cover;
        String createTime;
        String updateTime;
    }

    record Token(long userId, long expiresAt) {
    }

    record Code(String code, long expiresAt) {
    }

    final Catalog catalog;
    final Map<String, Device> devices = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> phones = new HashMap<>();
    final Map<String, Long> wechatUsers = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Code> smsCodes = new HashMap<>();
    final Map<String, Long> uploads = new HashMap<>();
    private long sequence = 1000;

    State(Catalog catalog) {
        this.catalog = catalog;
    }

    long next() {
        return ++sequence;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String time(long epochMillis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault()).format(TIME);
    }

    static String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) out.append(RANDOM.nextInt(10));
        return out.toString();
    }

    /** The device known by a key (the x-wlj-device header, a device number or id), made if asked. */
    Device device(String key, boolean create) {
        if (key == null) return null;
        Device d = devices.get(key);
        if (d == null && create) {
            d = new Device();
            d.no = next();
            devices.put(key, d);
            devices.put(String.valueOf(d.no), d);
        }
        return d;
    }

    User newUser(String nickName) {
        User u = new User();
        u.id = next();
        u.nickName = nickName;
        users.put(u.id, u);
        changePoints(u, (int) catalog.number("newUserPoints"), 1, "新用户赠送", null);
        for (JsonElement e : Json.arr(catalog.data, "messages")) {
            JsonObject m = e.getAsJsonObject();
            message(u, Json.str(m, "title"), Json.str(m, "content"));
        }
        return u;
    }

    /** Issues a token for the user and makes it the session of the calling device, if any. */
    String login(Req r, User u) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(token, new Token(u.id, System.currentTimeMillis() + catalog.number("tokenHours") * 3_600_000L));
        Device d = device(r.device, true);
        if (d != null) d.token = token;
        return token;
    }

    /** The caller, by the accessToken the call passes or else by its device's session; null if neither. */
    User callerOrNull(Req r) {
        String token = r.param("accessToken");
        if (token == null) {
            Device d = device(r.device, false);
            if (d == null || d.token == null) return null;
            token = d.token;
        }
        Token t = tokens.get(token);
        if (t == null || t.expiresAt < System.currentTimeMillis() || !users.containsKey(t.userId)) {
            throw new ApiError(ApiError.LOGIN, "登录已失效，请重新登录");
        }
        return users.get(t.userId);
    }

    User caller(Req r) {
        User u = callerOrNull(r);
        if (u == null) throw new ApiError(ApiError.LOGIN, "请先登录");
        return u;
    }

    static boolean isVip(User u) {
        return u.vipUntil > System.currentTimeMillis();
    }

    /** Adds (or with a negative amount takes) points and keeps a record; changeType 1 is income, 2 spending. */
    void changePoints(User u, int amount, int sourceType, String text, Long materialId) {
        int before = u.points;
        u.points += amount;
        u.pointRecords.add(0, Json.obj("afterBalance", (double) u.points, "amount", (double) Math.abs(amount),
                "beforeBalance", (double) before, "changeType", amount >= 0 ? 1 : 2, "createTime", now(),
                "customerId", u.id, "displayText", text, "id", next(), "materialId", materialId,
                "merNo", Json.str(catalog.data, "merNo"), "sourceType", sourceType, "updateTime", now()));
    }

    void message(User u, String title, String content) {
        u.messages.add(0, Json.obj("title", title, "content", content, "createTime", now(), "customerId", u.id,
                "id", next(), "read", 0, "updateTime", now()));
    }

    /** DuoduoUserInfoBean of a user; the token only where the call issued or passed one. */
    JsonObject userInfo(User u, String token) {
        boolean vip = isVip(u);
        long left = u.vipUntil - System.currentTimeMillis();
        return Json.obj("headImg", u.headImg, "mobile", u.phone, "nickName", u.nickName, "token", token,
                "vipExpireTime", u.vipUntil > 0 ? time(u.vipUntil) : null, "vipStatus", vip ? 1 : 0,
                "pointBalance", u.points, "userId", String.valueOf(u.id), "uuid", String.valueOf(10_000_000 + u.id),
                "vipType", 0, "buyNum", u.orders.stream().filter(o -> Json.num(o, "status", 0) == 1).count(),
                "days", vip ? (int) ((left + 86_399_999L) / 86_400_000L) : null, "id", String.valueOf(u.id),
                "freeBalance", u.freeBalance, "hasUnreadMessage", u.messages.stream().anyMatch(m -> Json.num(m, "read", 0) == 0),
                "hasEverVip", u.everVip, "productionCount", (long) u.works.size());
    }

    /** Forgets a user: tokens, phone, WeChat code, device sessions and everything the user had. */
    void forget(User u) {
        users.remove(u.id);
        tokens.values().removeIf(t -> t.userId() == u.id);
        phones.values().remove(u.id);
        wechatUsers.values().remove(u.id);
        uploads.values().removeIf(owner -> owner == u.id);
        for (Device d : devices.values()) {
            if (d.visitorId == u.id) d.visitorId = 0;
            if (d.token != null && !tokens.containsKey(d.token)) d.token = null;
        }
    }
}
