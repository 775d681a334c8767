/*
 * MagicIndicator subclass that, on page selection, also forwards the position to its navigator
 * when that navigator is a CommonNavigator; it additionally holds a labels list set from outside.
 */
package com.ralnevan.miuzhenppbcf.indicator;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 首页自定义指示器视图。
 */
public final class HomeIndicator extends MagicIndicator {

    /**
     * Only stored and returned here; nothing in this class reads it to build tabs.
     */
    public List<String> labels;

    public HomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageSelected(int position) {
        // The base class is updated first, then the CommonNavigator gets the same position; other
        // navigator types get only the base behaviour.
        super.onPageSelected(position);

        IPagerNavigator current = getNavigator();
        if (current instanceof CommonNavigator) {
            CommonNavigator navigator = (CommonNavigator) current;
            if (null != navigator) {
                navigator.onPageSelected(position);
            }
        }
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
