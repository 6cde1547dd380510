/*
 * Binds each not-yet-invited member to a row with nickname, avatar and an add button whose label,
 * colour and background follow the entry's add flag. Taps on the button reach the host as child
 * clicks.
 */
package com.pelrovik.keepfit.mine.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.UninvitedMemberInfo;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 未邀请成员列表
 */
public class UninvitedMemberAdapter extends BaseQuickAdapter<UninvitedMemberInfo.ResultBean, BaseViewHolder> {
    public UninvitedMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UninvitedMemberInfo.ResultBean item) {


        helper.setText(R.id.tv_device, item.getNickname());
        helper.addOnClickListener(R.id.tv_add);
        // A null image URL skips loading, and the image view is cleared.
        ImageView imageView = helper.getView(R.id.img_device);
        if (item.getImageUrl()!=null){
            ImageLoaderManager.getInstance().getLoader().loadUrl(mContext,item.getImageUrl(),imageView);
        }else{
            imageView.setImageDrawable(null);
        }
        // A set flag shows the already-added label in grey with no background. An unset flag shows
        // the add label on the rounded grey background. Each branch sets text, colour and
        // background, so a recycled row never keeps the previous member's state.
        if (item.isAdd()){
            helper.setTextColor(R.id.tv_add, ContextCompat.getColor(mContext, R.color.c99));
            helper.setText(R.id.tv_add, R.string.add_uninvited_member_yet);
            helper.getView(R.id.tv_add).setBackground(null);
        }else{
            helper.setTextColor(R.id.tv_add, ContextCompat.getColor(mContext, R.color.gray_e1));
            helper.setText(R.id.tv_add, R.string.add_uninvited_member);
            helper.addOnClickListener(R.id.tv_add);
            helper.getView(R.id.tv_add).setBackgroundResource( R.drawable.bg_gray_18dp);
        }

    }
}
