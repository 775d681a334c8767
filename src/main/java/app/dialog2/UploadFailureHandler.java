package app.dialog2;

import common.util.AppUserUtils;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureHandler extends Lambda implements Function1 {
    public final MakeViewModel viewModel;

    public UploadFailureHandler(HwMakeViewModel _viewModel) {
        super(1);
        this.viewModel = _viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "throwable");
        // Passing the throwable to Log.e keeps its stack trace; a null message prints as "null".
        Log.e("http", "upload make image failed: " + it.getMessage(), it);
        // Upload failures are reported on modelId, not on prompt.
        this.viewModel.modelId.postValue(AppUserUtils.formatError("图片上传失败", it));
        return Unit.INSTANCE;
    }
}
