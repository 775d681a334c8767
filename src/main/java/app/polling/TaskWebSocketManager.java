/*
 * Keeps one WebSocket to the task server, in static state shared by OkHttp's listener threads and
 * the main thread. Connects, heartbeats, reconnects and message handling all run as posts to
 * mainHandler. Each open sends a login message and starts a heartbeat every 10 seconds. A failure,
 * a close or a failed send clears the state and schedules a reconnect with a growing delay.
 */
package app.polling;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;

import app.base.BaseApplication;
import app.display.DisplayUtilsKt;
import app.imagepicker.AppStore;
import app.imagepicker.AppUtils;
import app.imagepicker.DeviceInfoUtils;
import app.imagepicker.UserStore;
import app.network.HmacSigner;

import com.belnevel.common.bean.CustomerWorkBean;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

public final class TaskWebSocketManager {
    /**
     * Set only by onOpen and cleared by resetConnection and forceReconnect. It is volatile because
     * the listener writes it off the main thread while runnables read it on the main thread.
     */
    public static volatile boolean connected;
    public static int reconnectAttempts;

    public static Long taskId;

    /**
     * ConnectRunnable assigns this as soon as an attempt starts, so it is non-null during the
     * handshake as well as while the socket is open.
     */
    public static volatile WebSocket socket;

    public static final TaskWebSocketManager INSTANCE = new TaskWebSocketManager();
    public static final String WS_URL = "wss://192.168.1.4:30120/ws";

    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * True from the start of a ConnectRunnable attempt until onOpen, a failure, a close or
     * forceReconnect clears it.
     */
    public static final AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Allows at most one pending reconnectRunnable. scheduleReconnect sets it, and
     * ReconnectRunnable and onOpen clear it.
     */
    public static final AtomicBoolean reconnectScheduled = new AtomicBoolean(false);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A read timeout of 0 lets a quiet socket stay open. The 20 second ping interval makes OkHttp
     * fail the socket, and so call onFailure, when pings go unanswered.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .build();

    public static String currentUrl = "";
    public static final Gson gson = new Gson();
    public static final SocketListener listener = new SocketListener();
    /**
     * These are single shared instances, so removeCallbacks finds exactly the runnable that
     * postDelayed queued.
     */
    public static final ReconnectRunnable reconnectRunnable = new ReconnectRunnable();
    public static final HeartbeatRunnable heartbeatRunnable = new HeartbeatRunnable();

    static final class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d("TaskWS", "连接成功: " + TaskWebSocketManager.currentUrl);
            TaskWebSocketManager.socket = webSocket;
            TaskWebSocketManager.connected = true;
            TaskWebSocketManager.connecting.set(false);
            TaskWebSocketManager.reconnectScheduled.set(false);
            // A fresh connection restarts the backoff, so the next drop waits 3 seconds again.
            TaskWebSocketManager.reconnectAttempts = 0;

            // The login body holds type, the token and the fixed merchant number, plus id only
            // when taskId is set.
            JSONObject json = new JSONObject();
            try {
                json.put("type", "login");
                json.put("token", DisplayUtilsKt.getToken());
                json.put("merNo", "2026031707");
                Long id = TaskWebSocketManager.taskId;

                if (id != null) {
                    json.put("id", id.longValue());
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }

            String message = json.toString();
            // the payload holds the auth token, so it stays out of the log
            Log.d("TaskWS", "发送登录消息");

            if (TaskWebSocketManager.connected) {
                WebSocket currentSocket = TaskWebSocketManager.socket;
                // OkHttp's send returns false when the message cannot be queued, for example once
                // the socket is closing, so that result is treated as a dead connection.
                boolean sent = currentSocket != null && currentSocket.send(message);
                if (!sent) {
                    Log.e("TaskWS", "发送失败");
                    TaskWebSocketManager.forceReconnect("send failed");
                }
            }

            // Removing the callback first keeps a repeated open from starting a second heartbeat
            // chain. The first beat goes out 10 seconds after open.
            if (TaskWebSocketManager.enabled.get()) {
                Handler handler = TaskWebSocketManager.mainHandler;
                HeartbeatRunnable heartbeatRunnable = TaskWebSocketManager.heartbeatRunnable;
                handler.removeCallbacks(heartbeatRunnable);
                handler.postDelayed(heartbeatRunnable, 10000L);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d("TaskWS", "收到消息: ".concat(text));
            TaskWebSocketManager.mainHandler.post(() -> TaskWebSocketManager.onTaskMessage(text));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e("TaskWS", "连接失败: " + t.getMessage());
            TaskWebSocketManager taskWebSocketManager = TaskWebSocketManager.INSTANCE;
            // The state is cleared before scheduling, so the later ConnectRunnable passes its idle
            // check.
            TaskWebSocketManager.resetConnection(taskWebSocketManager, webSocket);
            TaskWebSocketManager.scheduleReconnect("failure: " + t.getMessage());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.d("TaskWS", "连接已关闭: " + code + "/" + reason);
            TaskWebSocketManager taskWebSocketManager = TaskWebSocketManager.INSTANCE;
            TaskWebSocketManager.resetConnection(taskWebSocketManager, webSocket);
            TaskWebSocketManager.scheduleReconnect("closed: " + code + "/" + reason);
        }
    }

    /**
     * Sends a msgType 0 frame with the current token and re-posts itself only after a successful
     * send. Disabling or disconnecting therefore ends the chain at its next run, with no separate
     * stop needed.
     */
    static final class HeartbeatRunnable implements Runnable {
        @Override
        public final void run() {
            if (TaskWebSocketManager.enabled.get()) {
                if (TaskWebSocketManager.connected) {
                    String token = DisplayUtilsKt.getToken();
                    WebSocket webSocket = TaskWebSocketManager.socket;
                    boolean sent = webSocket != null && webSocket.send("{\"msgType\":0,\"token\":\"" + token + "\"}");

                    if (sent) {
                        TaskWebSocketManager.mainHandler.postDelayed(this, 10000L);
                    } else {
                        TaskWebSocketManager.forceReconnect("heartbeat send failed");
                    }
                }
            }
        }
    }

    /**
     * A work pushed by the socket goes out on "task_ws_event" like a polled one; other messages
     * are only logged.
     */
    public static void onTaskMessage(String text) {
        try {
            // Every message is tried as a CustomerWorkBean, and only a result with a non-null id
            // is posted. Malformed JSON lands in the catch below.
            CustomerWorkBean work = gson.fromJson(text, CustomerWorkBean.class);
            if (work != null && work.getId() != null) {
                LiveEventBus.get("task_ws_event", WorkStatus.class).post(new WorkStatus.Work(work));
            }
        } catch (Exception e) {
            Log.e("TaskWS", "消息解析失败: " + e.getMessage());
        }
    }

    /**
     * Called after a login; connects when the socket is enabled.
     */
    public static void onLogin() {
        // The post is unconditional, because ConnectRunnable itself skips the attempt when the
        // manager is disabled or already busy.
        mainHandler.post(new ConnectRunnable());
    }

    /**
     * Stops the heartbeat and clears the connection flags but leaves reconnectScheduled and
     * reconnectAttempts alone. The caller decides whether to reconnect.
     */
    public static final void resetConnection(TaskWebSocketManager taskWebSocketManager, WebSocket webSocket) {
        mainHandler.removeCallbacks(heartbeatRunnable);

        // only clear the socket if it is the one that reported the event
        if (Intrinsics.areEqual(socket, webSocket)) {
            // This keeps a late callback from a socket that was already replaced from dropping the
            // newer socket.
            socket = null;
        }

        connected = false;
        connecting.set(false);
    }

    /**
     * Builds the twelve handshake headers. The signature is the HMAC-SHA256 hex of the merchant
     * number, the token and the millisecond timestamp, so it changes with every attempt. A null
     * result becomes empty, and ConnectRunnable then omits that header.
     */
    public static Map<String, String> buildHeaders() {
        String encodedUserAgent;
        String timestamp = String.valueOf(System.currentTimeMillis());
        String token = DisplayUtilsKt.getToken();
        String sign = HmacSigner.hmacSha256Hex("2026031707" + token + timestamp);

        if (sign == null) {
            sign = "";
        }

        Pair[] headers = new Pair[12];
        headers[0] = new Pair("x-wlj-mer-no", "2026031707");
        headers[1] = new Pair("x-wlj-timestamp", timestamp);
        headers[2] = new Pair("x-wlj-channel", "common");
        headers[3] = new Pair("x-wlj-package-code", "NORMAL");
        headers[4] = new Pair("x-wlj-package-name", BaseApplication.AppHolder.getInstance().getPackageName());
        String versionName = AppUtils.getVersionName();

        // A null version name becomes empty, so it is also left out of the request.
        if (versionName == null) {
            versionName = "";
        }

        headers[5] = new Pair("x-wlj-version", versionName);
        headers[6] = new Pair("x-wlj-version-code", String.valueOf(DeviceInfoUtils.getAppVersionCode(BaseApplication.AppHolder.getInstance())));
        headers[7] = new Pair("x-wlj-token", token);
        headers[8] = new Pair("x-wlj-sign", sign);

        try {
            // The user agent is URL-encoded because OkHttp rejects header values with non-ASCII
            // characters. If reading or encoding it throws, the header reads unknown.
            String defaultUserAgent = WebSettings.getDefaultUserAgent(BaseApplication.AppHolder.getInstance());
            encodedUserAgent = URLEncoder.encode(defaultUserAgent, "UTF-8");
        } catch (Exception e) {
            encodedUserAgent = "unknown";
        }

        headers[9] = new Pair("x-wlj-ua", encodedUserAgent);
        headers[10] = new Pair("x-wlj-device", AppUtils.getDeviceUuid());
        AppStore appStore = AppStore.INSTANCE;

        UserStore userStore = UserStore.INSTANCE;
        headers[11] = new Pair("x-wlj-mer-oaid", appStore.getString(userStore.oaidKey));

        return MapsKt.mapOf(headers);
    }

    /**
     * Drops the current socket at once and schedules a reconnect. cancel makes OkHttp report
     * onFailure for the old socket. If socket is already null by then, resetConnection keeps any
     * newer socket, and the flag already set here blocks a second schedule.
     */
    public static void forceReconnect(String reason) {
        Log.d("TaskWS", "强制重连: ".concat(reason));
        mainHandler.removeCallbacks(heartbeatRunnable);
        WebSocket webSocket = socket;

        if (webSocket != null) {
            webSocket.cancel();
        }

        socket = null;
        connected = false;
        connecting.set(false);
        scheduleReconnect(reason);
    }

    /**
     * The token and signature are only sent when a socket opens, so a refreshed token means
     * rebuilding the socket. Nothing happens while the manager is disabled.
     */
    public static void reconnectOnAuthRefresh() {
        if (!enabled.get()) {
            return;
        }

        forceReconnect("auth refreshed");
    }

    /**
     * Posts reconnectRunnable after a backoff delay unless the manager is disabled or a reconnect
     * is already pending. compareAndSet collapses concurrent callers from the listener and main
     * threads into a single post.
     */
    public static void scheduleReconnect(String reason) {
        if (!enabled.get()) {
            Log.d("TaskWS", "全局连接未启用，不重连: " + reason);
            return;
        }

        if (!reconnectScheduled.compareAndSet(false, true)) {
            return;
        }

        // exponential backoff: 3s, 6s, 12s, 24s, capped at 30s
        int attempts = reconnectAttempts;
        // The shift stops at 3, so the factor runs 1, 2, 4, 8. Attempts 0 gives 3000 ms, 2 gives
        // 12000 ms, and 5 still gives 8 times 3000, which is 24000 ms.
        long backoff = 1L << (attempts <= 3 ? attempts : 3);
        reconnectAttempts = attempts + 1;
        long delay = backoff * 3000L;
        if (delay > 30000L) {
            delay = 30000L;
        }

        Log.d("TaskWS", delay + "ms 后重连: " + reason);
        mainHandler.postDelayed(reconnectRunnable, delay);
    }
}
