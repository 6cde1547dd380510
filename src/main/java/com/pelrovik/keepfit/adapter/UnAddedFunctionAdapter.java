/*
 * Lists function cards with their value text and an icon that shows either add or delete, chosen
 * from the card's isAdd flag. Taps on that icon go to the adapter's item-child click listener
 * rather than being handled here.
 */
package com.pelrovik.keepfit.adapter;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.FunctionInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnAddedFunctionAdapter extends BaseQuickAdapter<FunctionInfo.ResultBean.UnAddedListBean, BaseViewHolder> {
    public UnAddedFunctionAdapter(List<FunctionInfo.ResultBean.UnAddedListBean> list) {
        super(R.layout.item_unadded_function, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionInfo.ResultBean.UnAddedListBean item) {
        helper.setText(R.id.tv_title, item.getCardValue());
        helper.addOnClickListener(R.id.iv_add);

        // An isAdd of 0 shows the add icon; any other value, such as 1, shows the delete icon.
        if (item.getIsAdd() == 0) {
            helper.setImageResource(R.id.iv_add, R.drawable.dashboard_add_icon);
        } else {
            helper.setImageResource(R.id.iv_add, R.drawable.dashboard_delete_icon);
        }
    }
}
