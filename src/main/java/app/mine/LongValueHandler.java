package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * On success, posts the Long captured at construction, which may be null. Nothing from the
 * response is used.
 */
public final class LongValueHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MineViewModel viewModel;
    public final Long value;

    public LongValueHandler(MineViewModel viewModel, Long l) {
        super(1);
        this.viewModel = viewModel;
        this.value = l;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.messageId.postValue(this.value);
        return Unit.INSTANCE;
    }
}
