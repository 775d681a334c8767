/*
 * Success callback that posts the list carried in a response to the view model's cards LiveData.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DataListHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public DataListHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        List list = (List) response.getData();
        // Null data is skipped rather than posted, so cards keeps its previous value. An empty
        // list is still posted.
        if (list != null) {
            this.viewModel.getCards().postValue(list);
        }
        return Unit.INSTANCE;
    }
}
