package app.mine;

import com.belnevel.common.base.ConsumableEvent;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.internal.Intrinsics;
import app.imagepicker.AppStore;
import storage.KeyValueStore;
import kotlin.Unit;

/**
 * Stores whether the version response carried data, then posts a one-shot event. The event's
 * payload may be null.
 */
public final class ResponseResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MineViewModel viewModel;

    public ResponseResultHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        KeyValueStore versionStore = AppStore.versionStore;
        String key = versionStore.key;
        // Stores false when the data is null.
        versionStore.putBoolean(response.getData() != null, key);
        this.viewModel.updateVersion.postValue(new ConsumableEvent<>(response.getData()));
        return Unit.INSTANCE;
    }
}
