/*
 * Handles a failed image upload. It logs the throwable under the tag http and posts a readable
 * error to the view model's modelId, not to prompt.
 */
package app.dialog2;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final MakeViewModel viewModel;

    public UploadFailureHandler(MakeViewModel _viewModel) {
        super(1);
        this.viewModel = _viewModel;
    }

    @Override
    public final Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "throwable");
        Log.e("http", "upload make image failed: " + it.getMessage(), it);
        this.viewModel.modelId.postValue(formatError("图片上传失败", it));
        return Unit.INSTANCE;
    }

    /** The prefix alone when the throwable has no message, else "prefix：message". */
    private static String formatError(String prefix, Throwable throwable) {
        String message = throwable.getMessage();
        // Example: message "timeout" gives "图片上传失败：timeout" with a full-width colon; a
        // whitespace-only message gives the prefix alone.
        return message == null || message.trim().isEmpty() ? prefix : prefix + "：" + message;
    }
}
