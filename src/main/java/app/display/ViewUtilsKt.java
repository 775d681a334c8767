/*
 * Small view helpers: one installs a throttled kind-0 TaggedClickListener, the other shows or
 * hides a view.
 */
package app.display;

import android.view.View;

public final class ViewUtilsKt {
    // time of the last click let through by setOnFastClickListener
    public static long lastClickTime;

    public static final void setOnFastClickListener(View.OnClickListener onClickListener, View view) {
        view.setOnClickListener(new TaggedClickListener(view, 0, onClickListener));
    }

    public static final void setViewVisible(View view, boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }
}
