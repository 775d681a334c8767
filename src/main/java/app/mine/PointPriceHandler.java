package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import java.util.List;

import dictionary.cache.DictionaryCache;
import lists.EmptyLists;
import runtime.NullChecks;
import unit.UnitValue;

/**
 * Caches a dictionary list under a fixed key, then posts the key rather than the list.
 */
public final class PointPriceHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final String key;
    public final MineViewModel viewModel;

    public PointPriceHandler(MineViewModel viewModel) {
        super(1);
        this.key = "point_price";
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        NullChecks.checkNotNull(response, "bean");
        List list = (List) response.getData();
        if (list == null) {
            list = EmptyLists.INSTANCE;
        }
        // The entries must be stored before the key is posted, so observers can read them from
        // DictionaryCache.
        DictionaryCache.putEntries(this.key, list);
        this.viewModel.pointPrice.postValue(this.key);
        return UnitValue.INSTANCE;
    }
}
