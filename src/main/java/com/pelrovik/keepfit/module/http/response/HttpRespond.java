package com.pelrovik.keepfit.module.http.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;

/**
 * Static helpers that read single fields from a JSON response string. Response codes are compared
 * as strings.
 */
public class HttpRespond {
    public static final String onSuccess = "000";
    public static final String onError = "111";
    public static final String onTokenInvalid = "999";

    /**
     * A body that is not JSON or a failed lookup falls back to -1. A missing key gives a null
     * Integer, and unboxing it throws, which also returns -1. A stored -1 looks the same.
     */
    public static int getJsonInt(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object.getInteger(key);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Any failure, parsing included, returns the empty string. A missing key returns null, not "".
     */
    public static String getJsonString(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            return object.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A missing key unboxes null and returns false, the same as a stored false or a body that is
     * not JSON.
     */
    public static boolean getJsonBoolean(String json, String key) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            boolean value = jsonObject.getBoolean(key);
            return value;
        }catch (Exception e) {
            return false;
        }
    }

    /**
     * Only "000" returns true. "999" also posts EventMessage(10000) before returning false. Any
     * other code, a body that is not JSON, or a failed lookup, returns false.
     */
    public static boolean onSuccess(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            String code = object.getString("code");
            if (TextUtils.equals(onSuccess, code)) {
                return true;
            } else if (TextUtils.equals(onError, code)) {
                return false;
            }  else if (TextUtils.equals(onTokenInvalid, code)) {
                EventBusHelper.post(new EventMessage(10000));
                return false;
            }
            return false;
        } catch (Exception e){}
        return false;
    }
}
