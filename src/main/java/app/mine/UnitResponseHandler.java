package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Any non-null response posts signCancelResult; the content is ignored.
 */
public final class UnitResponseHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;

    public UnitResponseHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        NullChecks.checkNotNull((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.signCancelResult.postValue(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
