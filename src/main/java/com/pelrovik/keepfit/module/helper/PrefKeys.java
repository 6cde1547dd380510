/*
 * Holds only compile-time constants, grouped by area. An alias is declared as the base constant,
 * so changing a base literal moves every alias with it. A stored value is found only under its
 * exact string, so changing a literal leaves values saved under the old one unread. AppConstants
 * and Constants re-export some of these same values under their own names.
 */
package com.pelrovik.keepfit.module.helper;

import android.app.Activity;

/**
 * Preference keys (SPUtils / PreferenceStore), cache keys (CacheDiskUtils), intent extras and
 * result codes. Screens that write and read one value under different names get one key: the
 * other names are set to the name most of the code uses.
 */
public final class PrefKeys {

    /**
     * The private constructor stops instances.
     */
    private PrefKeys() {
    }

    // ---- 登录与账号 ----
    /** 登录令牌：登录、闪屏自动登录写入，请求头 access_token 读取。 */
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * TOKEN and KEY_TOKEN read and write the very same stored token as ACCESS_TOKEN.
     */
    public static final String TOKEN = ACCESS_TOKEN;
    public static final String KEY_TOKEN = ACCESS_TOKEN;
    /** 请求头的名称。 */
    public static final String TOKEN_HEADER = "access_token";
    /**
     * Its text differs from ACCESS_TOKEN's, so it does not share that stored value.
     */
    public static final String EXTRA_TOKEN = "extra_token";
    /** 登录用的手机号，闪屏自动登录作为 account 发送。 */
    public static final String PHONE = "phone";
    /**
     * The account sent at login is the value stored under "phone".
     */
    public static final String ACCOUNT = PHONE;
    public static final String PASSWORD = "password";
    public static final String LOGIN_TYPE = "login_type";
    public static final String FIRST_FLAG = "first_flag";
    public static final String INFO_COMPLETED = "info_completed";
    public static final String USER_ID = "user_id";
    public static final String IS_LOGIN = "is_login";
    public static final String RELOGIN = "relogin";

    // ---- 个人资料 ----
    public static final String BIRTHDAY = "birthday";
    /**
     * Each alias in this group names the same stored value as the constant it is set to, e.g.
     * GENDER reads what SEX wrote.
     */
    public static final String KEY_BIRTHDAY = BIRTHDAY;
    public static final String SEX = "sex";
    public static final String GENDER = SEX;
    public static final String STATURE = "stature";
    public static final String WEIGHT = "weight";
    public static final String KEY_WEIGHT = WEIGHT;
    /**
     * Its own key with no alias, apart from the weight and stature values.
     */
    public static final String KEY_STEP_LENGTH = "step_length";
    public static final String NICKNAME = "nickname";
    /** 头像地址（偏好）；群组之间的 Bundle 里是群头像。 */
    public static final String IMAGE_URL = "image_url";
    /**
     * AVATAR_URL and USER_IMAGE_URL both resolve to "image_url".
     */
    public static final String AVATAR_URL = IMAGE_URL;
    public static final String USER_IMAGE_URL = IMAGE_URL;
    /** 群资料页读这个键，得到的是群列表传来的群头像（交给群二维码弹窗）。 */
    public static final String GROUP_NAME = IMAGE_URL;
    /** 目标步数。 */
    public static final String SPORT_GOAL = "sport_goal";
    /**
     * Three alias names for the one step-goal value, so a goal saved as STEP_TARGET is read back
     * as SPORT_GOAL.
     */
    public static final String SPORTS_GOAL = SPORT_GOAL;
    public static final String STEP_TARGET = SPORT_GOAL;
    public static final String KEY_TARGET = SPORT_GOAL;

    // ---- 群组 ----
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_ACTIVITY_ID = "activity_id";
    /**
     * The key text is "activity_id", without a group prefix, so any other use of that text shares
     * the value.
     */
    public static final String ACTIVITY_ID = GROUP_ACTIVITY_ID;

    // ---- 手环 ----
    /** 用户绑定了手环（添加时为 true，解绑时为 false），自动重连以此为准。 */
    public static final String KEY_CONNECTED = "device_bound";
    /**
     * The bound flag "device_bound" is one value behind three names, so a write through any of
     * them is seen by all.
     */
    public static final String C_DEVICE_BOUND = KEY_CONNECTED;
    public static final String KEY_BIND_DEVICE = KEY_CONNECTED;
    /** 设备页读取的手环名称。 */
    public static final String KEY_DEVICE_NAME = "devicename";
    /**
     * The band's address is kept apart from its name, and each has one key.
     */
    public static final String KEY_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_BLE_DEVICE = "ble_device";
    /**
     * Both extra names carry the chosen band under "ble_device".
     */
    public static final String EXTRA_DEVICE = EXTRA_BLE_DEVICE;
    /** 选好手环后返回的结果码。 */
    public static final int RESULT_ADD_DEVICE = Activity.RESULT_OK;
    /**
     * It equals Activity.RESULT_OK, so an add-device result cannot be told apart from any plain OK
     * result by code alone.
     */
    public static final int RESULT_OK = RESULT_ADD_DEVICE;
    /**
     * The text "is_connected" differs from "device_bound", so this flag and the bound flag are
     * stored independently.
     */
    public static final String IS_CONNECTED = "is_connected";
    public static final String CONNECTED_DEVICE = "connected_device";
    public static final String BLUETOOTH_STATE = "bluetooth_state";
    public static final String KEY_DEVICE_READY = "device_ready";
    public static final String KEY_DEVICE_CHECKED = "device_checked";
    public static final String KEY_BATTERY = "battery";
    public static final String KEY_SET_STEP = "set_step";
    public static final String KEY_DISPLAY = "display";
    public static final String KEY_WEAR_WAY = "wear_way";
    /**
     * Its own key, with different text from TWELVE_HOUR below, so the two are stored apart.
     */
    public static final String KEY_TIME_FORMAT = "time_format";
    public static final String KEY_METRIC = "metric";
    public static final String KEY_CONSUMPTION = "consumption";
    public static final String TWELVE_HOUR = "twelve_hour";
    public static final String FAHRENHEIT_UNIT = "fahrenheit_unit";
    public static final String HEART_RATE_WARNING = "heart_rate_warning";
    public static final String BRIGHT_SCREEN = "bright_screen";
    public static final String WEATHER_SYNC = "weather_sync";
    public static final String KEY_SPORT_SYNCED = "sport_synced";
    public static final String KEY_SPORT_SYNC_TIME = "sport_sync_time";

    /** 消息提醒开关：设置页写入，手环回复（依次为第一到第四个开关）写入，转发通知时读取。 */
    public static final String KEY_PUSH_PHONE = "push_phone";
    public static final String KEY_PUSH_SMS = "push_sms";
    public static final String KEY_PUSH_QQ = "push_qq";
    public static final String KEY_PUSH_WECHAT = "push_wechat";
    /**
     * The C_ names are aliases of the four reminder keys above.
     */
    public static final String C_PUSH_TELEPHONE = KEY_PUSH_PHONE;
    public static final String C_PUSH_SMS = KEY_PUSH_SMS;
    public static final String C_PUSH_QQ = KEY_PUSH_QQ;
    public static final String C_PUSH_WECHAT = KEY_PUSH_WECHAT;
    /**
     * The switch order maps as follows: first is phone calls, second SMS, third QQ and fourth
     * WeChat.
     */
    public static final String KEY_FIRST_SWITCH = KEY_PUSH_PHONE;
    public static final String KEY_SECOND_SWITCH = KEY_PUSH_SMS;
    public static final String KEY_THIRD_SWITCH = KEY_PUSH_QQ;
    public static final String KEY_FOURTH_SWITCH = KEY_PUSH_WECHAT;

    /** 定位到的城市与区域编码。 */
    public static final String CITY = "city";
    /**
     * Four names for the one stored city.
     */
    public static final String CURRENT_CITY = CITY;
    public static final String KEY_CITY = CITY;
    public static final String KEY_LOCATION_CITY = CITY;
    public static final String AD_CODE = "ad_code";
    /**
     * Shares "ad_code" with AD_CODE.
     */
    public static final String CURRENT_AD_CODE = AD_CODE;

    // ---- 闹钟（设置页与编辑页之间） ----
    public static final String ALARM_INFO = "alarm_info";
    /**
     * The edit screen's alarm extra is the same "alarm_info" key.
     */
    public static final String KEY_EDIT_ALARM = ALARM_INFO;
    public static final String ALARM_LIST = "alarm_list";
    public static final String KEY_ALARM_LIST = ALARM_LIST;
    public static final String ALARM_RESULT = "alarm_result";
    public static final String KEY_ALARM_RESULT = ALARM_RESULT;
    /**
     * The same number serves as both result code and request code, so a reply carrying 101 matches
     * a request made with 101.
     */
    public static final int RESULT_ALARM_UPDATED = 101;
    public static final int REQUEST_EDIT = RESULT_ALARM_UPDATED;
    /**
     * Likewise 102 serves as both the add result and the add request code.
     */
    public static final int RESULT_ALARM_ADDED = 102;
    public static final int REQUEST_ADD = RESULT_ALARM_ADDED;

    // ---- 健康数据缓存（CacheDiskUtils），测量时写入，首页卡片读取 ----
    public static final String HEART_RATE_CACHE = "heart_rate_cache";
    /**
     * Both aliases resolve to "heart_rate_cache".
     */
    public static final String HEART_RATE_INFO = HEART_RATE_CACHE;
    public static final String KEY_HEART_RATE = HEART_RATE_CACHE;
    public static final String BLOOD_PRESSURE_CACHE = "blood_pressure_cache";
    public static final String BLOOD_PRESSURE_INFO = BLOOD_PRESSURE_CACHE;
    public static final String KEY_BLOOD_PRESSURE = BLOOD_PRESSURE_CACHE;
    public static final String BLOOD_OXYGEN_CACHE = "blood_oxygen_cache";
    public static final String BLOOD_OXYGEN_INFO = BLOOD_OXYGEN_CACHE;
    /**
     * The base name ends in INFO, but its text is "temperature_cache".
     */
    public static final String TEMPERATURE_INFO = "temperature_cache";
    public static final String KEY_TEMPERATURE = TEMPERATURE_INFO;
    /**
     * No alias, and an INFO name whose text also ends in info.
     */
    public static final String SLEEP_INFO = "sleep_info";
    /**
     * The text has no cache suffix, so SPORT_RECORDS and this name share "sport_records".
     */
    public static final String SPORT_RECORDS_CACHE = "sport_records";
    public static final String SPORT_RECORDS = SPORT_RECORDS_CACHE;
    public static final String HOME_CARD_CACHE = "home_card_cache";
    /** 持续测心率开关。 */
    public static final String HEART_RATE_CONTINUOUS = "heart_rate_continuous";
    /**
     * Shares its text with HEART_RATE_CONTINUOUS.
     */
    public static final String KEY_CONTINUOUS_HEART_RATE = HEART_RATE_CONTINUOUS;

    // ---- 今日运动 ----
    public static final String STEP_COUNT = "step_count";
    /**
     * Each daily metric uses a value key, a date key and a time key. The value keys are
     * independent strings, and only CALORIES has an alias.
     */
    public static final String STEP_COUNT_DATE = "step_count_date";
    public static final String STEP_COUNT_TIME = "step_count_time";
    public static final String DISTANCE = "distance";
    public static final String DISTANCE_DATE = "distance_date";
    public static final String DISTANCE_TIME = "distance_time";
    public static final String CALORIES = "calories";
    /**
     * CALORIE and CALORIES store one value.
     */
    public static final String CALORIE = CALORIES;
    public static final String CALORIE_DATE = "calorie_date";
    public static final String CALORIES_TIME = "calories_time";
    public static final String STEP_PERCENT = "step_percent";
    public static final String STEP_PERCENT_DATE = "step_percent_date";
    public static final String STEP_PERCENT_TIME = "step_percent_time";

    // ---- H5 页面 ----
    public static final String H5_URL = "h5_url";
    /**
     * The page address key, under a second name.
     */
    public static final String KEY_URL = H5_URL;
    public static final String H5_POSITION = "h5_position";
    /**
     * The page index key, under a second name.
     */
    public static final String KEY_INDEX = H5_POSITION;
    public static final String H5_NAMES = "h5_names";
    /**
     * The list key's text is "h5_names".
     */
    public static final String KEY_URL_LIST = H5_NAMES;
    public static final String H5_REQUEST_FLAG = "h5_request_flag";
    /** H5 页面返回（返回键或页面关闭）后首页卡片刷新。 */
    public static final int RESULT_REFRESH = 301;
    /**
     * Back, close and refresh all carry 301, so the receiver gets the same code whichever way the
     * page ended.
     */
    public static final int RESULT_CODE_BACK = RESULT_REFRESH;
    public static final int RESULT_CLOSE_H5 = RESULT_REFRESH;
    public static final String HEALTHY_VIEW_CREATED = "healthy_view_created";
    public static final String SHOW_HEALTHY_GUIDE = "show_healthy_guide";

    // ---- 运动页之间 ----
    /** 运动名称（标题），从首页运动选择或手环发起的运动带入。 */
    public static final String SPORT_TYPE = "sport_type";
    /**
     * Three names for the one sport title extra.
     */
    public static final String SPORT_NAME = SPORT_TYPE;
    public static final String PLAY_TYPE = SPORT_TYPE;
    /**
     * A separate key from SPORT_TYPE, holding its own value.
     */
    public static final String ACTION_TYPE = "action_type";
    public static final String SPORT_VALUE = "sport_value";
    public static final String PLAY_INDEX = "play_index";
    public static final String ROUTE_POINTS = "route_points";
}
