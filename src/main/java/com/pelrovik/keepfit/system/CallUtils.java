/*
 * Answers or ends the current phone call through TelecomManager. Each method returns false without
 * acting when ANSWER_PHONE_CALLS isn't granted, and true once the request is made.
 */
package com.pelrovik.keepfit.system;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

public class CallUtils {


    public static boolean answerCall(Context context) {
        TelecomManager phoneManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.e("接听电话失败,没有授权");
            return false;
        }
        phoneManager.acceptRingingCall();
        // true only reports that the request was issued, not that a call was ringing.
        return true;
    }

    public static boolean endCall(Context context) {
        TelecomManager phoneManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Ending a call is gated on the same ANSWER_PHONE_CALLS permission as answering.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.e("挂断电话失败,没有授权");
            return false;
        }
        phoneManager.endCall();
        return true;
    }
}
