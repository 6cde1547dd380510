package com.pelrovik.keepfit.api;

import java.lang.reflect.Field;

/**
 * Addresses of the app's backend. Every address is BASE_URL plus a path; the ones that end in "/"
 * (and FEEDBACK_QUESTION_URL, CONFIG_URL, SEND_CODE) are prefixes that callers complete with an id,
 * a code or a query. Names that share a path are one endpoint called under two names.
 *
 * BASE_URL points at this machine: the system property "keepfit.base.url" when set, else
 * http://127.0.0.1:8080/. setBaseUrl moves every address to another server (tests, the start).
 */
public class ApiUrls {

    public static String BASE_URL = System.getProperty("keepfit.base.url", "http://127.0.0.1:8080/");

    // 账号
    public static String LOGIN = BASE_URL + "user/login";
    public static String REGISTER = BASE_URL + "user/register";
    public static String RESET_PASSWORD = BASE_URL + "user/resetPassword";
    /** + "?mobile=" + phone (GET) */
    public static String SEND_CODE = BASE_URL + "user/sendCode";
    public static String LOGOUT = BASE_URL + "user/logout";
    public static String RANDOM_NICKNAME = BASE_URL + "user/randomNickname";
    public static String PERSONAL_INFO = BASE_URL + "user/info";
    public static String GET_USER_INFO = BASE_URL + "user/info";
    public static String SAVE_PERSONAL_INFO = BASE_URL + "user/update";
    public static String UPDATE_PERSONAL_INFO = BASE_URL + "user/update";
    public static String UPDATE_USER_INFO = BASE_URL + "user/update";
    /** multipart "file", result is the image URL */
    public static String UPLOAD_AVATAR = BASE_URL + "user/avatar";

    // 配置、版本、协议
    /** + "903" | "904" + "?lang=xx" (GET) */
    public static String CONFIG_URL = BASE_URL + "config/";
    public static String OTA_VERSION_URL = BASE_URL + "config/";
    /** + app version + "?lang=xx" */
    public static String CHECK_UPDATE = BASE_URL + "app/version/";
    public static String AGREEMENT = BASE_URL + "config/agreement";
    public static String WEATHER_URL = BASE_URL + "weather";
    public static String DEVICE_UPLOAD_URL = BASE_URL + "device/upload";

    // 首页与健康数据
    public static String HOME_INFO = BASE_URL + "health/home";
    public static String FUNCTION_LIST = BASE_URL + "health/cards";
    public static String SAVE_FUNCTION = BASE_URL + "health/cards/save";
    public static String STEP_UPLOAD_URL = BASE_URL + "health/steps";
    public static String UPLOAD_STEPS = BASE_URL + "health/steps";
    public static String UPLOAD_SLEEP = BASE_URL + "health/sleep";
    public static String UPLOAD_HEART_RATE = BASE_URL + "health/heartRate";
    public static String UPLOAD_BLOOD_PRESSURE = BASE_URL + "health/bloodPressure";
    public static String UPLOAD_BLOOD_OXYGEN = BASE_URL + "health/bloodOxygen";
    public static String ADD_SPORT_RECORD = BASE_URL + "sport/record";
    public static String SAVE_SPORT_RECORD = BASE_URL + "sport/record";
    /** + scanned text */
    public static String SCAN_CODE_URL = BASE_URL + "scan/";

    // 我的：勋章、消息、排行
    public static String MEDAL_LIST = BASE_URL + "medal/list";
    public static String MESSAGE_LIST = BASE_URL + "message/list";
    public static String MARK_MESSAGE_READ = BASE_URL + "message/read";
    public static String RANK_LIST = BASE_URL + "rank/list";
    public static String RANK_PRAISE = BASE_URL + "rank/praise";

    // 关注、好友
    public static String ATTENTION_LIST = BASE_URL + "friend/list";
    /** + keyword */
    public static String SEARCH_USER = BASE_URL + "friend/search/";
    public static String SEARCH_USERS = BASE_URL + "friend/users";
    public static String FOLLOW_USERS = BASE_URL + "friend/follow";
    /** + QR text */
    public static String ADD_FRIEND_BY_CODE = BASE_URL + "friend/addByCode/";
    public static String NEW_FRIEND_LIST = BASE_URL + "friend/new";
    public static String ADD_NEW_FRIENDS = BASE_URL + "friend/add";
    public static String QRCODE_URL = BASE_URL + "friend/qrcode";

    // 反馈
    /** + "/1" + "?lang=xx" */
    public static String FEEDBACK_QUESTION_URL = BASE_URL + "feedback/questions";
    /** + id + "/" + lang */
    public static String FEEDBACK_ANSWER_URL = BASE_URL + "feedback/answer/";
    /** multipart "files", result is a list of URLs */
    public static String FEEDBACK_UPLOAD = BASE_URL + "feedback/upload";
    public static String FEEDBACK_SUBMIT = BASE_URL + "feedback/submit";

    // 群组
    public static String MY_GROUPS = BASE_URL + "group/mine";
    /** + QR text */
    public static String JOIN_GROUP = BASE_URL + "group/join/";
    public static String GROUP_TYPES = BASE_URL + "group/types";
    public static String GROUP_TYPE_LIST = BASE_URL + "group/types";
    /** multipart "file" */
    public static String UPLOAD_FILE = BASE_URL + "file/upload";
    public static String CREATE_GROUP = BASE_URL + "group/create";
    /** + groupId */
    public static String GROUP_DETAIL = BASE_URL + "group/detail/";
    public static String GROUP_QRCODE_URL = BASE_URL + "group/qrcode";
    /** + groupId */
    public static String GROUP_UNINVITED_MEMBERS = BASE_URL + "group/uninvited/";
    public static String GROUP_INVITE_MEMBER = BASE_URL + "group/invite";
    /** + groupId */
    public static String GROUP_SETTING_INFO = BASE_URL + "group/setting/";
    public static String MODIFY_GROUP_INFO = BASE_URL + "group/modify";
    /** + groupId */
    public static String GROUP_RANK = BASE_URL + "group/rank/";
    public static String GROUP_PRAISE = BASE_URL + "group/praise";
    public static String CREATE_ACTIVITY = BASE_URL + "group/activity/create";
    /** + activityId */
    public static String GROUP_ACTIVITY = BASE_URL + "group/activity/info/";
    /** + activityId */
    public static String GROUP_ACTIVITY_DETAIL = BASE_URL + "group/activity/detail/";
    /** + activityId */
    public static String GROUP_ACTIVITY_RANK = BASE_URL + "group/activity/rank/";
    public static String GROUP_ACTIVITY_PRAISE = BASE_URL + "group/activity/praise";

    /**
     * Moves BASE_URL and every address above to baseUrl (which ends in "/"), keeping each path.
     */
    public static void setBaseUrl(String baseUrl) {
        String oldBase = BASE_URL;
        try {
            for (Field field : ApiUrls.class.getFields()) {
                String url = (String) field.get(null);
                field.set(null, baseUrl + url.substring(oldBase.length()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
