package app.mine;

import kotlin.Unit;

/**
 * A failure is passed to o_2.n and then signals signCancelResult, the same as a successful cancel.
 */
public final class ErrorUnitHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MineViewModel viewModel;

    public ErrorUnitHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        androidx.activity.o_2.n((Throwable) obj, "throwable", "http");
        this.viewModel.signCancelResult.postValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
