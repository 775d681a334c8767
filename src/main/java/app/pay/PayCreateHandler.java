/*
 * Kotlin function that completes a create-payment response with the pay config and purchased item,
 * then posts it to the view model as a one-off event.
 */
package app.pay;

import com.belnevel.common.base.ConsumableEvent;
import com.belnevel.common.bean.CreatePayBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.PayConfigBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PayCreateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PayConfigBean $payConfig;
    public final long $itemId;
    public final PayViewModel $viewModel;

    @Override
    public final Unit invoke(Object o) {
        DuoDuoGSBaseResponse it = (DuoDuoGSBaseResponse) o;
        Intrinsics.checkNotNullParameter(it, "bean");
        CreatePayBean bean = (CreatePayBean)it.getData();
        // Null data posts nothing. Otherwise three fields are overwritten as decimal strings:
        // channel from the config's pay type, id from itemId, and payId from the config id. For
        // example, itemId 42 becomes "42".
        if (bean != null) {
            PayConfigBean payConfig = this.$payConfig;
            bean.setChannel(String.valueOf(payConfig.getPayType()));
            bean.setId(String.valueOf(this.$itemId));
            bean.setPayId(String.valueOf(payConfig.getId()));
            this.$viewModel.createPayResult.postValue(new ConsumableEvent(bean));
        }

        return Unit.INSTANCE;
    }

    public PayCreateHandler(PayConfigBean payConfig, long itemId, PayViewModel viewModel) {
        super(1);
        this.$payConfig = payConfig;
        this.$itemId = itemId;
        this.$viewModel = viewModel;
    }
}
