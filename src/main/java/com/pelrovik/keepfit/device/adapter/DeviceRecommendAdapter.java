/*
 * Lists recommended devices as tiles with a name, an image and an action icon chosen by the item's
 * status. As in the other tile adapters, onCreateViewHolder fixes each root's width to a third of
 * the screen width minus 20 dp margins. The two static helpers supply the screen pixel width and
 * the dp-to-pixel conversion that this calculation needs.
 */
package com.pelrovik.keepfit.device.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.DeviceRecommendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeviceRecommendAdapter extends BaseQuickAdapter<DeviceRecommendInfo,BaseViewHolder> {

    public DeviceRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceRecommendInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setImageResource(R.id.iv_device,item.getRes());
        // Only status 1 shows the add icon; every other status value, including 0 or negative
        // numbers, shows the config icon.
        helper.setImageResource(R.id.iv_add_config,item.getStatus() == 1 ? R.drawable.add_icon :
                R.drawable.config_icon);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent,viewType);
        LinearLayout rl_root = (LinearLayout) baseViewHolder.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // three items share the screen width left between the side margins
        params.width = (getScreenWidth(mContext) - dipToPx(mContext,20) * 2)/3;
        // Example: a 720 px screen at density 2 gives 40 px margins, so (720 - 80) / 3 = 213 px,
        // with the remainder dropped.
        rl_root.setLayoutParams(params);
        return baseViewHolder;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels.
        return wm.getDefaultDisplay().getWidth();
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half up through the +0.5 before the int cast; 20 dp at density 2.75 gives 55.5,
        // which becomes 55.
        return (int)(dip * density + 0.5f);
    }
}
