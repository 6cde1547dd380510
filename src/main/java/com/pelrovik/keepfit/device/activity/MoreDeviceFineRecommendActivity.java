/*
 * Shows a fixed set of three recommended devices as a three-column grid. initView builds the
 * adapter and grid, and initData then fills it with hard-coded entries.
 */
package com.pelrovik.keepfit.device.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.DeviceRecommendGridAdapter;
import com.pelrovik.keepfit.entity.DeviceRecommendInfo;
import com.pelrovik.keepfit.module.common.MyActivity;

import java.util.ArrayList;
import java.util.List;

public final class MoreDeviceFineRecommendActivity extends MyActivity {
    @BindView(R.id.device_recommed_rv)
    RecyclerView deviceRecommedRv;
    /**
     * Created in initRecyclerView; initData depends on it being set.
     */
    private DeviceRecommendGridAdapter recommendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_device_fine_recommend;
    }

    /**
     * Needs initView to have run first, since recommendAdapter is only created in
     * initRecyclerView; setNewData replaces whatever the adapter held.
     */
    @Override
    protected void initData() {
        List<DeviceRecommendInfo> deviceRecommendInfoList = new ArrayList<>();
        deviceRecommendInfoList.add(new DeviceRecommendInfo(R.drawable.ic_device_img_1, "五彩斑斓", 1));
        deviceRecommendInfoList.add(new DeviceRecommendInfo(R.drawable.ic_device_img_2, "简洁时尚", 2));
        deviceRecommendInfoList.add(new DeviceRecommendInfo(R.drawable.ic_device_img_3, "花花世界", 2));
        recommendAdapter.setNewData(deviceRecommendInfoList);
    }


    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * Builds a 3-column vertical grid and attaches the adapter.
     */
    private void initRecyclerView() {
        recommendAdapter = new DeviceRecommendGridAdapter(R.layout.adapter_device_recommend_grid_layout);
        deviceRecommedRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        deviceRecommedRv.setAdapter(recommendAdapter);
    }
}
