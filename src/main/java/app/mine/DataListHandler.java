package app.mine;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import java.util.List;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Posts the card list. Unlike ListResponseHandler, null data posts nothing, so cards keeps its
 * previous value.
 */
public final class DataListHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public final MineViewModel viewModel;

    public DataListHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        NullChecks.checkNotNull(response, "bean");
        List list = (List) response.getData();
        if (list != null) {
            this.viewModel.cards.postValue(list);
        }
        return UnitValue.INSTANCE;
    }
}
