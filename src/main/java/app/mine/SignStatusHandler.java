/*
 * Success callback that posts the sign status in a response to the view model's signStatus
 * LiveData.
 */
package app.mine;

import androidx.lifecycle.MutableLiveData;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.SignStatusRsp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Always posts a status. When data is null, the default status (not signing) is posted, so
 * observers never receive null.
 */
public final class SignStatusHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public SignStatusHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        MutableLiveData<SignStatusRsp> signStatus = this.viewModel.getSignStatus();
        SignStatusRsp signStatusRsp = (SignStatusRsp) response.getData();
        if (signStatusRsp == null) {
            // A new SignStatusRsp is built for each null response, so observers get a separate
            // object each time rather than a shared instance.
            signStatusRsp = new SignStatusRsp();
        }
        // postValue may run off the main thread. If several posts land before the main thread
        // runs, observers see only the last one.
        signStatus.postValue(signStatusRsp);
        return Unit.INSTANCE;
    }
}
