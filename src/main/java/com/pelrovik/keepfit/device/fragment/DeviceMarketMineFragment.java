/*
 * Shows three fixed watch-face entries in a three-column grid. Tapping one marks it as the only
 * chosen entry, redraws the grid and opens a bottom popup with style details. initView builds the
 * adapter, and initData then fills it and registers the click listener.
 */
package com.pelrovik.keepfit.device.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.DeviceMineAdapter;
import com.pelrovik.keepfit.device.dialog.DeviceStyleDetailPopwindow;
import com.pelrovik.keepfit.device.third.ClockMarketActivity;
import com.pelrovik.keepfit.entity.DeviceMineInfo;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商场中的界面
 */

public final class DeviceMarketMineFragment extends BaseFragment2<ClockMarketActivity> implements
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.device_choice_recyler_view)
    RecyclerView deviceRecommedRv;
    /**
     * Created in initRecyclerView; null until initView runs.
     */
    private DeviceMineAdapter deviceAdapter;
    /**
     * Points at the most recently shown popup; each tap makes a new one.
     */
    private BasePopupView stylePopup;

    public static DeviceMarketMineFragment newInstance() {
        return new DeviceMarketMineFragment();
    }

    /**
     * Creates the adapter and a three-column vertical grid. initData uses deviceAdapter, so this
     * must run before it.
     */
    private void initRecyclerView() {
        deviceAdapter = new DeviceMineAdapter(R.layout.item_device_recommend);
        deviceRecommedRv.setLayoutManager(new GridLayoutManager(getContext(), 3,
                RecyclerView.VERTICAL, false));
        deviceRecommedRv.setAdapter(deviceAdapter);
    }

    // 弹出表盘样式详情
    private void showStyleDetailPopup() {
        BasePopupView mPopupView = new DeviceStyleDetailPopwindow(getContext());
        // asCustom applies the builder's settings to the popup view; the builder itself is not
        // kept.
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .asCustom(mPopupView);
        stylePopup = mPopupView;
        mPopupView.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, so such clicks change nothing.
        DeviceMineInfo deviceMineInfo = (DeviceMineInfo) adapter.getItem(position);
        if (deviceMineInfo != null) {
            List<DeviceMineInfo> listTemp = adapter.getData();
            // Single choice: only the tapped index becomes true. For example, tapping position 1
            // gives false, true, false.
            for (int i = 0;i < listTemp.size();i ++){
                listTemp.get(i).setChoose(i == position);
            }
            // Redraws every cell, because the previously chosen one changed too.
            adapter.notifyDataSetChanged();
            showStyleDetailPopup();
        }

    }

    @Override
    protected void initData() {
        List<DeviceMineInfo> list = new ArrayList<>();
        list.add(new DeviceMineInfo(
                R.mipmap.bg_clock_wuliuxi,"五彩斑斓", false));
        list.add(new DeviceMineInfo(
                R.mipmap.bg_clock_simple,"简洁时尚", false));
        list.add(new DeviceMineInfo(
                R.mipmap.bg_clock_flower,"花花世界", false));

        // All three entries start unchosen.
        deviceAdapter.setNewData(list);
        deviceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_market_recommend;
    }
}
