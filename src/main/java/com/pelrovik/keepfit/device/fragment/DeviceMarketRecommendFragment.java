/*
 * Shows a fixed three-item grid of recommended watch faces and opens the full recommendation
 * screen when the "more" control is tapped. initView builds the RecyclerView and its adapter.
 * initData then fills that adapter through setNewData, so it depends on initView having run first.
 */
package com.pelrovik.keepfit.device.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.activity.MoreDeviceFineRecommendActivity;
import com.pelrovik.keepfit.device.adapter.DeviceRecommendAdapter;
import com.pelrovik.keepfit.device.third.ClockMarketActivity;
import com.pelrovik.keepfit.entity.DeviceRecommendInfo;
import com.pelrovik.keepfit.module.common.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

public final class DeviceMarketRecommendFragment extends BaseFragment2<ClockMarketActivity> {

    @BindView(R.id.dial_recommed_rv)
    RecyclerView deviceRecommedRv;

    private DeviceRecommendAdapter recommendAdapter;


    public DeviceMarketRecommendFragment() {

    }


    public static DeviceMarketRecommendFragment newInstance() {
        return new DeviceMarketRecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_market_recommend;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }


    private void initRecyclerView() {
        // Each grid cell is inflated from item_dail_recommend by the adapter.
        recommendAdapter = new DeviceRecommendAdapter(R.layout.item_dail_recommend);
        // Three columns and three hard-coded entries give exactly one row.
        deviceRecommedRv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        deviceRecommedRv.setAdapter(recommendAdapter);

    }

    @Override
    protected void initData() {
        // Each entry pairs a mipmap image, a display label and an integer passed to
        // DeviceRecommendInfo.
        List<DeviceRecommendInfo> deviceRecommendInfos = new ArrayList<>();
        deviceRecommendInfos.add(new DeviceRecommendInfo(R.mipmap.dial_wuicaifenzhen, "五彩斑斓",1));
        deviceRecommendInfos.add(new DeviceRecommendInfo(R.mipmap.dial_jianjiequantu, "简洁时尚",2));
        deviceRecommendInfos.add(new DeviceRecommendInfo(R.mipmap.dial_huahuashijie, "花花世界",2));
        recommendAdapter.setNewData(deviceRecommendInfos);
    }


    @OnClick(R.id.tv_more)
    public void onViewClicked() {

        openActivity(MoreDeviceFineRecommendActivity.class);
    }


}
