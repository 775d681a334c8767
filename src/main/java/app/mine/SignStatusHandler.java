package app.mine;

import androidx.lifecycle.MutableLiveData;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.SignStatusRsp;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Always posts a status. When data is null, a default built with (false, 1, null) is posted, so
 * observers never receive null.
 */
public final class SignStatusHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;

    public SignStatusHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        NullChecks.checkNotNull(response, "bean");
        MutableLiveData<SignStatusRsp> signStatus = this.viewModel.signStatus;
        SignStatusRsp signStatusRsp = (SignStatusRsp) response.getData();
        if (signStatusRsp == null) {
            signStatusRsp = new SignStatusRsp(false, 1, null);
        }
        signStatus.postValue(signStatusRsp);
        return UnitValue.INSTANCE;
    }
}
