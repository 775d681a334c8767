/*
 * Success callback that publishes the list in a response to the view model's signRecords LiveData.
 */
package app.mine;

import androidx.lifecycle.MutableLiveData;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ListResponseHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public ListResponseHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        MutableLiveData signRecords = viewModel.getSignRecords();
        List list = (List) response.getData();
        // Null data becomes Kotlin's shared empty list. Observers therefore always receive a list,
        // and a response without data clears any earlier records.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        signRecords.postValue(list);
        return Unit.INSTANCE;
    }
}
