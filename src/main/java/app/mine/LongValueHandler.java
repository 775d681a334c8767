package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * On success, posts the Long captured at construction, which may be null. Nothing from the
 * response is used.
 */
public final class LongValueHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;
    public final Long value;

    public LongValueHandler(MineViewModel viewModel, Long l) {
        super(1);
        this.viewModel = viewModel;
        this.value = l;
    }

    @Override
    public Object invoke(Object obj) {
        NullChecks.checkNotNull((DuoDuoGSBaseResponse) obj, "it");
        this.viewModel.messageId.postValue(this.value);
        return UnitValue.INSTANCE;
    }
}
