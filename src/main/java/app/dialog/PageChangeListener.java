/*
 * Keeps the adapter's selected position in step with the pager and rebinds the old and new cards,
 * so only the selected one loads its video.
 */
package app.dialog;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DiscoverPopDialog.PopAdapter adapter;

    @Override
    public final void onPageSelected(int position) {

        // A repeated call for the current page does nothing, so the cards are not rebound without
        // a change.
        if (this.adapter.selectedPosition != position) {
            int previous = adapter.selectedPosition;

            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previous);

            adapter.notifyItemChanged(position);
        }

    }

    public PageChangeListener(DiscoverPopDialog.PopAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
