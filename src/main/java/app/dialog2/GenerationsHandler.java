package app.dialog2;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.GenerationsRsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenerationsHandler extends Lambda<Unit> implements Function1<DuoDuoGSBaseResponse<?>, Unit> {
    public final MakeViewModel viewModel;

    public GenerationsHandler(MakeViewModel handler) {
        super(1);
        this.viewModel = handler;
    }

    @Override
    public final Unit invoke(DuoDuoGSBaseResponse<?> _response) {
        Intrinsics.checkNotNullParameter(_response, "response");
        GenerationsRsp data = (GenerationsRsp) _response.getData();
        // A null payload still posts a value, so observers never get null; the no-argument
        // constructor leaves all four fields at their Kotlin defaults.
        this.viewModel.generations.postValue(data != null ? data : new GenerationsRsp());
        return Unit.INSTANCE;
    }
}
