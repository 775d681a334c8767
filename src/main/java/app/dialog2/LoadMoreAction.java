/*
 * Forwards a load-more gesture from a SmartRefreshLayout page to the pager adapter's onLoadMore
 * function, passing the page position fixed when this listener was created.
 */
package app.dialog2;

import com.ralnevan.app.make.HwFeatureActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreAction implements OnLoadMoreListener {

    public final HwFeatureActivity.PagerAdapter owner;
    public final int position;

    public LoadMoreAction(HwFeatureActivity.PagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        HwFeatureActivity.PagerAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The checks above throw before this call if the owner or the layout is null.
        owner.onLoadMore.invoke(position);
    }
}
