/*
 * Displays a static screen: it supplies only its layout resource, and initData and initView do
 * nothing.
 */
package com.pelrovik.keepfit.device.third;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;

/**
 * 微信二维码页面
 */
public final class QRcodeWechatActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_qrcode_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

}
