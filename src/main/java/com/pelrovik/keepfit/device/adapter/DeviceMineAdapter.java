/*
 * Shows the user's devices as tiles with a name and an image, outlining the tile whose item is
 * chosen. Each holder's root is sized in onCreateViewHolder so that three tiles fill the screen
 * width minus 20 dp on each side. convert then only refreshes the content and the outline, using
 * the two static helpers for screen width and dp conversion.
 */
package com.pelrovik.keepfit.device.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.DeviceMineInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeviceMineAdapter extends BaseQuickAdapter<DeviceMineInfo,BaseViewHolder> {

    public DeviceMineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceMineInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setImageResource(R.id.iv_device,item.getRes());
        // The else branch clears the background explicitly, because a recycled view may still
        // carry the outline from an item that was chosen earlier.
        if(item.isChoose()){
            helper.getView(R.id.bg_choose).setBackground(mContext.getDrawable(R.drawable.rect_blue_line));
        }else {
            helper.getView(R.id.bg_choose).setBackground(null);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent,viewType);
        LinearLayout rl_root = (LinearLayout) baseViewHolder.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // three items share the screen width left between the side margins
        params.width = (getScreenWidth(mContext) - dipToPx(mContext,20) * 2)/3;
        // Example: a 1080 px screen at density 3 gives 60 px margins, so (1080 - 120) / 3 = 320 px
        // per tile.
        rl_root.setLayoutParams(params);
        return baseViewHolder;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns the default display's width in pixels, so the tile width follows the current
        // screen.
        return wm.getDefaultDisplay().getWidth();
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to whole pixels, rounding half up through the +0.5 before truncation; 20 dp
        // at density 1.5 gives 30.5, which becomes 30.
        return (int)(dip * density + 0.5f);
    }
}
