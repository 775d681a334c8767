package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stands in for the app's backend, which can't be had: the POST endpoints of
 * com.belnevel.common.network.ApiService that the app calls, answering
 * {"code":"0","message":...,"data":...} with data shaped as the app's beans, plus GET /files/...
 * for the pictures, videos, pages and APK it serves. It works on its own data file
 * (stubs/server/data.json, or the system property stub.data) and keeps its state in memory.
 * Payment, bank signing and the WeChat sign-in are stand-ins: orders stay unpaid, signings stay
 * unsigned, and a WeChat code stands for a WeChat user; nothing here makes anyone VIP or an order
 * paid. Listens on localhost, on the port of the system property stub.port (8765).
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=stubs.server.StandInServer -Dexec.classpathScope=test
 * Tests: start(0), port(), smsCode(phone), offerUpdateType(type), dropCalls(on), stop(); a test
 * that needs a VIP user sets one with VipForTests, among the tests.
 */
public final class StandInServer {
    interface Endpoint {
        Object call(Req r) throws IOException;
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Media media;
    final State state;
    private volatile boolean dropping;

    private StandInServer(int port, Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String base = "http://localhost:" + http.getAddress().getPort() + "/";
        media = new Media(base);
        state = new State(new Catalog(dataFile, media, base));
        AccountApi accounts = new AccountApi(state);
        ContentApi content = new ContentApi(state.catalog);
        WorkApi works = new WorkApi(state);
        PayApi pay = new PayApi(state);
        endpoints.put("activate", accounts::activate);
        endpoints.put("login/login/device", accounts::deviceLogin);
        endpoints.put("login/login/send/sms", accounts::sendSms);
        endpoints.put("login/login/sms", accounts::smsLogin);
        endpoints.put("login/wx/one", accounts::wxLogin);
        endpoints.put("user/camera/info", accounts::userInfo);
        endpoints.put("login/cancel", accounts::cancel);
        endpoints.put("activate/last/access/app", accounts::lastAccess);
        endpoints.put("dict/data/list", content::dict);
        endpoints.put("version/update", content::version);
        endpoints.put("discover/banner/list", content::banners);
        endpoints.put("discover/pop/list", content::pops);
        endpoints.put("hot-config/list", content::hot);
        endpoints.put("template/list-with-materials", content::templates);
        endpoints.put("template/detail", content::detail);
        endpoints.put("file/upload", works::upload);
        endpoints.put("make/v1", works::make);
        endpoints.put("make/time", works::makeTime);
        endpoints.put("customer-work/list", works::works);
        endpoints.put("message/list", works::messages);
        endpoints.put("message/detail", works::message);
        endpoints.put("point-record/list", works::pointRecords);
        endpoints.put("sign/check-signing", pay::checkSigning);
        endpoints.put("sign/list", pay::signList);
        endpoints.put("sign/cancel", pay::cancelSign);
        endpoints.put("vip/list", pay::vipList);
        endpoints.put("vip/nologin/list", pay::vipListNoLogin);
        endpoints.put("vip/pay-type", pay::payTypes);
        endpoints.put("pay/conf/list", pay::payConfigs);
        endpoints.put("pay/create/amount", pay::createOrder);
        endpoints.put("pay/alipay/sign/pay", pay::alipaySign);
        endpoints.put("pay/status", pay::payStatus);
        endpoints.put("bank-list/list", pay::banks);
        endpoints.put("pay/sign/apply", pay::signApply);
        endpoints.put("pay/sign/order/query", pay::signOrderQuery);
        endpoints.put("bank/card/one/click/bind/apply", pay::bindApply);
        endpoints.put("bank/card/one/click/bind/query", pay::bindQuery);
        endpoints.put("bank/card/bind/comfirm", pay::bindConfirm);
        endpoints.put("bank/card/kft/sign/sms", pay::signSms);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the port (0 picks a free one) with stubs/server/data.json or stub.data. */
    public static StandInServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StandInServer server = new StandInServer(port, Path.of(System.getProperty("stub.data", "stubs/server/data.json")));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.getInteger("stub.port", 8765));
        System.out.println("[stand-in server] listening on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** Stops listening and deletes the files of this run. */
    public void stop() throws IOException {
        http.stop(0);
        ((ExecutorService) http.getExecutor()).shutdownNow();
        try (Stream<Path> files = Files.walk(media.dir)) {
            for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
        }
    }

    /** The SMS code last issued for the phone and not used yet, or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            State.Code code = state.smsCodes.get(phone);
            return code == null ? null : code.code();
        }
    }

    /** For tests only: the kind of update version/update offers ("1" forced, "0" optional). */
    public void offerUpdateType(String type) {
        synchronized (state) {
            state.catalog.data.getAsJsonObject("version").addProperty("type", type);
        }
    }

    /** For tests only: while on, calls get a cut answer (the connection closes mid-body). */
    public void dropCalls(boolean on) {
        dropping = on;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (dropping) {
                exchange.sendResponseHeaders(200, 64);
                exchange.getResponseBody().close();
                return;
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/") && "GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "application/json; charset=utf-8",
                        Json.obj("code", "404", "message", "no such endpoint: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            try {
                Req request = new Req(exchange);
                Object data;
                synchronized (state) {
                    data = endpoint.call(request);
                }
                answer = Json.obj("code", "0", "message", "success", "data", data);
            } catch (ApiError e) {
                answer = Json.obj("code", e.code, "message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Json.obj("code", "500", "message", "服务异常：" + e);
            }
            send(exchange, 200, "application/json; charset=utf-8", Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = media.dir.resolve(name).normalize();
        if (!file.startsWith(media.dir) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".html") ? "text/html; charset=utf-8"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        // A "bytes=from-to" range (to may be left open) gets that part, as a download in parts asks.
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m != null && m.matches() && Long.parseLong(m.group(1)) < bytes.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), bytes.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(exchange, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
            return;
        }
        send(exchange, 200, type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
