/*
 * Success callback for a version check. It records in AppStore whether an update is available,
 * then posts the response's UpdateVesionBean to updateVersion wrapped in a ConsumableEvent.
 */
package app.mine;

import com.belnevel.common.base.ConsumableEvent;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.UpdateVesionBean;

import kotlin.jvm.internal.Intrinsics;
import app.imagepicker.AppStore;
import kotlin.Unit;

public final class ResponseResultHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public ResponseResultHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        AppStore versionStore = AppStore.INSTANCE;
        // Any non-null data counts as an update being available, and null stores false.
        versionStore.putValue(response.getData() != null, versionStore.versionUpdateAvailableKey);
        // Null data is still posted, as an event that holds null.
        this.viewModel.getUpdateVersion().postValue(new ConsumableEvent<>((UpdateVesionBean) response.getData()));
        return Unit.INSTANCE;
    }
}
