package com.ralnevan.miuzhenppbcf.indicator;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.ralnevan.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * One title per page of the binder's pager; tapping a title turns the pager to its page, and a
 * line under the selected title follows the pager.
 */
public final class NavigatorAdapter extends CommonNavigatorAdapter {
    public final IndicatorBinder binder;

    public NavigatorAdapter(IndicatorBinder binder) {
        this.binder = binder;
    }

    @Override
    public int getCount() {
        return binder.titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(binder.titles.get(index));
        titleView.setTextSize(15);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
        titleView.setOnClickListener(v -> binder.viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float density = context.getResources().getDisplayMetrics().density;
        indicator.setLineHeight(2 * density);
        indicator.setRoundRadius(density);
        indicator.setColors(Color.parseColor("#09BAFC"));
        return indicator;
    }
}
