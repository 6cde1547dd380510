/*
 * Opens the phone number reset screen with a verification code: startAroundBody carries the code
 * in the "code" extra, and initData reads it back into a field.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelrovik.keepfit.module.common.MyActivity;

import org.aspectj.lang.JoinPoint;

/**
 * 更换手机号：带着验证码打开（服务端没有更换手机号的接口，界面只接收验证码）
 */
public final class PhoneResetActivity extends MyActivity {

    /**
     * This key is shared by the writer in startAroundBody and the reader in initData.
     */
    private static final String INTENT_KEY_CODE = "code";

    /** Verification code from the "code" intent extra. */
    private String code;

    // Body of the start call, invoked by the aspect closure.
    static void startAroundBody(Context context, String code, JoinPoint joinPoint) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(INTENT_KEY_CODE, code);
        // A non-activity context has no task to start into, so NEW_TASK is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        code = getStringExtra(INTENT_KEY_CODE);
    }
}
