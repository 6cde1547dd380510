/*
 * Holds a status code and message and turns the code into a pass or fail result, posting an
 * event-bus message when the code marks the token as invalid.
 */
package com.pelrovik.keepfit.entity;

import android.text.TextUtils;

import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;

public class BaseResponse {
    //code
    public static final String onSuccess = "000";
    public static final String onError = "111";
    public static final String onTokenInvalid = "999";
    /**
     * Compared against the three constants above by string content.
     */
    public String code;
    public String msg;

    /**
     * Returns true only when code equals onSuccess; onError, onTokenInvalid, any other value and
     * null all give false, because TextUtils.equals treats null safely. The token-invalid branch
     * also posts EventMessage(10000) before falling through to false.
     */
    public boolean success(){
        if (TextUtils.equals(onSuccess,code)){
            return true;
        }
        else if (TextUtils.equals(onError,code)){
            return false;
        }
        else if (TextUtils.equals(onTokenInvalid,code)){
            EventBusHelper.post(new EventMessage(10000));
        }
        return false;
    }
}
