/*
 * Renders each weekday choice as a label in a circle, filled blue when chosen and outlined in blue
 * otherwise. Each row's root gets a fixed width so that five items fill the screen width minus the
 * side margins. That width is set once per view holder in onCreateViewHolder, so convert only
 * updates the text and background.
 */
package com.pelrovik.keepfit.device.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.AlarmWeekInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AlarmWeekAdapter extends BaseQuickAdapter<AlarmWeekInfo,BaseViewHolder> {

    public AlarmWeekAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmWeekInfo item) {
        helper.setText(R.id.tv_label,item.getWeek());
        helper.setBackgroundRes(R.id.tv_label,item.isChoose() ? R.drawable.circle_blue :
                R.drawable.circle_stroke_blue_b);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent,viewType);
        RelativeLayout rl_root = (RelativeLayout) baseViewHolder.getView(R.id.rl_root);
        // Example: a 1080 px screen at density 3 gives 78 px per margin, and (1080 - 156) / 5 =
        // 184 px, with integer division dropping the 0.8.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // five items share the screen width left between the side margins
        params.width = (getScreenWidth(mContext) - dipToPx(mContext,26) * 2)/5;
        rl_root.setLayoutParams(params);
        return baseViewHolder;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the default display, read afresh each time a holder is created.
        return wm.getDefaultDisplay().getWidth();
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for non-negative values, e.g. 26 dp at
        // density 2.625 is 68.25 and becomes 68.
        return (int)(dip * density + 0.5f);
    }
}
