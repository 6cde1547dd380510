/*
 * Binds each alarm to a row showing its repeat or single tag, its hours and minutes joined as one
 * time string, and an on/off switch set from item.open. Flipping the switch goes through
 * notifySwitchChanged to the registered OnAlarmSwitchListener, along with the bound item and its
 * new state.
 */
package com.pelrovik.keepfit.device.adapter;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.entity.AlarmClockInfo;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;

public class AlarmClockAdapter extends BaseQuickAdapter<AlarmClockInfo,BaseViewHolder> {
    /**
     * While this is null, switch flips are dropped without error; it can be assigned directly or
     * through setSwitchListener.
     */
    public OnAlarmSwitchListener switchListener;

    public AlarmClockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AlarmClockInfo item) {
        helper.setText(R.id.tv_tag,item.repeatOrSingleTag);
        // Hours and minutes each pass through DateUtils.formatTime before being joined with a colon.
        final String time = DateUtils.formatTime(item.hours ) + ":" + DateUtils.formatTime(item.minutes );
        helper.setText(R.id.time,time);
        helper.setChecked(R.id.switch_button,item.open);
        SwitchButton switchButton = helper.getView(R.id.switch_button);
        // The listener is replaced on every bind, so a recycled switch reports the item it now
        // shows. The adapter never writes item.open itself, so the listener has to update the
        // model.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                notifySwitchChanged(item,isChecked);
            }
        });
    }

    private void notifySwitchChanged(AlarmClockInfo item,boolean isChecked){
        if(switchListener != null){
            switchListener.onChecked(item,isChecked);
        }
    }

    public void setSwitchListener(OnAlarmSwitchListener listener){
        this.switchListener = listener;
    }

    public interface OnAlarmSwitchListener{
        void onChecked(AlarmClockInfo item,boolean isChecked);
    }
}
