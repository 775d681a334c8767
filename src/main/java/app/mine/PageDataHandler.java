package app.mine;

import androidx.lifecycle.MutableLiveData;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.PageData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Always posts a page. When data is null, an empty page (no list, no total) is posted, so
 * observers never receive null.
 */
public final class PageDataHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final MineViewModel viewModel;

    public PageDataHandler(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object obj) {
        DuoDuoGSBaseResponse response = (DuoDuoGSBaseResponse) obj;
        Intrinsics.checkNotNullParameter(response, "bean");
        MutableLiveData messages = this.viewModel.getMessages();
        PageData pageData = (PageData) response.getData();
        if (pageData == null) {
            pageData = new PageData();
        }
        messages.postValue(pageData);
        return Unit.INSTANCE;
    }
}
