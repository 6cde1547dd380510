// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// IPagerTitleView, one title of a CommonNavigator, told when it becomes (or stops being) the
// selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
