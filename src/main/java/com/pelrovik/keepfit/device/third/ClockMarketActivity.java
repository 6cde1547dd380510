/*
 * Shows the dial market screen as two swipeable pages, a recommended list and the user's own
 * dials, under a row of tab titles. setupPager loads the titles from a string array and attaches
 * the two fragments to the ViewPager. initIndicator then builds a MagicIndicator navigator over
 * those same titles and binds it to the pager, so tapping a title and swiping a page stay in step.
 * Both are run from initView in that order, because the navigator reads the titles list.
 */
package com.pelrovik.keepfit.device.third;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.fragment.DeviceMarketMineFragment;
import com.pelrovik.keepfit.device.fragment.DeviceMarketRecommendFragment;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.adapter.FunctionPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 表盘市场
 */

public class ClockMarketActivity extends MyActivity  {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled in setupPager, and read by the navigator adapter for its count and labels. Title i
     * labels fragment i.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Adjust mode spreads the titles across the width instead of scrolling them. The scroll pivot
     * of 0.15 sets where a selected title is placed if scrolling applies.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the navigator asking for a count before setupPager has filled the
                // titles.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#4d4d4d"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fc8d07"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index. ViewPagerHelper.bind
                        // keeps the indicator following swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator linePagerIndicator = new TriangularPagerIndicator(context);
                linePagerIndicator.setLineColor(Color.parseColor("#fc8d07"));
                linePagerIndicator.setLineHeight(0);
                return linePagerIndicator;
            }
        }); //为导航设置适配器

        magicIndicator.setNavigator(commonNavigator);//为magicIndicator设置换导航
        // The pager must already have its adapter from setupPager, so that the binding follows
        // real pages.
        ViewPagerHelper.bind(magicIndicator, viewPager);//使用 ViewPagerHelper绑定 到vp上
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The pager and indicator are built only when the platform fragment manager is non-null.
        // The adapter itself is given the support fragment manager.
        android.app.FragmentManager manager = getFragmentManager();
        if (manager != null) {
            setupPager(getSupportFragmentManager());
            initIndicator();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_market;
    }

    private void setupPager(FragmentManager manager) {
        titles = Arrays.asList(getResources().getStringArray(R.array.device_market_titles));
        fragments = new ArrayList<Fragment>();
        fragments.add(DeviceMarketRecommendFragment.newInstance());
        fragments.add(DeviceMarketMineFragment.newInstance());
        // The page order here fixes the tab order: recommended first, then mine.
        FunctionPagerAdapter adapter = new FunctionPagerAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
    }
}
