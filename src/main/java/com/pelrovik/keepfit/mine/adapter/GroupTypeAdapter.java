/*
 * Shows each team type as a selectable button labelled with the entry's value, and only the
 * entry's chosen flag decides how the button looks.
 */
package com.pelrovik.keepfit.mine.adapter;

import androidx.core.content.ContextCompat;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupTypeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 组队类型
 */
public class GroupTypeAdapter extends BaseQuickAdapter<GroupTypeInfo.ResultBean, BaseViewHolder> {
    public GroupTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupTypeInfo.ResultBean item) {
        helper.setText(R.id.btn_choose_group_type,item.getValue());
        // A chosen entry gets the blue background with white text, and any other entry gets the
        // grey background with dark grey text. The highlight moves only when the list's owner
        // changes the flags and refreshes.
        helper.setBackgroundRes(R.id.btn_choose_group_type,item.isChoose()? R.drawable.bg_blue_8dp:R.drawable.bg_gray_8dp);
        helper.setTextColor(R.id.btn_choose_group_type, ContextCompat.getColor(mContext,item.isChoose()?R.color.white:R.color.gray_22));
    }
}
