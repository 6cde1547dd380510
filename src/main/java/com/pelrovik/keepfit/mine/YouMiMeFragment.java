/*
 * Builds the user's "me" screen: it loads the profile, messages, medals and followed-user count
 * from the server, then shows the nickname, ID, an animated avatar and a medal icon. Each network
 * method posts with the stored access token, and three of them feed one shared handler,
 * handleResponse, which branches on a mode number (1 profile, 2 messages, 3 medals). The profile
 * branch writes the user's fields to preferences and then redraws the avatar, which is picked from
 * the stored birthday and sex. Row taps open other screens, start a version check or switch the
 * app language. Changing the language restarts the app from the splash screen.
 */
package com.pelrovik.keepfit.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.service.LogListener;
import com.pelrovik.keepfit.entity.JsonBody;
import com.pelrovik.keepfit.entity.MedalInfo;
import com.pelrovik.keepfit.entity.MessageInfo;
import com.pelrovik.keepfit.entity.PersonalInfo;
import com.pelrovik.keepfit.entity.SearchUsersResponse;
import com.pelrovik.keepfit.entity.UpdateBean;
import com.pelrovik.keepfit.mine.attention.YouMiAttentionActivity;
import com.pelrovik.keepfit.mine.feedback.YouMiFeedbackActivity;
import com.pelrovik.keepfit.mine.group.YouMiMyGroupActivity;
import com.pelrovik.keepfit.mine.medal.YouMiMedalMyActivity;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.pelrovik.keepfit.module.ui.activity.SplashActivity;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.pelrovik.keepfit.util.DeviceCommandUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.widget.view.ScaleImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.model.Response;

import com.hjq.language.MultiLanguages;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements LogListener so the fragment itself can be handed to the update dialog; its onLog is
 * the callback that receives a message and starts a download.
 */
public class YouMiMeFragment extends BaseFragment2<HomeActivity> implements LogListener {
    /**
     * Target of the animated avatar that loadAvatar picks from age and sex.
     */
    @BindView(R.id.ima_head)
    ImageView meIv;
    /**
     * Displays the number of followed users, written by updateAttentionCount.
     */
    @BindView(R.id.zuijin_tv)
    TextView guanzhu_z;


    /**
     * Stays null until the first successful response reaches handleResponse; updateMessageRedDot
     * returns early while it is null.
     */
    private JsonBody jsonBody;

    /**
     * Medal drawables indexed by a medal's position in the server's medal list, so the server
     * order must line up with this order; only the first acquired medal's entry is ever looked up.
     */
    private final int medalIcons[] = {R.drawable.sport_ondeday_done,
            R.drawable.sport_threemouth_done, R.drawable.sport_seventmouth1,
            R.drawable.sport_14day1, R.drawable.sprt_mouth_done, R.drawable.sport_twomouth_done,
            R.drawable.sport_new1, R.drawable.sport_run1, R.drawable.sport_ride1,
            R.drawable.sport_3day1, R.drawable.sport_7day1, R.drawable.sport_21day1
    };
    /**
     * Raw JSON of the last successful medal response; while it is empty, tapping the medal row
     * does nothing.
     */
    private String medalJson = "";


    public static YouMiMeFragment newInstance() {
        return new YouMiMeFragment();
    }

    /**
     * Asks the server whether a newer version exists; on a successful response it either offers
     * the download in a confirm dialog or toasts that the app is up to date.
     */
    private void checkForUpdate() {
        // The update check URL is built from the base endpoint, the app's version code and the
        // app's language query, in that order.
        String url = ApiUrls.CHECK_UPDATE + AppUtils.getAppVersionCode() + MyApplication.getLangQuery();
        LogUtils.e("code"+url);
        // Tagging the request with the fragment lets OkGo identify and cancel it by that tag.
        OkGo.post(url)
                .tag(this)
                .converter(new StringConvert())
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the server reports failure, neither the dialog nor the toast is
                        // shown, so the tap appears to do nothing.
                        if (HttpRespond.onSuccess(response.body())) {
                            UpdateBean updateBean = JSON.parseObject(response.body(), UpdateBean.class);
                            if (updateBean.getResult().isHasNewVersion()) {
                                // The download URL becomes the dialog's message, and the fragment
                                // is the listener that a confirmed send reaches through onLog.
                                showConfirmDialog(updateBean.getResult().getDownloadUrl(), YouMiMeFragment.this);
                            }else {
                                toast(getString(R.string.youmi_me_ver_latest));
                            }
                        }

                    }
                });
    }

    /**
     * Reads the token through SPUtils, unlike the other requests, which read it from
     * PreferenceStore.
     */
    private void loadAttentionCount() {
        OkGo.post(ApiUrls.ATTENTION_LIST)
                .tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(ApiUrls.ATTENTION_LIST + " \n " + response.body());
                        // The raw response is passed on; updateAttentionCount parses it and only
                        // writes the count if the body reports success.
                        updateAttentionCount(response);
                    }
                });
    }

    /**
     * Fetches the medal list; success goes to handleResponse with mode 3, which saves the JSON and
     * shows the first acquired medal.
     */
    private void requestMedals() {
        OkGo.post(ApiUrls.MEDAL_LIST)
                .tag(this)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        logResponse("YouMiMeFragment3", response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        handleResponse(response, 3);
                    }
                });
    }

    /**
     * Fetches the profile; success goes to handleResponse with mode 1, which stores the fields,
     * fills the name and ID views and redraws the avatar.
     */
    private void requestPersonalInfo() {
        OkGo.post(ApiUrls.PERSONAL_INFO)
                .tag(this)
                .converter(new StringConvert())
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        logResponse("YouMiMeFragment", response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        handleResponse(response, 1);
                    }
                });
    }

    /**
     * Fetches the activity, medal and system messages; success goes to handleResponse with mode 2,
     * which stores them and scans them for unread entries.
     */
    private void requestMessages() {
        OkGo.post(ApiUrls.MESSAGE_LIST)
                .tag(this)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .execute(new LoadingCallback(getActivity()) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        logResponse("YouMiMeFragment2", response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        handleResponse(response, 2);
                    }
                });
    }


    /**
     * Chooses one of four looping GIFs by age over 40 and by sex, using only values already stored
     * locally, so it can run before the profile request returns.
     */
    private void loadAvatar() {
        // The birthday comes from SPUtils first and falls back to PreferenceStore if it is empty
        // there; sex is read only from SPUtils and defaults to 0.
        String bir = SPUtils.getInstance().getString(PrefKeys.BIRTHDAY, "");
        int sex = SPUtils.getInstance().getInt(PrefKeys.SEX, 0);
        if (TextUtils.isEmpty(bir)) {
            bir = (String) PreferenceStore.getInstance().get(PrefKeys.BIRTHDAY, "");
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // An empty or malformed birthday makes parse throw, and a future birthday makes getAge
        // throw; both land in the catch, so no avatar is loaded.
        try {
            int age = getAge(df.parse(bir));

            // Strictly greater, so an age of exactly 40 takes the younger branch.
            if (age > 40) {
                // Only a value of 1 takes this branch; any other value, including the default 0,
                // takes the else branch.
                if (sex == 1) {
                    Glide.with(MyApplication.getInstance())
                            .asGif().load(Integer.valueOf(R.drawable.lao_qia))
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // A loop count of -1 makes the GIF repeat forever; returning
                                    // false lets Glide still put the resource into meIv itself.
                                    resource.setLoopCount(-1);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                                    return false;
                                }

                            }).into(meIv);
                } else {
                    Glide.with(MyApplication.getInstance())
                            .asGif().load(Integer.valueOf(R.drawable.lao_nv_qia))
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(-1);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                            }).into(meIv);
                }
            } else {
                if (sex == 1) {
                    Glide.with(MyApplication.getInstance())
                            .asGif().load(Integer.valueOf(R.drawable.nian_qia))
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(-1);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                            }).into(meIv);
                } else {
                    Glide.with(MyApplication.getInstance())
                            .asGif().load(Integer.valueOf(R.drawable.nian_nv_qia))
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(-1);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                            }).into(meIv);
                }

            }


        } catch (Exception e) {
            // On failure meIv keeps whatever image it already showed.
            e.printStackTrace();
        }
    }


    /**
     * Scans the three message categories in turn and stops at the first entry whose read flag is
     * false.
     */
    private void updateMessageRedDot() {


        if (jsonBody == null) {
            return;
        }

        // Requires a message list to have been stored by the mode 2 branch of handleResponse; the
        // mode 1 branch alone leaves it unset.
        MessageInfo messageInfo = jsonBody.getBody().getMessageInfo();

        boolean hasNewEvent = false;

        // The index picks the category: 0 activity, 1 medal, 2 system messages.
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    MessageInfo.Messages am = messageInfo.getActivityMessages();
                    // The count comes from getObj, not from the list's size, so it must not exceed
                    // the list length or get throws.
                    int aListSize = am.getObj();
                    List<MessageInfo.Messages.MList> aList = am.getList();
                    for (int index = 0; index < aListSize; index++) {
                        if (!aList.get(index).getReadFlag()) {
                            hasNewEvent = true;
                            break;
                        }
                    }

                    break;
                case 1:
                    MessageInfo.Messages mm = messageInfo.getMedalMessages();
                    int mListSize = mm.getObj();
                    List<MessageInfo.Messages.MList> mList = mm.getList();
                    for (int index = 0; index < mListSize; index++) {
                        if (!mList.get(index).getReadFlag()) {
                            hasNewEvent = true;
                            break;
                        }
                    }
                    break;
                case 2:
                    MessageInfo.Messages sm = messageInfo.getSystemMessages();
                    int sListSize = sm.getObj();
                    List<MessageInfo.Messages.MList> sList = sm.getList();
                    for (int index = 0; index < sListSize; index++) {
                        if (!sList.get(index).getReadFlag()) {
                            hasNewEvent = true;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }

            // The outer break ends the scan as soon as any category has an unread entry, so later
            // categories are skipped.
            if (hasNewEvent) {
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_me_2;
    }

    /**
     * Starts the four server requests. Each reply arrives later through its own callback, so their
     * order here does not fix the order of results.
     */
    @Override
    protected void initData() {
        requestPersonalInfo();
        requestMessages();
        requestMedals();
        loadAttentionCount();
        // Draws the avatar from locally stored values right away; the profile branch of
        // handleResponse calls it again once fresh values are stored.
        loadAvatar();
    }

    @Override
    protected void initView() {

        // Registers each row's id for clicks; onClick switches on these same ids, so any new row
        // needs an entry in both places.
        setOnClickListener(new int[]{R.id.ll_medal_don});
        setOnClickListener(new int[]{R.id.ll_medal_guan});
        setOnClickListener(new int[]{R.id.ll_medal_setup});
        setOnClickListener(new int[]{R.id.ll_medal_top});
        setOnClickListener(new int[]{R.id.ll_medal_group});
        setOnClickListener(new int[]{R.id.ll_medal_about});
        setOnClickListener(new int[]{R.id.ll_medal_feedback});
        setOnClickListener(new int[]{R.id.ll_medal_update});
        setOnClickListener(new int[]{R.id.ll_medal_language});
        setOnClickListener(new int[]{R.id.ll_medal_befamily});

    }

    /**
     * Holds the result of the last language switch; the restart that follows a choice runs
     * whatever value it holds.
     */
    boolean languageChanged;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_medal_don:
                // The medal screen receives the raw medal JSON as its "json" extra, so it opens
                // only after requestMedals has succeeded once.
                if (!TextUtils.isEmpty(medalJson)) {
                    Intent intent = new Intent(getActivity(), YouMiMedalMyActivity.class);
                    intent.putExtra("json", medalJson);
                    startActivity(intent);
                }
                break;
            case R.id.ll_medal_guan:
                startActivity(YouMiAttentionActivity.class);
                break;
            case R.id.ll_medal_setup:

                startActivity(YouMiPersonalSettings.class);
                break;
            case R.id.ll_medal_top:


                startActivity(YouMiTopActivity.class);
                break;
            case R.id.ll_medal_group:

                startActivity(YouMiMyGroupActivity.class);
                break;
            case R.id.ll_medal_about:
                startActivity(YouMiAboutActivity.class);
                break;
            case R.id.ll_medal_feedback:

                startActivity(YouMiFeedbackActivity.class);
                break;

            case R.id.ll_medal_update:


                // Tapping update runs the version check.
                checkForUpdate();

                break;

            case R.id.ll_medal_language:
                showLanguageDialog();
                break;

            case R.id.ll_medal_befamily:
                openActivity(TargetSettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the language list; choosing any entry sets the locale, finishes every activity and
     * relaunches the splash screen.
     */
    private void showLanguageDialog() {
        // The position in this array is the case number in onSelect below, so a new language must
        // be added at the same index in both.
        String[] languages = {getString(R.string.youmi_me_set_lang_auto), getString(R.string.youmi_me_set_lang_ch), getString(R.string.youmi_me_set_lang_en), getString(R.string.youmi_me_set_lang_sp), getString(R.string.youmi_me_set_lang_ru), getString(R.string.youmi_me_set_lang_pt), getString(R.string.youmi_me_set_lang_fr), getString(R.string.youmi_me_set_lang_ja), getString(R.string.youmi_me_set_lang_de), getString(R.string.youmi_me_set_lang_it), getString(R.string.youmi_me_set_lang_ko), getString(R.string.youmi_me_set_lang_ar), getString(R.string.youmi_me_set_lang_tr), getString(R.string.youmi_mi_set_lang_vi), getString(R.string.youmi_mi_set_lang_th), getString(R.string.youmi_mi_set_lang_nl), getString(R.string.youmi_mi_set_lang_he), getString(R.string.youmi_mi_set_lang_id)};
        new XPopup.Builder(getActivity())
                .asCenterList(getString(R.string.youmi_me_lang), languages, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // Position 0 makes the app follow the system language instead of a
                                // fixed locale.
                                languageChanged = MultiLanguages.setSystemLanguage(getActivity());
                                break;
                            case 1:
                                // Locale.CHINA carries the country as well, while Locale.ENGLISH
                                // and the codes below set only the language.
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), Locale.CHINA);
                                break;
                            case 2:
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), Locale.ENGLISH);
                                break;
                            case 3:
                                Locale spanish = new Locale("es");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), spanish);
                                break;
                            case 4:
                                Locale russian = new Locale("ru");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), russian);
                                break;
                            case 5:
                                Locale portuguese = new Locale("pt");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), portuguese);
                                break;
                            case 6:
                                Locale french = new Locale("fr");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), french);
                                break;
                            case 7:
                                Locale japanese = new Locale("ja");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), japanese);
                                break;
                            case 8:
                                Locale german = new Locale("de");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), german);
                                break;
                            case 9:
                                Locale italian = new Locale("it");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), italian);
                                break;
                            case 10:
                                Locale korean = new Locale("ko");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), korean);
                                break;
                            case 11:
                                Locale arabic = new Locale("ar");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), arabic);
                                break;
                            case 12:
                                Locale turkish = new Locale("tr");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), turkish);
                                break;
                            case 13:
                                Locale vn_vi = new Locale("vi");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), vn_vi);
                                break;
                            case 14:
                                Locale th_th = new Locale("th");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), th_th);
                                break;
                            case 15:
                                Locale nl_nl = new Locale("nl");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), nl_nl);
                                break;
                            case 16:
                                Locale il_he = new Locale("he");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), il_he);
                                break;
                            case 17:
                                // "in" is the legacy ISO code that Java's Locale uses for
                                // Indonesian.
                                Locale id_in = new Locale("in");
                                languageChanged = MultiLanguages.setAppLanguage(getActivity(), id_in);
                                break;
                            default:
                                languageChanged = false;
                                break;
                        }

                        // The restart happens for every choice, even when languageChanged is
                        // false, so all open screens are rebuilt under the new locale.
                        ActivityStack.getInstance().finishAllActivities();
                        finish();
                        startActivity(new Intent(MyApplication.getInstance(), SplashActivity.class));

                    }
                }).show();

    }

    /**
     * Refetches messages or profile only when MineState marks them as changed, and always
     * refreshes the followed-user count.
     */
    @Override
    public void onResume() {
        super.onResume();
        MineState ms = MineState.getInstance();
        if (ms != null) {
            // Each flag is cleared before its request is sent, so a change marked while the
            // request is in flight triggers another fetch on the next resume.
            if (ms.getListChanged()) {
                ms.setListChanged(false);
                requestMessages();
            }

            if (ms.getDataChanged()) {
                ms.setDataChanged(false);
                requestPersonalInfo();
            }
        }
        loadAttentionCount();
    }

    /**
     * Returns whole years lived, subtracting one when this year's birthday has not yet come.
     */
    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        // A birthday later than the current moment throws IllegalArgumentException, which
        // loadAvatar catches.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Example: the years differ by 30 and the months are equal; if today is day 10 and the
        // birthday is day 15, age drops to 29, and on day 15 or later it stays 30.
        int age = yearNow - yearBirth;
        // If the current month is earlier than the birth month, the decrement happens regardless
        // of the day.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Whatever message arrives is passed to MyApplication.startDownload; showConfirmDialog hands
     * this fragment on as the listener for that callback.
     */
    @Override
    public void onLog(String msg) {
        MyApplication.getInstance().startDownload(msg);
    }

    /**
     * Counts the entries in the result list and shows that number; if the body does not report
     * success, the text is left unchanged.
     */
    private void updateAttentionCount(Response<String> response) {
        SearchUsersResponse searchUsersResponse = JSON.parseObject(response.body(), SearchUsersResponse.class);

        if (searchUsersResponse.success()) {
            int guanzhuNum=searchUsersResponse.result.size();
            // Appending "" turns the int into text, because setText with a bare int would look it
            // up as a string resource id.
            guanzhu_z.setText(guanzhuNum+"");
        }

    }

    /**
     * Cancel only dismisses the dialog; OK passes the message and the listener to
     * DeviceCommandUtils.sendToDevice.
     */
    public void showConfirmDialog(final String msg, LogListener listener) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.youmi_me_ver_title))
                .setNegativeButton(getString(R.string.cancel), new
                        DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(getString(R.string.ok), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DeviceCommandUtils.sendToDevice(listener, msg);
                            }
                        }).create().show();
    }

    private void logResponse(String tag, Response<String> response) {
        if (response.getException() != null) {
            response.getException().toString();
        } else if (response.body() != null) {
            String body = response.body();
        }
    }

    /**
     * Shared success path for the three requests: mode 1 is the profile, 2 the messages, 3 the
     * medals. Nothing runs unless HttpRespond accepts the body.
     */
    private void handleResponse(Response<String> response, int mode) {
        String json = response.body();
        LogUtils.e(" onSuccess " + 111 + " " + Thread.currentThread() + " " + response.body());
        if (HttpRespond.onSuccess(response.body())) {
            // The body is parsed as JsonBody.Body, whose result is turned back into text and
            // parsed again into each mode's own type.
            JsonBody.Body body = JSON.parseObject(json, JsonBody.Body.class);
            // This is the first point where jsonBody is set, which is what allows
            // updateMessageRedDot to run.
            jsonBody = JsonBody.getInstance();
            if (mode == 1) {
                PersonalInfo personalInfo = JSON.parseObject(body.getResult().toString(), PersonalInfo.class);
                // Stores birthday, id, avatar URL, nickname, sex, height and weight, so that
                // loadAvatar and other screens can read them later without a request.
                PreferenceStore.getInstance().put(PrefKeys.BIRTHDAY, personalInfo.getBirthday());
                PreferenceStore.getInstance().put(PrefKeys.USER_ID, Integer.valueOf(personalInfo.getId()));
                PreferenceStore.getInstance().put(PrefKeys.AVATAR_URL, personalInfo.getImageUrl());
                PreferenceStore.getInstance().put(PrefKeys.NICKNAME, personalInfo.getNickname());
                PreferenceStore.getInstance().put(PrefKeys.SEX, Integer.valueOf(personalInfo.getSex()));
                PreferenceStore.getInstance().put(PrefKeys.STATURE, Integer.valueOf(personalInfo.getStature()));
                PreferenceStore.getInstance().put(PrefKeys.WEIGHT, Integer.valueOf(personalInfo.getWeight()));

                jsonBody.getBody().setPersonalInfo(personalInfo);

                // Fills the nickname and "ID:" labels; these views are looked up here by id
                // instead of through @BindView.
                TextView idTv = (TextView) findViewById(R.id.name);
                idTv.setText(personalInfo.getNickname());

                TextView idTv2 = (TextView) findViewById(R.id.account);
                idTv2.setText("ID:" + personalInfo.getId());

                if (!TextUtils.isEmpty(personalInfo.getImageUrl())) {
                    PreferenceStore.getInstance().put(PrefKeys.AVATAR_URL, personalInfo.getImageUrl());
                }

                if (TextUtils.isEmpty(personalInfo.getImageUrl())) {
                    int sex = (int) PreferenceStore.getInstance().get(PrefKeys.SEX, 0);
                }
                // Redraws the avatar now that a fresh birthday and sex have been stored.
                loadAvatar();
                // Posts a sticky event with this code once the profile is stored.
                com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(19101));
            } else if (mode == 2) {
                // Stores the messages on the shared body before the unread scan, which reads them
                // back from jsonBody.
                MessageInfo messageInfo = JSON.parseObject(body.getResult().toString(), MessageInfo.class);
                jsonBody.getBody().setMessageInfo(messageInfo);
                updateMessageRedDot();

            }else if (mode == 3){
                if (HttpRespond.onSuccess(response.body())) {
                    // Medals are parsed from the whole response text, not from body.getResult() as
                    // in the other two modes.
                    MedalInfo medalInfo = JSON.parseObject(json, MedalInfo.class);
                    // Saving the raw text is what lets the medal row open the medal screen.
                    medalJson = json;
                    List<Integer> indexList = new ArrayList<>();
                    if (medalInfo != null) {
                        List<MedalInfo.ResultBean> medalList = medalInfo.getResult();
                        // Collects the positions of acquired medals in list order.
                        for (int i = 0; i < medalList.size(); i++) {
                            if (medalList.get(i).isAcquireFlag()) {
                                if (indexList.contains(i)) {

                                } else {
                                    indexList.add(i);
                                }
                            }
                        }
                    }

                    // Example: acquire flags false, true, true give the positions 1 and 2, so
                    // my_imageview1 shows medalIcons[1]. With no acquired medal the image is left
                    // unchanged. The first position must be below 12, the length of medalIcons.
                    if (indexList.size() > 0) {
                        my_imageview1.setImageResource(medalIcons[indexList.get(0)]);
                    }
                }
            }



        }
    }
    /**
     * Shows the icon of the first acquired medal, chosen in the mode 3 branch of handleResponse.
     */
    @BindView(R.id.my_imageview1)
    ScaleImageView my_imageview1;
    @BindView(R.id.my_imageview2)
    ScaleImageView my_imageview2;
}
