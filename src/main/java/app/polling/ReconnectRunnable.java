/*
 * Runs when a backoff delay ends. It clears reconnectScheduled so later failures can schedule
 * again, then posts ConnectRunnable if the manager is still enabled and has no socket.
 */
package app.polling;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReconnectRunnable implements Runnable {
    @Override
    public final void run() {
        AtomicBoolean reconnectScheduled = TaskWebSocketManager.reconnectScheduled;
        reconnectScheduled.set(false);

        if (TaskWebSocketManager.enabled.get() && TaskWebSocketManager.socket == null && !TaskWebSocketManager.connected) {
            TaskWebSocketManager.mainHandler.post(new ConnectRunnable());
        }
    }
}
