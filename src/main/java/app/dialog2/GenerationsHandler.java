package app.dialog2;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.GenerationsRsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenerationsHandler extends Lambda implements Function1 {
    public final MakeViewModel viewModel;

    public GenerationsHandler(HwMakeViewModel handler) {
        super(1);
        this.viewModel = handler;
    }

    @Override
    public final Object invoke(Object o) {
        DuoDuoGSBaseResponse _response = (DuoDuoGSBaseResponse) o;
        Intrinsics.checkNotNullParameter(_response, "response");
        GenerationsRsp data = (GenerationsRsp) _response.getData();
        // A null payload still posts a value, so observers never get null; the mask 15 (binary
        // 1111) leaves all four fields at their Kotlin defaults.
        this.viewModel.generations.postValue(data != null ? data : new GenerationsRsp(null, null, null, null, 15, null));
        return Unit.INSTANCE;
    }
}
