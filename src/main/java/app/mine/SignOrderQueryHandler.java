package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.SignOrderQueryRsp;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Posts exactly one signal per response: the query result when data is present, otherwise
 * signCancelResult.
 */
public final class SignOrderQueryHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;

    public SignOrderQueryHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        NullChecks.checkNotNull(response, "bean");
        SignOrderQueryRsp signOrderQueryRsp = (SignOrderQueryRsp) response.getData();
        UnitValue a = null;
        if (signOrderQueryRsp != null) {
            this.viewModel.signOrderQuery.postValue(signOrderQueryRsp);
            a = UnitValue.INSTANCE;
        }
        // a stays null only when no data arrived.
        if (a == null) {
            this.viewModel.signCancelResult.postValue(UnitValue.INSTANCE);
        }
        return UnitValue.INSTANCE;
    }
}
