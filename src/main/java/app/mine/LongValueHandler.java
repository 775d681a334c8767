/*
 * Success callback that posts the Long captured at construction to messageId once a response
 * arrives. It does not read the response's own data.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LongValueHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;
    /**
     * May be null, and it is posted as given.
     */
    public final Long value;

    public LongValueHandler(MineViewModel viewModel, Long l) {
        super(1);
        this.viewModel = viewModel;
        this.value = l;
    }

    @Override
    public Unit invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.getMessageId().postValue(this.value);
        return Unit.INSTANCE;
    }
}
