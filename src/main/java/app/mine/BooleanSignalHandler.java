/*
 * Success callback for a request whose response body is ignored: once it gets a non-null response
 * it posts true to operationSuccess.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BooleanSignalHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public BooleanSignalHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DuoDuoGSBaseResponse) obj, "it");
        // postValue hands the value to the main thread, so this may run on a background thread.
        this.viewModel.getOperationSuccess().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
