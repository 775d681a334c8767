/*
 * Success callback that ignores the response body and posts Unit to cardUnbindResult to signal
 * that the unbind request completed.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UnitSignalHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public UnitSignalHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        // A null response throws here, before anything is posted.
        Intrinsics.checkNotNullParameter((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.getCardUnbindResult().postValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
