package com.ralnevan.miuzhenppbcf.indicator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * What a tab indicator over a ViewPager is built from: the tab titles, in page order, the pager
 * and the indicator view. NavigatorAdapter reads it.
 */
public final class IndicatorBinder {
    public final Context context;
    public final List<String> titles;
    public final ViewPager viewPager;
    public final MagicIndicator indicator;

    public IndicatorBinder(Context context, List<String> titles, ViewPager viewPager, MagicIndicator indicator) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }
}
