/*
 * RecyclerView decoration that puts spacing pixels on the right of every item except the last, so
 * gaps appear only between items.
 */
package app.video;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final float spacing;

    public ItemSpacingDecoration(Context context, float spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The last item gets no trailing space
        if (adapter != null && childAdapterPosition == adapter.getItemCount() - 1) {
            return;
        }
        // The float is truncated toward zero, so a spacing of 7.9 gives 7 pixels.
        rect.right = (int) this.spacing;
    }
}
