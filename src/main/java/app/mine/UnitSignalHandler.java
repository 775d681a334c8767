package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Treats any non-null response as success. Its content is ignored, and Unit is posted to
 * cardUnbindResult.
 */
public final class UnitSignalHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;

    public UnitSignalHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        NullChecks.checkNotNull((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.cardUnbindResult.postValue(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
