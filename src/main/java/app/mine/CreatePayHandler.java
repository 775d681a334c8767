/*
 * Success callback for a create-pay request. It takes the CreatePayBean from the response, stamps
 * it with the channel and posts it to createPayResult wrapped in a ConsumableEvent.
 */
package app.mine;

import com.belnevel.common.base.ConsumableEvent;
import com.belnevel.common.bean.CreatePayBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CreatePayHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    /**
     * Fixed at 1 by the constructor and written into the bean as the string "1".
     */
    public final int channel;
    public final MineViewModel viewModel;

    public CreatePayHandler(MineViewModel viewModel) {
        super(1);
        this.channel = 1;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        CreatePayBean createPayBean = (CreatePayBean) response.getData();
        // A response with no data posts nothing, so observers get no pay event for it.
        if (createPayBean != null) {
            createPayBean.setChannel(String.valueOf(this.channel));
            this.viewModel.getCreatePayResult().postValue(new ConsumableEvent<>(createPayBean));
        }
        return Unit.INSTANCE;
    }
}
