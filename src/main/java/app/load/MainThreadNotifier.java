/*
 * Recycles resources either at once on the calling thread or later on the main thread. A direct
 * recycle happens only when no dispatch is in progress and sameThread is false; otherwise the
 * resource is posted to the main-looper handler, which recycles it for message code 1.
 */
package app.load;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class MainThreadNotifier {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
    public boolean dispatching;

    public static final class MainThreadCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Resource<?> releasable = (Resource<?>) msg.obj;
                releasable.recycle();
                return true;
            }
            return false;
        }
    }

    public final synchronized void dispatch(Resource<?> releasable, boolean sameThread) {
        // The method is synchronized and Java locks are reentrant, so a dispatch reached from
        // inside recycle on the same thread sees dispatching set and is posted instead of
        // recursing.
        if (!dispatching && !sameThread) {
            dispatching = true;
            releasable.recycle();
            dispatching = false;
        } else {
            handler.obtainMessage(1 /* what */, releasable).sendToTarget();
        }
    }
}
