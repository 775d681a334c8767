/*
 * View binding for the item_video_2 layout, whose only bound view is its root ConstraintLayout;
 * inflate creates the layout and bind wraps it.
 */
package com.belnevel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemVideo2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ItemVideo2Binding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemVideo2Binding bind(View view) {
        // With no children to look up, the only check is that the view is not null; a view that is
        // not a ConstraintLayout fails at the cast.
        if (view != null) {
            return new ItemVideo2Binding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemVideo2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemVideo2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_video_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
