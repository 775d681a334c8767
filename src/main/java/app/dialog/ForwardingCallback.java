/*
 * A ResultCallback whose behaviour is picked by kind. Kind 0 ignores the local path and hands the
 * stored string to the callback. Every other kind forwards the path and callback to
 * MakeIngActivity.forwardSaveVideoCallback on the stored activity.
 */
package app.dialog;

import com.ralnevan.app.make.MakeIngActivity;
import app.display.ResultCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingCallback implements ResultCallback {

    // 0: target 为视频地址, 其他: target 为 MakeIngActivity
    public final int kind;
    /**
     * Its runtime type must match kind: a String for 0, a MakeIngActivity otherwise. If it does
     * not, the cast in onResult throws ClassCastException.
     */
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(String localPath, Function1 callback) {
        switch (kind) {
            case 0: {
                String videoUrl = (String) target;
                Intrinsics.checkNotNullParameter(videoUrl, "$videoUrl");
                // localPath is unused in this branch but is still checked, so a null path throws
                // before the callback runs.
                Intrinsics.checkNotNullParameter(localPath, "<anonymous parameter 0>");
                callback.invoke(videoUrl);
                break;
            }
            default: {
                MakeIngActivity.forwardSaveVideoCallback(
                        (MakeIngActivity) target, localPath, callback);
            }
        }
    }
}
