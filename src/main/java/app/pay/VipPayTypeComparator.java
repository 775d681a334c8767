/*
 * Orders VipPayTypeRsp items by ascending sortOrder, treating a null sortOrder as
 * Integer.MAX_VALUE so those items sort last. Example: orders 2, null, 1 sort as 1, 2, null.
 */
package app.pay;

import com.belnevel.common.bean.VipPayTypeRsp;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VipPayTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Integer aSortOrder = ((VipPayTypeRsp) a).getSortOrder();
        int a_sort = aSortOrder != null ? aSortOrder.intValue() : Integer.MAX_VALUE;
        Integer bSortOrder = ((VipPayTypeRsp) b).getSortOrder();
        int b_sort = bSortOrder != null ? bSortOrder.intValue() : Integer.MAX_VALUE;
        return ComparisonsKt.compareValues(a_sort, b_sort);
    }
}
