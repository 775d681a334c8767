/*
 * Stand-in for MagicIndicator's IPagerTitleView
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which no registry here
 * serves: one tab's title view (a View) in a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
