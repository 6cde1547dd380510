/*
 * Fills each settings row with the item's icon resource and name text, one row per DeviceSetInfo
 * in the adapter's list.
 */
package com.pelrovik.keepfit.device.adapter;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.DeviceSetInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeviceSetAdapter extends BaseQuickAdapter<DeviceSetInfo,BaseViewHolder> {

    public DeviceSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceSetInfo item) {
        helper.setImageResource(R.id.iv_item,item.getRes());
        helper.setText(R.id.tv_item,item.getName());
    }
}
