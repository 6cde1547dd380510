/*
 * Shows team members as avatars. The last list entry is drawn as an add icon, using that entry's
 * addImageId instead of a photo.
 */
package com.pelrovik.keepfit.mine.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupDetailInfo;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 组队人员，最后一项显示添加图标
 */
public class GroupUserAdapter extends BaseQuickAdapter<GroupDetailInfo.ResultBean.GroupUserBean.UsersBean, BaseViewHolder> {
    public GroupUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailInfo.ResultBean.GroupUserBean.UsersBean item) {
        int position = helper.getLayoutPosition();

        AppCompatImageView imageView = helper.getView(R.id.user_head);
        // The last row is found by comparing the layout position with the data size, so the
        // placeholder entry must stay at the end. With three entries, position 2 gets the add icon
        // and positions 0 and 1 get avatars.
        if (position ==getData().size() - 1) {
            imageView.setImageResource(item.addImageId);
        } else {
            // A null or empty URL falls back to the default head image.
            if (TextUtils.isEmpty(item.getImageUrl())){
                imageView.setImageResource(R.drawable.default_head);
            }else{
                ImageLoaderManager.getInstance().getLoader().loadUrl(mContext,item.getImageUrl(),imageView);
            }

        }
    }
}
