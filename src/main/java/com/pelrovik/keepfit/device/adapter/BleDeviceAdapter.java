package com.pelrovik.keepfit.device.adapter;

import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Each BleDevices entry is shown by its name alone.
 */
public class BleDeviceAdapter extends BaseQuickAdapter<BleDevices,BaseViewHolder> {

    public BleDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevices item) {
        helper.setText(R.id.ble_name,item.name);
    }
}
