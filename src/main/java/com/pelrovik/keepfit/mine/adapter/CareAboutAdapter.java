/*
 * Binds each suggested-friend entry to a list row: nickname, avatar, and a follow button whose
 * text, colour and background come from the entry's add flag. Taps on that button are passed to
 * the host as child clicks, so the host flips the flag and asks for the row to be redrawn.
 */
package com.pelrovik.keepfit.mine.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.CareAboutInfo;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 可关注的好友列表
 */
public class CareAboutAdapter extends BaseQuickAdapter<CareAboutInfo.ResultBean, BaseViewHolder> {
    public CareAboutAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CareAboutInfo.ResultBean item) {
        helper.setText(R.id.tv_device, item.getNickname());
        helper.addOnClickListener(R.id.tv_add);
        // A null image URL skips loading, and the image view is cleared.
        ImageView imageView = helper.getView(R.id.img_device);
        if (item.getImageUrl()!=null){
            ImageLoaderManager.getInstance().getLoader().loadUrl(mContext,item.getImageUrl(),imageView);
        }else{
            imageView.setImageDrawable(null);
        }
        // When the flag is set, the button shows the attention label in grey with no background.
        // Otherwise it shows the not-yet label on a rounded grey background. Both branches set
        // text, colour and background, so a recycled row never keeps the previous entry's look.
        if (item.isAdd()){
            helper.setTextColor(R.id.tv_add, ContextCompat.getColor(mContext, R.color.c99));
            helper.setText(R.id.tv_add, R.string.attention);
            helper.getView(R.id.tv_add).setBackground(null);
        }else{
            helper.setTextColor(R.id.tv_add, ContextCompat.getColor(mContext, R.color.gray_e1));
            helper.setText(R.id.tv_add, R.string.not_attention);
            helper.getView(R.id.tv_add).setBackgroundResource( R.drawable.bg_gray_18dp);
        }
    }

}
