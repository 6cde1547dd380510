/*
 * Binds one HealthyStatuInfo per row: its name, value, instruction and test time go into the row's
 * four text views, and its two icon resource ids go into the row's two image views.
 */
package com.pelrovik.keepfit.adapter;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.HealthyStatuInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HealthyStatuAdapter extends BaseQuickAdapter<HealthyStatuInfo, BaseViewHolder> {
    /**
     * No list is passed here, so rows appear only once the base adapter is given data.
     */
    public HealthyStatuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyStatuInfo item) {
        helper.setText(R.id.tv_function, item.function_name);
        helper.setText(R.id.tv_value, item.function_value);
        helper.setText(R.id.tv_instruction, item.function_instruction);
        helper.setImageResource(R.id.iv_binded, item.function_icon_unbind);
        helper.setImageResource(R.id.image_device, item.function_icon_binded);
        helper.setText(R.id.tv_tesgtime, item.function_test_time);
    }
}
