/*
 * Handles a failed make request. It logs the throwable under the tag http and posts a readable
 * message to the view model's prompt. postValue lets this run off the main thread.
 */
package app.dialog2;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakeFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final MakeViewModel viewModel;

    public MakeFailureHandler(MakeViewModel _viewModel) {
        super(1);
        this.viewModel = _viewModel;
    }

    @Override
    public final Unit invoke(Throwable _throwable) {
        Intrinsics.checkNotNullParameter(_throwable, "throwable");
        Log.e("http", "make v1 failed: " + _throwable.getMessage(), _throwable);
        viewModel.prompt.postValue(formatError("制作失败", _throwable));
        return Unit.INSTANCE;
    }

    /** The prefix alone when the throwable has no message, else "prefix：message". */
    private static String formatError(String prefix, Throwable throwable) {
        String message = throwable.getMessage();
        // Example: message "timeout" gives "制作失败：timeout" with a full-width colon; a
        // whitespace-only message counts as none.
        return message == null || message.trim().isEmpty() ? prefix : prefix + "：" + message;
    }
}
