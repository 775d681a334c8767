package app.load;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadNotifier {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
    public boolean dispatching;

    public static final class MainThreadCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Releasable releasable = (Releasable) msg.obj;
                releasable.release();
                return true;
            }
            return false;
        }
    }

    public final synchronized void dispatch(Releasable<?> releasable, boolean sameThread) {
        if (!dispatching && !sameThread) {
            dispatching = true;
            releasable.release();
            dispatching = false;
        } else {
            handler.obtainMessage(1 /* what */, releasable).sendToTarget();
        }
    }
}
