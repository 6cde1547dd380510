/*
 * Fills a group row with the group's image, name and introduction taken from one
 * GroupInfo.ResultBean, with no state of its own and no click handling.
 */
package com.pelrovik.keepfit.mine.adapter;

import android.widget.ImageView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupInfo;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 队伍信息
 */
public class GroupInfoAdapter extends BaseQuickAdapter<GroupInfo.ResultBean, BaseViewHolder> {
    public GroupInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfo.ResultBean item) {
        ImageView img = helper.getView(R.id.img_activity_icon);
        // The URL goes to the shared loader as is, with no null or empty check, unlike the other
        // adapters here.
        ImageLoaderManager.getInstance().getLoader().loadUrl(mContext,item.getImageUrl(),img);
        helper.setText(R.id.tv_group_name,item.getName());
        helper.setText(R.id.tv_group_intro,item.getIntro());
    }
}
