/*
 * Opens the task WebSocket on the main handler when TaskWebSocketManager is enabled and idle. It
 * marks the manager as connecting, builds a request carrying the signed headers, and hands it to
 * the shared OkHttp client and listener. If starting the attempt throws, it clears the connecting
 * flag and falls back to the manager's backoff reconnect.
 */
package app.polling;

import android.util.Log;

import java.util.Map;

import okhttp3.Request;

public final class ConnectRunnable implements Runnable {
    @Override
    public final void run() {
        Object result;

        // These four checks make repeated posts from onLogin and ReconnectRunnable harmless,
        // because a run while a socket exists or an attempt is pending does nothing.
        if (TaskWebSocketManager.enabled.get() && TaskWebSocketManager.socket == null && !TaskWebSocketManager.connected && !TaskWebSocketManager.connecting.get()) {
            TaskWebSocketManager.currentUrl = TaskWebSocketManager.WS_URL;
            Log.d("TaskWS", "准备连接: " + TaskWebSocketManager.currentUrl + ", taskId=" + TaskWebSocketManager.taskId);

            try {
                TaskWebSocketManager.connecting.set(true);
                Request.Builder builder = new Request.Builder().url(TaskWebSocketManager.currentUrl);

                for (Map.Entry<String, String> entry : TaskWebSocketManager.buildHeaders().entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    // Empty values are left out instead of being sent blank, for example a null
                    // signature or version that buildHeaders has already turned into empty text.
                    if (value.length() > 0) {
                        builder.addHeader(key, value);
                    }
                }

                // The socket is stored before onOpen, so the guard above already sees it during
                // the handshake.
                TaskWebSocketManager.socket = TaskWebSocketManager.httpClient.newWebSocket(builder.build(), TaskWebSocketManager.listener);
                result = kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                result = kotlin.ResultKt.createFailure(t);
            }

            Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;

            if (error != null) {
                TaskWebSocketManager.connecting.set(false);
                Log.e("TaskWS", "创建连接失败: " + error.getMessage(), error);
                TaskWebSocketManager.scheduleReconnect("connect exception: " + error.getMessage());
            }
        }
    }
}
