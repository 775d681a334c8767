/*
 * A ResultCallback that ignores the local path and passes the stored URL to the callback. All
 * three kind branches do the same thing and differ only in the name used by the null-check
 * message.
 */
package app.dialog;

import app.display.ResultCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUrlCallback implements ResultCallback {

    public final int kind;
    public final String url;

    /**
     * The arguments are ordered (url, kind), the reverse of ForwardingCallback's (kind, target).
     */
    public VideoUrlCallback(String url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResult(String localPath, Function1 callback) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(url, "$videoUrl");
                // localPath is unused, but a null value still throws before the callback is
                // invoked.
                Intrinsics.checkNotNullParameter(localPath, "<anonymous parameter 0>");
                callback.invoke(url);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(url, "$videoUrl");
                Intrinsics.checkNotNullParameter(localPath, "<anonymous parameter 0>");
                callback.invoke(url);
                break;
            }
            default: {
                // Every kind other than 0 and 1 lands here.
                Intrinsics.checkNotNullParameter(url, "$workUrl");
                Intrinsics.checkNotNullParameter(localPath, "<anonymous parameter 0>");
                callback.invoke(url);
            }
        }
    }
}
