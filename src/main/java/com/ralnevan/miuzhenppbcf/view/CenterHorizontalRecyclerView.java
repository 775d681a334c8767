/*
 * Keeps a horizontal RecyclerView's row centred while its adapter holds one to three items. Every
 * layout pass and size change calls updateCentering, which either posts a step that sets equal
 * side padding from the children's widths or, for four or more items, restores the padding
 * captured at construction.
 */
package com.ralnevan.miuzhenppbcf.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterHorizontalRecyclerView extends RecyclerView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Its isCentered flag records whether centring padding is in force, and in this class only
     * updateCentering writes it.
     */
    public final CenterLayoutManager layoutManager;
    /**
     * Padding from XML, read before any centring so it can be put back when the list grows to four
     * or more items.
     */
    private final int baseLeftPadding;
    private final int baseRightPadding;

    public static final class CenterLayoutManager extends LinearLayoutManager {
        public boolean isCentered;

        public CenterLayoutManager(Context context) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            super(context, 0, false);
        }
    }

    public final void updateCentering() {
        if (getAdapter() != null) {
            RecyclerView.Adapter<?> adapter = getAdapter();
            // An empty adapter stops here and leaves both the padding and the flag untouched.
            if (adapter == null || adapter.getItemCount() != 0) {
                RecyclerView.Adapter<?> currentAdapter = getAdapter();
                if (currentAdapter != null) {
                    boolean fewItems = currentAdapter.getItemCount() < 4;
                    CenterLayoutManager manager = this.layoutManager;
                    if (fewItems) {
                        manager.isCentered = true;
                        // Follow-up: equal side padding around the laid-out items centres the row.
                        post(() -> {
                            // Posted so the children are already laid out; a width of 1000 with
                            // three 200-wide children gives side padding (1000 - 600) / 2 = 200,
                            // and content wider than the view clamps it to 0.
                            int contentWidth = 0;
                            for (int i = 0; i < getChildCount(); i++) {
                                contentWidth += getChildAt(i).getWidth();
                            }
                            int side = Math.max(0, (getWidth() - contentWidth) / 2);
                            setPadding(side, getPaddingTop(), side, getPaddingBottom());
                        });
                    } else {
                        // Only the switch out of centred mode rewrites the padding, so a long list
                        // keeps its own padding across layouts.
                        if (manager.isCentered) {
                            setPadding(baseLeftPadding, getPaddingTop(), baseRightPadding, getPaddingBottom());
                        }
                        manager.isCentered = false;
                    }
                }
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateCentering();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateCentering();
    }

    public CenterHorizontalRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CenterHorizontalRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.baseLeftPadding = getPaddingLeft();
        this.baseRightPadding = getPaddingRight();
        CenterLayoutManager manager = new CenterLayoutManager(context);
        this.layoutManager = manager;
        setLayoutManager(manager);
        setHorizontalScrollBarEnabled(false);
    }
}
