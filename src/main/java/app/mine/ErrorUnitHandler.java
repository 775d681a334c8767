package app.mine;

import android.util.Log;

import kotlin.Unit;

/**
 * A failure is logged under "http" and then signals signCancelResult, the same as a successful
 * cancel.
 */
public final class ErrorUnitHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public ErrorUnitHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        Log.e("http", String.valueOf(obj), (Throwable) obj);
        this.viewModel.getSignCancelResult().postValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
