// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// IPagerIndicator, the mark a CommonNavigator draws under its titles; it gets the titles'
// positions and the pager's events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
