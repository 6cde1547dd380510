/*
 * Shows the activity_third_wechat layout, and tapping the bind_qrcode view opens
 * QRcodeWechatActivity; its init hooks do nothing.
 */
package com.pelrovik.keepfit.device.third;

import butterknife.OnClick;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;

public final class ThirdWechatActivity extends MyActivity {


    @OnClick(R.id.bind_qrcode)
    public void onViewClicked() {
        openActivity(QRcodeWechatActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_wechat;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListeners() {

    }
}
