/*
 * Shows message settings rows with a text, an icon and a switch set from item.open. A switch flip
 * is reported to the OnMsgSwitchListener as the item's list index plus the new state.
 */
package com.pelrovik.keepfit.device.adapter;

import com.pelrovik.keepfit.entity.MsgSetInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrovik.keepfit.R;
import com.suke.widget.SwitchButton;

public class MsgSetAdapter extends BaseQuickAdapter<MsgSetInfo,BaseViewHolder> {
    /**
     * While this is null, switch flips are ignored.
     */
    private OnMsgSwitchListener switchListener;

    public MsgSetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,final MsgSetInfo item) {
        helper.setText(R.id.content,item.content);
        helper.setImageResource(R.id.icon,item.icon);
        SwitchButton switchButton = helper.getView(com.pelrovik.keepfit.R.id.switch_button);
        switchButton.setChecked(item.open);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(switchListener != null){
                    // The index is looked up with indexOf at the moment of the flip, so it gives
                    // the first equal item's current position, or -1 if the item is no longer in
                    // mData.
                    switchListener.onChecked(mData.indexOf(item),isChecked);
                }
            }
        });
    }

    public void setSwitchListener(OnMsgSwitchListener listener){
        this.switchListener = listener;
    }

    public interface OnMsgSwitchListener{
        void onChecked(int index,boolean isChecked);
    }
}
