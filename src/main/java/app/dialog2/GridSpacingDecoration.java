/*
 * Spaces the items of a two-column RecyclerView grid. Positions alternate between the columns, the
 * gap between columns is split across both neighbours, and items from position 2 on are pushed
 * down by the full spacing.
 */
package app.dialog2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position, reported as -1, gets no offsets.
        if (childAdapterPosition == -1) {
            return;
        }
        int i = this.spacing;
        // Even positions form the left column. With spacing 9, the left item gets right 4 and the
        // right item gets left 9 - 4 = 5, so an odd spacing still totals 9.
        if (childAdapterPosition % 2 == 0) {
            outRect.right = i / 2;
        } else {
            outRect.left = i - (i / 2);
        }
        // Positions 0 and 1 make up the first row, so they get no top offset.
        if (childAdapterPosition >= 2) {
            outRect.top = i;
        }
    }
}
