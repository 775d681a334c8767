/*
 * Success callback that posts the SignUserRsp from a response to the view model's signUserResult
 * LiveData.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.SignUserRsp;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SignUserHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public SignUserHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        SignUserRsp signUserRsp = (SignUserRsp) response.getData();
        // Null data posts nothing. signUserResult keeps its previous value and observers are not
        // notified, unlike the sign status handler, which substitutes a default.
        if (signUserRsp != null) {
            this.viewModel.getSignUserResult().postValue(signUserRsp);
        }
        return Unit.INSTANCE;
    }
}
