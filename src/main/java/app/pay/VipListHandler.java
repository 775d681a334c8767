/*
 * Kotlin function that turns a VIP list response into DdVipListBean items and posts them, as a new
 * mutable list, to the view model's vipList. Null response data becomes an empty list, so a post
 * still happens.
 */
package app.pay;

import com.belnevel.common.bean.DdVipListBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.VipListRsp;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class VipListHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PayViewModel $viewModel;

    @Override
    public final Unit invoke(Object o) {
        DuoDuoGSBaseResponse it = (DuoDuoGSBaseResponse) o;
        Intrinsics.checkNotNullParameter(it, "bean");

        PayViewModel viewModel = this.$viewModel;

        Iterable data = (List)(it.getData() != null ? it.getData() : EmptyList.INSTANCE);
        // Capacity is the data size when it is a Collection, otherwise 10.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));

        for (Object item : data) {
            VipListRsp rsp = (VipListRsp)item;
            // Every nullable field gets a fallback: text to "", numbers to 0. The renewal amount
            // falls back from next amount to first renew amount to amount, and renewal days from
            // next days to first renew days to days. The strike price strips ¥ or ￥ from both
            // ends, so "¥99" becomes "99"; without one, it uses the renewal amount chain. The id
            // is narrowed from long to int, so 4294967297 becomes 1. isFirstOnly maps 1 to "1" and
            // anything else, including null, to "0".
            list.add(new DdVipListBean(rsp.getAmount() != null ? rsp.getAmount() : "", 0, rsp.getDescription() != null ? rsp.getDescription() : "", rsp.getSubTitle() != null ? rsp.getSubTitle() : "", rsp.getFirstRenewAmount() != null ? rsp.getFirstRenewAmount() : "", rsp.getFirstRenewDays() != null ? rsp.getFirstRenewDays() : 0, rsp.getNextAmount() != null ? rsp.getNextAmount() : (rsp.getFirstRenewAmount() != null ? rsp.getFirstRenewAmount() : (rsp.getAmount() != null ? rsp.getAmount() : "")), rsp.getNextDays() != null ? rsp.getNextDays() : (rsp.getFirstRenewDays() != null ? rsp.getFirstRenewDays() : (rsp.getDays() != null ? rsp.getDays() : 0)), rsp.getDays() != null ? rsp.getDays() : 0, rsp.getId() != null ? (int) rsp.getId().longValue() : 0, rsp.isFirstOnly() != null && rsp.isFirstOnly() == 1 ? "1" : "0", rsp.getTitle() != null ? rsp.getTitle() : "", rsp.getType() != null ? rsp.getType() : 0, false, "", rsp.getStrikethroughPrice() != null ? StringsKt.trim(rsp.getStrikethroughPrice(), '¥', '￥') : (rsp.getNextAmount() != null ? rsp.getNextAmount() : (rsp.getFirstRenewAmount() != null ? rsp.getFirstRenewAmount() : (rsp.getAmount() != null ? rsp.getAmount() : ""))), null));
        }

        viewModel.vipList.postValue(CollectionsKt.toMutableList((java.util.Collection) list));

        return Unit.INSTANCE;
    }

    public VipListHandler(PayViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }
}
