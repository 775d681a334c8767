/*
 * Success callback that stores a price list in DictionaryCache under the key point_price. It then
 * posts that key, not the list, to pointPrice, so observers read the entries back from the cache.
 */
package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import java.util.List;

import dictionary.cache.DictionaryCache;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PointPriceHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final String key;
    public final MineViewModel viewModel;

    public PointPriceHandler(MineViewModel viewModel) {
        super(1);
        this.key = "point_price";
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        List list = (List) response.getData();
        if (list == null) {
            // Null data is stored as an empty list, so the key is written on every call.
            list = EmptyList.INSTANCE;
        }
        // The cache is written first so the entries are in place by the time an observer reacts to
        // the posted key.
        DictionaryCache.putEntries(this.key, list);
        this.viewModel.getPointPrice().postValue(this.key);
        return Unit.INSTANCE;
    }
}
