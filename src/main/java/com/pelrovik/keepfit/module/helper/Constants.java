package com.pelrovik.keepfit.module.helper;

/**
 * Keys BleDeviceService stores the band's replies under: the message-reminder switches
 * (preferences) and the latest measurements (CacheDiskUtils). They are the keys the screens read
 * (PrefKeys).
 */
public final class Constants {

    private Constants() {
    }

    public static final String KEY_CALL_REMIND = PrefKeys.KEY_PUSH_PHONE;
    public static final String KEY_SMS_REMIND = PrefKeys.KEY_PUSH_SMS;
    public static final String KEY_QQ_REMIND = PrefKeys.KEY_PUSH_QQ;
    public static final String KEY_WECHAT_REMIND = PrefKeys.KEY_PUSH_WECHAT;
    public static final String KEY_HEART_RATE = PrefKeys.HEART_RATE_CACHE;
    public static final String KEY_BLOOD_PRESSURE = PrefKeys.BLOOD_PRESSURE_CACHE;
    public static final String KEY_BLOOD_OXYGEN = PrefKeys.BLOOD_OXYGEN_CACHE;
}
