/*
 * Success callback for a sign-order query. Non-null data goes to signOrderQuery, and a response
 * without data is reported through signCancelResult instead.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.SignOrderQueryRsp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SignOrderQueryHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public SignOrderQueryHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        SignOrderQueryRsp signOrderQueryRsp = (SignOrderQueryRsp) response.getData();
        // Stays null only when nothing was posted above, which selects the cancel branch below.
        // Each call therefore posts to exactly one of the two LiveData values.
        Unit a = null;
        if (signOrderQueryRsp != null) {
            this.viewModel.getSignOrderQuery().postValue(signOrderQueryRsp);
            a = Unit.INSTANCE;
        }
        if (a == null) {
            this.viewModel.getSignCancelResult().postValue(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
