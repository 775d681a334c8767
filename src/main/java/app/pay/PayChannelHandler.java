/*
 * Kotlin function that takes a create-payment response, tags its CreatePayBean with the channel
 * number, and posts it to the view model as a one-off event.
 */
package app.pay;

import com.belnevel.common.base.ConsumableEvent;
import com.belnevel.common.bean.CreatePayBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PayChannelHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int $channel;
    public final PayViewModel $viewModel;

    @Override
    public final Unit invoke(Object o) {
        DuoDuoGSBaseResponse it = (DuoDuoGSBaseResponse) o;
        Intrinsics.checkNotNullParameter(it, "bean");
        CreatePayBean bean = (CreatePayBean)it.getData();
        // A response without data posts nothing to createPayResult. Example: channel 2 is stored
        // as "2".
        if (bean != null) {
            bean.setChannel(String.valueOf(this.$channel));
            this.$viewModel.createPayResult.postValue(new ConsumableEvent(bean));
        }

        return Unit.INSTANCE;
    }

    public PayChannelHandler(int channel, PayViewModel viewModel) {
        super(1);
        this.$channel = channel;
        this.$viewModel = viewModel;
    }
}
