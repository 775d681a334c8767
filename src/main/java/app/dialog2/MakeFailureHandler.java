package app.dialog2;

import common.util.AppUserUtils;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakeFailureHandler extends Lambda implements Function1 {
    public final MakeViewModel viewModel;

    public MakeFailureHandler(HwMakeViewModel _viewModel) {
        super(1);
        this.viewModel = _viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable _throwable = (Throwable) o;
        Intrinsics.checkNotNullParameter(_throwable, "throwable");
        // Passing the throwable to Log.e keeps its stack trace; string concatenation prints a null
        // message as "null".
        Log.e("http", "make v1 failed: " + _throwable.getMessage(), _throwable);
        viewModel.prompt.postValue(AppUserUtils.formatError("制作失败", _throwable));
        return Unit.INSTANCE;
    }
}
