package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Treats any non-null response as success and posts TRUE; the response content is ignored.
 */
public final class BooleanSignalHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;

    public BooleanSignalHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        NullChecks.checkNotNull((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.operationSuccess.postValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
