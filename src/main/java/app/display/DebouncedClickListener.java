/*
 * Wraps a click listener so that a click arriving within two seconds of the last accepted click is
 * dropped. The last accepted time is kept in the static ViewUtilsKt.lastClickTime, so one accepted
 * click also holds back every other listener that reads that field.
 */
package app.display;

import android.view.View;

/**
 * 图片展示防连点点击监听器
 */
public final class DebouncedClickListener implements View.OnClickListener {


    public final View view;
    public final long minClickInterval;
    public final View.OnClickListener listener;

    /**
     * 处理快速点击监听
     *
     * <p>在最小点击间隔内忽略重复点击；满足条件后转发给原始点击监听器。</p>
     *
     * @param v 触发点击事件的视图
     */
    @Override
    public void onClick(final View v) {
        final View target = this.view;
        final long minInterval = this.minClickInterval;
        final View.OnClickListener listener = this.listener;
        // Example: if the last accepted click was at 10000 ms, a click at 11500 gives 1500 < 2000
        // and is ignored, while a click at 12000 passes.
        if (System.currentTimeMillis() - ViewUtilsKt.lastClickTime < minInterval) {
            return;
        }
        ViewUtilsKt.lastClickTime = System.currentTimeMillis();
        // The wrapped listener receives the view stored at construction, not the v passed to
        // onClick.
        listener.onClick(target);
    }

    /**
     * The listener comes first and the view second, and the interval is fixed at 2000 ms.
     */
    public DebouncedClickListener(final View.OnClickListener debouncedClickListener, final View setOnFastClickListener) {
        this.view = setOnFastClickListener;
        this.minClickInterval = 2000L;
        this.listener = debouncedClickListener;
    }
}
