package com.pelrovik.keepfit.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.RankListInfo;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one ranking entry per row: name, "NO." rank label, like count, step count, like icon and
 * avatar. Taps on the like icon reach the host as child clicks. The icon is pressed or plain
 * according to the entry's own praise flag.
 */
public class RankListAdapter extends BaseQuickAdapter<RankListInfo.ResultBean.ListBean, BaseViewHolder> {
    public RankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListInfo.ResultBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getNickname());
        helper.setText(R.id.tv_rank, "NO." + item.getRankNum());
        helper.setText(R.id.tv_like, String.valueOf(item.getPraisedNum()));
        // A null or empty step string shows "0", so the step column is never blank.
        helper.setText(R.id.tv_step, TextUtils.isEmpty(item.getStepNum())?"0":String.valueOf(item.getStepNum()));
        helper.setImageResource(R.id.img_like, item.isMyPraiseFlag() ? R.drawable.like_pressed : R.drawable.like);
        helper.addOnClickListener(R.id.img_like);
        // With no image URL the default avatar is set explicitly, which also replaces a recycled
        // row's old picture.
        if (TextUtils.isEmpty(item.getImageUrl())){
            helper.setImageResource(R.id.img_head, R.drawable.default_avatar);
        }else{
            ImageLoaderManager.getInstance().getLoader().loadUrl(mContext,item.getImageUrl(),(ImageView)helper.getView(R.id.img_head));
        }
    }


}
