/*
 * Lets page JavaScript in a WebView call into the app through @JavascriptInterface methods. Page
 * requests become device measurements, step and sleep syncs, or page navigation, and results go
 * back through callJs, which runs pushApp.<name>.callback('<data>') on the WebView's thread. When
 * DeviceStateHelper.isMSeries() is true, device work goes through the hosting H5ViewActivity's
 * service binder; otherwise most requests post an EventBus message or read a pedometer SDK or the
 * disk cache. Sleep sync walks the shared weekDays list from its last index down to zero, paging
 * and uploading one day before starting the next. Closing from an H5ViewActivity first clears the
 * stored continuous heart-rate flag and then finishes with a result code.
 */
package com.pelrovik.keepfit.module.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import b.g.a.a.n;
import b.g.a.c.f;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.service.callback.ProgressCallback;
import com.pelrovik.keepfit.device.service.callback.RangeCallback;
import com.pelrovik.keepfit.device.service.callback.SleepCallback;
import com.pelrovik.keepfit.device.service.callback.StateCallback;
import com.pelrovik.keepfit.device.service.callback.StepCallback;
import com.pelrovik.keepfit.device.service.callback.SummaryCallback;
import com.pelrovik.keepfit.entity.BloodOxygenInfo;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.MyStepInfo;
import com.pelrovik.keepfit.entity.SleepInfo;
import com.pelrovik.keepfit.entity.SleepInfoNew;
import com.pelrovik.keepfit.entity.WebUseStepInfo;
import com.pelrovik.keepfit.h5.H5Activity;
import com.pelrovik.keepfit.h5.H5ViewActivity;
import com.pelrovik.keepfit.mine.TargetSettingActivity;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.clj.fastble.data.BleDevice;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.lzy.okgo.model.Response;
import com.yc.pedometer.sdk.q;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * H5 监听类
 */
public class JavascriptBridge {

    private final Activity activity;
    private final WebView webView;
    /**
     * Stays null unless the host is an H5ViewActivity; the binder-based device paths check it
     * before touching the service binder.
     */
    private H5ViewActivity h5Activity;

    /**
     * Keeps the activity and the WebView that results are evaluated in, and casts the host only
     * when it really is an H5ViewActivity.
     */
    public JavascriptBridge(Activity context, WebView webView) {
        this.activity = context;
        this.webView = webView;
        if (activity instanceof H5ViewActivity) {
            h5Activity = (H5ViewActivity) activity;
        }

        LogUtils.e("JavascriptObject ", " instanceof " + (activity instanceof H5ViewActivity));
    }

    /**
     * The page argument is only logged. On M series this starts a measurement with mode 1, type 2
     * and data 0, and the "high,low" reply arrives in startMeasure's case 2; other devices get an
     * EventBus message with their own event code.
     */
    @JavascriptInterface
    public void bloodPressureSingle(String number) {
        LogUtils.e("JavascriptObject ", " bloodPressureSingle " + number);

        if (DeviceStateHelper.isMSeries()) {
            startMeasure("bloodPressureSingle", 1, 2, 0);
        } else {
            EventBusHelper.post(new EventMessage(10050));
        }
    }

    /**
     * An H5ViewActivity is not finished here directly: closeContinuousMeasure clears the
     * heart-rate flag and then finishes with RESULT_CLOSE_H5. Any other host finishes without
     * setting a result.
     */
    @JavascriptInterface
    public void closePage() {
        LogUtils.e("JavascriptObject ", " closePage 1 ");
        if(null != activity) {
            if(activity instanceof H5ViewActivity) {
                LogUtils.e("JavascriptObject ", " 关闭 H5ViewActivity");

                // 准备关闭持续测量
                closeContinuousMeasure();

            } else {
                activity.finish();
            }
        }
    }

    @JavascriptInterface
    public void ecgSingle(String ecgSingle) {
        LogUtils.e("JavascriptObject ", " ecgSingle " + ecgSingle);
    }

    /**
     * Each progress value reported by startHeartRate is pushed to the page's heartRateContinuation
     * callback as a string.
     */
    @JavascriptInterface
    public void heartRateContinuation(String contiune) {
        LogUtils.e("JavascriptObject ", " heartRateContinuation " + contiune);

        if (DeviceStateHelper.isMSeries()) {
            if (h5Activity != null && getBleDevice(h5Activity) != null) {
                h5Activity.getServiceBinder().startHeartRate(getBleDevice(h5Activity),
                        true, new ProgressCallback() {
                            @Override
                            public void onProgress(int value) {
                                callJs("heartRateContinuation", "" + value);
                            }
                        });
            }
        } else {
            EventBusHelper.post(new EventMessage(10053));
        }

        // 开始持续测量
        SPUtils.getInstance().put(PrefKeys.HEART_RATE_CONTINUOUS, true);
    }

    @JavascriptInterface
    public void heartRateSetUp(String heartRateSetUp) {
        LogUtils.e("JavascriptObject ", " heartRateSetUp " + heartRateSetUp);
    }

    @JavascriptInterface
    public void heartRateSingle(String single) {
        LogUtils.e("JavascriptObject ", " heartRateSingle " + single);

        if (DeviceStateHelper.isMSeries()) {
            startMeasure("heartRateSingle", 1, 1, 0);
        } else {
            EventBusHelper.post(new EventMessage(10052));
        }
    }

    /**
     * Only the "setTarget" code is handled, and only inside an H5ViewActivity. The activity start
     * is posted to the WebView because interface methods are not called on the UI thread.
     */
    @JavascriptInterface
    public void openNavigator(final String pageCode) {
        LogUtils.e("JavascriptObject ", " openNavigator " + pageCode);

        if (TextUtils.equals("setTarget", pageCode) && h5Activity != null) {
            webView.post(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(h5Activity, TargetSettingActivity.class);
                    h5Activity.startActivity(intent);
                }
            });
        }
    }

    @JavascriptInterface
    public void openPage(String url) {
        LogUtils.e("JavascriptObject ", " openPage " + url);

        if (activity.isDestroyed()) {
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("http")) {
                openH5Page(url);
            }
        }
    }

    @JavascriptInterface
    public void roomTemperatureSingle(String temperature ) {
        LogUtils.e("JavascriptObject ", " roomTemperatureSingle " + temperature );
    }

    /**
     * There is no isMSeries check here, unlike the other measurements. startMeasure with type 3
     * reports through case 3, and case 1 skips its heart-rate push for this function name.
     */
    @JavascriptInterface
    public void spoSingle(String single) {
        LogUtils.e("JavascriptObject ", " spoSingle " + single);
        startMeasure("spoSingle", 1, 3, 0);
    }

    /**
     * On M series this only logs; other devices post an event code.
     */
    @JavascriptInterface
    public void temperatureSingle(String temperature) {
        LogUtils.e("JavascriptObject ", " temperatureSingle " + temperature);
        if (DeviceStateHelper.isMSeries()) {
            LogUtils.e("【IM】M系列测体温=============");
        } else {
            EventBusHelper.post(new EventMessage(10056));
        }
    }

    /**
     * M series reads sleep from the device through syncSleepData. Otherwise the SleepInfo
     * parcelable last cached under SLEEP_INFO is serialized and sent at once.
     */
    @JavascriptInterface
    public void todaySleep(String time) {
        LogUtils.e("JavascriptObject ", " todaySleep " + time);

        if (DeviceStateHelper.isMSeries()) {
            syncSleepData();
        } else {
            SleepInfo sleep = CacheDiskUtils.getInstance().getParcelable(PrefKeys.SLEEP_INFO, SleepInfo.CREATOR);
            LogUtils.e(sleep);
            callJs("todaySleep", JSON.toJSONString(sleep));
        }
    }

    /**
     * Expects text like "yyyy-MM-dd HH". SimpleDateFormat.parse reads the date prefix, and the
     * second space-separated token is the hour, so a trailing "14" gives hour 14. Bad input throws
     * and is only logged, leaving the page without a callback.
     */
    @JavascriptInterface
    public void todaySteps(String time) {
        LogUtils.e("JavascriptObject ", " todaySteps " + time);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // 上一步的时间减去现在日期的时间的差
            Calendar queryData = Calendar.getInstance();
            queryData.setTime(sdf.parse(time));
            // Calendar numbers Sunday as 1 and Saturday as 7; this remaps to Monday 1 through
            // Sunday 7. Sunday 1 becomes 7, and Wednesday 4 becomes 3.
            int targetDay = queryData.get(Calendar.DAY_OF_WEEK);
            if (targetDay == 1) {
                targetDay = 7;
            } else {
                targetDay = targetDay - 1;
            }
            Calendar curDate = Calendar.getInstance();
            int curDay = curDate.get(Calendar.DAY_OF_WEEK);
            if (curDay == 1) {
                curDay = 7;
            } else {
                curDay = curDay - 1;
            }

            // Counts days back from today within the week. Today Friday (5) and a target of
            // Tuesday (2) gives 3.
            int day = curDay - targetDay;
            int hour = Integer.parseInt(time.split(" ")[1]);

            // A Sunday's week number is lowered by one so it groups with the Monday before it,
            // matching the Monday-to-Sunday numbering above. A target in another week returns with
            // no reply.
            int i = queryData.get(Calendar.WEEK_OF_YEAR);
            if (targetDay == 7) {
                i = i-1;
            }
            int j = curDate.get(Calendar.WEEK_OF_YEAR);
            if (curDay == 7) {
                j = j - 1;
            }
            if (i != j) {
                return;
            }

            LogUtils.e("请求步数:" + "day" + day + ",hour" + hour);
            syncSteps(day, hour);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("JavascriptObject ", " todaySteps" + "解析时间错误");
        }
    }

    /**
     * The result code lets the activity that opened this page see that the H5 page was closed from
     * script.
     */
    private void finishWithResult() {
        activity.setResult(PrefKeys.RESULT_CLOSE_H5);
        activity.finish();
    }

    /**
     * Points the shared SleepInfoNew at today and fills weekDays from it. It then starts at the
     * last index with sync true, so only the first day processed can push to the page.
     */
    private void syncSleepData() {
        if (h5Activity == null) {
            return;
        }
        Calendar calstart = Calendar.getInstance();
        int year = calstart.get(Calendar.YEAR);// 年
        int month = calstart.get(Calendar.MONTH) + 1;// 获取月份，0表示1月份
        int day = calstart.get(Calendar.DAY_OF_MONTH);// 获取当前天数
        final SleepInfoNew sleepInfoManager = SleepInfoNew.instance();
        sleepInfoManager.setTime(year, month, day);

        weekDays = sleepInfoManager.weekDayBeforThisDay();
        h5Activity.showLoading("正在同步睡眠数据...");

        syncSleepDays(sleepInfoManager, weekDays.size() - 1, true);
    }

    /**
     * Shared by syncSleepDays and uploadSleepData's callback across the whole recursion; each
     * syncSleepData call replaces it.
     */
    private List<Integer> weekDays;

    /**
     * Handles one day per call, counting index down until it is below zero. The manager keeps its
     * current year and month, and takes the day of month from weekDays.
     */
    private void syncSleepDays(final SleepInfoNew sleepInfoManager, final int index,
                               final boolean sync) {
        if (index >= 0) {
            sleepInfoManager.setTime(sleepInfoManager.getYear(), sleepInfoManager.getMonth(),
                    weekDays.get(index));
            h5Activity.getServiceBinder().requestSleepQuality(getBleDevice(h5Activity), sleepInfoManager.getShortYear()
                    , sleepInfoManager.getMonth(), sleepInfoManager.getDay(),
                    new RangeCallback() {
                        @Override
                        public void onRange(int pageCount, int stype_measurement) {
                            // A day is skipped when the range reports type 1 and "sleep_data"+key
                            // is 1, a mark uploadSleepData sets after an accepted upload.
                            // Otherwise the day's data is reset to an empty list and paging starts
                            // at page 0.
                            if (stype_measurement == 1 && SPUtils.getInstance()
                                    .getInt("sleep_data" + sleepInfoManager.getKey()) == 1) {
                                if (sync) {
                                    pushTodaySleep("false");
                                }
                                syncSleepDays(sleepInfoManager, index - 1, false);
                            } else {
                                ArrayList<SleepInfoNew.Bean> beans = new ArrayList<>();
                                sleepInfoManager.setData(sleepInfoManager.getKey(), beans);
                                fetchSleepPage(sleepInfoManager, 0, pageCount, index, sync);
                            }
                        }

                        @Override
                        public void onStart() {
                            if (sync) {
                                pushTodaySleep("false");
                            }
                            sleepInfoManager.updateMonthAndYear(weekDays.get(index));
                            syncSleepDays(sleepInfoManager, index - 1, false);
                        }
                    });
        } else {
            LogUtils.e("睡眠数据同步:" + "全部同步完成");
        }
    }


    /**
     *测量心率，血压，血氧
     */
    private void startMeasure(final String functionName, int continuous, int number, int data) {

        // Does nothing without a bound binder and device. The callback's type, not functionName,
        // decides which value is cached and pushed.
        if (h5Activity != null && getBleDevice(h5Activity) != null) {
            h5Activity.getServiceBinder().startMeasurement(getBleDevice(h5Activity),
                    continuous, number, data, new StepCallback() {
                        @Override
                        public void onSteps(int stype_measurement, final int value, int other) {
                            switch (stype_measurement) {
                                case 1:
                                    if (!functionName.equals("spoSingle")) {
                                        callJs(functionName, "" + value);
                                    }

                                    // Each reading is cached to disk with the current time,
                                    // replacing the previous one under the same key.
                                    HeartRateInfo heartRateInfo = new HeartRateInfo();
                                    heartRateInfo.rate = value;
                                    heartRateInfo.time = System.currentTimeMillis();
                                    CacheDiskUtils.getInstance().put(PrefKeys.HEART_RATE_INFO, heartRateInfo);
                                    break;
                                case 2:
                                    // Gives the "high,low" order, for example other 120 and value
                                    // 80 sends "120,80". callJs drops bloodPressureSingle data
                                    // that has no comma.
                                    callJs("bloodPressureSingle", other + "," + value);
                                    BloodPressureInfo info = new BloodPressureInfo();
                                    LogUtils.e(info);
                                    info.highPressure = other;
                                    info.lowPressure = value;
                                    info.time = System.currentTimeMillis();
                                    CacheDiskUtils.getInstance().put(PrefKeys.BLOOD_PRESSURE_INFO, info);
                                    break;
                                case 3:
                                    callJs("spoSingle", "" + value);
                                    BloodOxygenInfo oxygenInfo = new BloodOxygenInfo();
                                    oxygenInfo.saturation = value;
                                    oxygenInfo.time = System.currentTimeMillis();
                                    CacheDiskUtils.getInstance().put(PrefKeys.BLOOD_OXYGEN_INFO, oxygenInfo);
                                    break;
                                default:
                                    LogUtils.e("JavascriptObject  未知类型 stype_measurement="
                                            + stype_measurement);
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * 开启H5 子页面
     */
    private void openH5Page(final String url){
        // The activity start is posted to the UI thread, and the URL is handed to H5Activity under
        // the H5_URL key.
        webView.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(PrefKeys.H5_URL, url);
                Intent intent = new Intent();
                intent.setClass(activity, H5Activity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });


    }

    /**
     * Returns null until the service binder is available, so callers treat null as "no device
     * yet".
     */
    private BleDevice getBleDevice(H5ViewActivity h5Activity) {
        if (h5Activity.getServiceBinder() == null) {
            return null;
        }

        return h5Activity.getServiceBinder().getDevice();
    }

    /**
     * Runs after every evaluated callback, and only closes the dialog of an H5ViewActivity that is
     * not finishing.
     */
    private void dismissLoadingIfShowing() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof H5ViewActivity) {
                    if (!activity.isFinishing() && ((H5ViewActivity) activity).isLoadingShowing()) {
                        ((H5ViewActivity) activity).dismissLoadingDialog();
                    }
                }
            }
        });
    }
    /********************************************************************************
     * ------------------------- 步数解析推送 ------------------------------------------------------
     ********************************************************************************
     */

    /**
     * 获取今日步数
     */
    private void syncSteps(final int day, final int r) {
        // M series builds an empty accumulator (hour list plus totals) that each hourly callback
        // fills; r is the hour taken from todaySteps.
        if (DeviceStateHelper.isMSeries()) {
            int weekDay = DateUtils.getDayOfWeek()+1;

            final WebUseStepInfo stepInfo = new WebUseStepInfo();
            WebUseStepInfo.ResultBean result = new WebUseStepInfo.ResultBean();
            final List<MyStepInfo> infos = new ArrayList<>();
            final List<Integer> list = new ArrayList<>();
            WebUseStepInfo.ResultBean.ResultObjBean obj = new WebUseStepInfo.ResultBean.ResultObjBean();

            result.setList(list);
            result.setObj(obj);
            stepInfo.setResult(result);
            syncStepsHourly(infos, stepInfo, day, r, weekDay);
        } else {
            final WebUseStepInfo stepInfo = new WebUseStepInfo();
            WebUseStepInfo.ResultBean result = new WebUseStepInfo.ResultBean();
            final List<Integer> list = new ArrayList<>();
            final WebUseStepInfo.ResultBean.ResultObjBean obj =
                    new WebUseStepInfo.ResultBean.ResultObjBean();

            // Other devices read a summary from the pedometer SDK and reply at once, with no
            // upload.
            n summary =
                    DeviceStateHelper.getPedometerSdkFor(activity).b(f.a(0));
            // Values are formatted to two decimals with Locale.US so the decimal point stays '.'
            // for Double.parseDouble; 3.14159 becomes 3.14.
            obj.setBurnCalorie(Double.parseDouble(String.format(Locale.US, "%.2f", summary.b)));
            obj.setDistance(Double.parseDouble(String.format(Locale.US, "%.2f", summary.c)));
            obj.setStepNum(summary.a);
            int target = SPUtils.getInstance().getInt(PrefKeys.STEP_TARGET, 0);
            // Percent is zero when no target is stored or there are no steps, which avoids
            // dividing by zero. Otherwise it is rounded to an integer and capped, so 9000 steps
            // against 6000 gives 150, stored as 100.
            if (target == 0 || summary .a == 0) {
                obj.setPercent(0);
            } else {
                obj.setPercent(Math.min(Integer.parseInt(NumberUtils.format((summary.a / (float) target) * 100, 0)
                        ), 100));
            }


            result.setList(list);
            result.setObj(obj);
            stepInfo.setResult(result);

            callJs("todaySteps", "" + JSON.toJSON(stepInfo));
        }
    }

    /**
     * Each onSummary call appends one MyStepInfo and one hourly step entry, adds to the running
     * totals in sportInfo, then uploads the whole list collected so far.
     */
    private void syncStepsHourly(final List<MyStepInfo> info, final WebUseStepInfo sportInfo,
                                 final int day, final int r, final int dayOfWeek) {
        if (h5Activity != null) {
            h5Activity.getServiceBinder().requestHourlySport(getBleDevice(h5Activity), day, r, new SummaryCallback() {

                @Override
                public void onSummary(int stype_measurement, int groupId, int mks, int cm,
                                      double cals) {
                    MyStepInfo stepInfo = new MyStepInfo();
                    stepInfo.burnCalorie = cals / 1.0;
                    // The reported value is divided by 1000, and dayHour is one-based, so group 0
                    // becomes hour 1.
                    stepInfo.distance = cm / 1000.0;
                    stepInfo.stepNum = mks;
                    stepInfo.dateString = DateUtils.getDateString(0);
                    stepInfo.dayHour = groupId + 1;

                    info.add(stepInfo);

                    WebUseStepInfo.ResultBean result = sportInfo.getResult();
                    List<Integer> list = result.getList();
                    WebUseStepInfo.ResultBean.ResultObjBean obj = result.getObj();
                    list.add(mks);
                    double burnCalorie = obj.getBurnCalorie();
                    double distance = obj.getDistance();
                    int stepNum = obj.getStepNum();
                    distance += stepInfo.distance;
                    stepNum += mks;

                    // H5 重新设置对象
                    obj.setStepNum(stepNum);
                    // The totals are reset twice: first the raw sum, then a rounded copy.
                    // DecimalFormat with US symbols keeps '.' for parsing back, so 1.2345 becomes
                    // 1.23.
                    obj.setDistance(distance);
                    DecimalFormat dd = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                    obj.setDistance(Double.parseDouble(dd.format(distance)));
                    obj.setBurnCalorie(Double.parseDouble(dd.format(burnCalorie + stepInfo.burnCalorie)));
                    LogUtils.e("【IM】 第 " + r + " 次 sportInfo >>>  步数 " + stepNum
                            + "\n 距离 " +obj.getDistance() + "\n 热量 " + obj.getBurnCalorie());
                    LogUtils.e("【IM】sportInfo >>>  sportInfo " + JSON.toJSON(sportInfo));


                    // Steps above the target give 100, so with no target stored any positive count
                    // shows 100. Otherwise integer division truncates: 4599×100/6000 is 76. With
                    // both zero, percent is left as it was.
                    int targetStep = SPUtils.getInstance().getInt(PrefKeys.STEP_TARGET, 0);
                    if(stepNum > targetStep) {
                        obj.setPercent(100);
                    } else if(targetStep != 0){
                        obj.setPercent((stepNum * 100) / targetStep);
                    }

                    // Only non-zero values are stored, each with today's date under a companion
                    // key so readers can tell stale totals.
                    if (stepNum != 0) {
                        SPUtils.getInstance().put(PrefKeys.STEP_COUNT,
                                stepNum);
                        SPUtils.getInstance().put(PrefKeys.STEP_COUNT_DATE, DateUtils.getToday());
                    }
                    if (obj.getDistance() != 0) {
                        SPUtils.getInstance().put(PrefKeys.DISTANCE, obj.getDistance() + "");
                        SPUtils.getInstance().put(PrefKeys.DISTANCE_DATE, DateUtils.getToday());
                    }
                    if (obj.getBurnCalorie() != 0) {
                        SPUtils.getInstance().put(PrefKeys.CALORIE,
                                dd.format(obj.getBurnCalorie() / (float) 1));
                        SPUtils.getInstance().put(PrefKeys.CALORIE_DATE, DateUtils.getToday());
                    }
                    if (obj.getPercent() != 0) {
                        SPUtils.getInstance().put(PrefKeys.STEP_PERCENT, obj.getPercent());
                        SPUtils.getInstance().put(PrefKeys.STEP_PERCENT_DATE, DateUtils.getToday());
                    }

                    LogUtils.e("【IM】sportInfo >>>  sportInfo " + JSON.toJSON(sportInfo));
                    uploadSteps(info, "todaySteps", sportInfo);
                }

                @Override
                public void onStart() {
                    LogUtils.e("【IM】sportInfo >>>  onFail ");
                }
            });
        }
    }

    /**
     * 走我们的上传接口上传
     */
    private void uploadSteps(final List<MyStepInfo> rqDatas, final String functionName,
                             final WebUseStepInfo sportInfo) {
        // Posts every MyStepInfo gathered so far as JSON. Only a successful response pushes the
        // cumulative sportInfo to the page; errors are just logged.
        List<Integer> stepInfos = sportInfo.getResult().getList();

        OkGo.<String>post(ApiUrls.UPLOAD_STEPS).tag(this).upJson(JSON.toJSONString(rqDatas)).converter(new StringConvert()).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                LogUtils.e(ApiUrls.UPLOAD_STEPS + "response \n" +
                        response.body());
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("返回H5:" + JSON.toJSON(sportInfo));
                callJs(functionName, "" + JSON.toJSON(sportInfo));
            }
        });
    }
    /**
     * Sends the literal text "false" as todaySleep data when the first processed day needs no new
     * upload.
     */
    private void pushTodaySleep(final String hasMore) {
        h5Activity.dismissLoadingDialog();
        h5Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJs("todaySleep", hasMore);
            }
        });
    }

    /**
     * Requests one page of a day's sleep. When the reply's index equals pageCount − 1 the day is
     * uploaded; otherwise the next index is requested. With pageCount 3 that is pages 0, 1 and 2,
     * then the upload.
     */
    private void fetchSleepPage(final SleepInfoNew sleepInfoManager, final int page,
                                final int pageCount,
                                final int index, final boolean sync) {
        LogUtils.e("【IM】测量的时间为：年:"+sleepInfoManager.getYear()+",月:"
                +sleepInfoManager.getMonth()+",日:"+sleepInfoManager.getDay());
        final String keyString = sleepInfoManager.getKey();
        if (h5Activity != null) {
            h5Activity.getServiceBinder().syncSleep(getBleDevice(h5Activity)
                    , sleepInfoManager.getShortYear(),
                    sleepInfoManager.getMonth(), sleepInfoManager.getDay(),
                    page, new SleepCallback() {
                        @Override
                        public void onSleep(int sleepIndex, List<SleepInfoNew.Bean> beans) {
                            if (pageCount - 1 == sleepIndex) {
                                LogUtils.e("睡眠数据同步:" + "本次睡眠数据读取完成");
                                // 上传
                                uploadSleepData(sleepInfoManager, index, sync);
                            } else {
                                fetchSleepPage(sleepInfoManager, sleepIndex + 1, pageCount, index,
                                        sync);
                            }
                        }
                    });
        }
    }
    /**
     * Sums bean durations for the stored text: 450 minutes gives "7小时30分钟". The next day is
     * requested from onSuccess whether or not HttpRespond accepts the body.
     */
    private void uploadSleepData(final SleepInfoNew sleepInfoManager, final int index,
                                 final boolean sync) {
        final List<SleepInfoNew.Bean> beans =
                sleepInfoManager.getData(sleepInfoManager.getKey());
        int totalMinutes = 0;
        for (SleepInfoNew.Bean bean : beans) {
            totalMinutes += bean.getDurationMinute();
        }

        LogUtils.e("【IM】updateInfos===" + JSON.toJSONString(beans));
        final String key = sleepInfoManager.getKey();
        final int minutes = totalMinutes;

        OkGo.<String>post(ApiUrls.UPLOAD_SLEEP).tag(this).upJson(JSON.toJSONString(beans)).converter(new StringConvert()).execute(new LoadingCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                h5Activity.hideLoading();
                h5Activity.dismissLoadingDialog();
                if (HttpRespond.onSuccess(response.body())) {
                    if (sync) {
                        callJs("todaySleep", JSON.toJSONString(beans));
                    }
                    // This mark makes syncSleepDays skip the day on later syncs.
                    SPUtils.getInstance().put("sleep_data"
                            + key, 1);
                    String value = (minutes / 60) + "小时" + (minutes % 60) + "分钟";
                    SPUtils.getInstance().put("sleep_data_value"
                            + key, value);
                }
                sleepInfoManager.updateMonthAndYear(weekDays.get(index));
                syncSleepDays(sleepInfoManager, index - 1, false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     *关闭持续测量
     */
    private void closeContinuousMeasure() {
        // The flag written by heartRateContinuation decides whether a stop request is sent before
        // finishing.
        boolean isLoop =  SPUtils.getInstance().getBoolean(PrefKeys.HEART_RATE_CONTINUOUS, false);

        if(isLoop) {
            String log =  "JavascriptObject  开始关闭持续测量 ";
            LogUtils.e(log);
            if (DeviceStateHelper.isMSeries()) {
                // The flag is cleared right away, without waiting for the callback, and the page
                // then finishes either way.
                h5Activity.getServiceBinder().startMeasure(getBleDevice(h5Activity), new StateCallback() {
                    @Override
                    public void onStart() {
                        LogUtils.e("JavascriptObject  关闭持续测量失败");
                    }

                    @Override
                    public void onStop() {
                        LogUtils.e("JavascriptObject  已关闭持续测量");
                    }
                });
                SPUtils.getInstance().put(PrefKeys.HEART_RATE_CONTINUOUS, false);
            } else {
                q.a(activity).i(3);
                // 关闭持续测量
                 SPUtils.getInstance().put(PrefKeys.HEART_RATE_CONTINUOUS, false);
            }

            finishWithResult();
        } else {
            finishWithResult();
        }
    }

    /**
     * native调用js脚本回调
     **/
    public synchronized void callJs(final String functionName, final String functionData) {
        // Nothing is posted once the host is destroyed.
        if (activity.isDestroyed()) {
            return;
        }

        // 防脏数据
        if (functionName.equals("bloodPressureSingle")) {
            // Blood-pressure data must hold the "high,low" comma pair; anything else is dropped.
            if (functionData.indexOf(",") == -1) {
                return;
            }
        }

        // 转义后放入js单引号字符串
        final String jsData = functionData == null ? null : functionData.replace("\\", "\\\\")
                .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");

        // jsData was escaped backslash first, so escapes added for quotes and line breaks are not
        // doubled. It's becomes it\'s, keeping the data inside one single-quoted JS string. The
        // post is needed because evaluateJavascript must run on the WebView's thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

                // For functionName "spoSingle" and data "98" this evaluates
                // javascript:pushApp.spoSingle.callback('98').
                webView.evaluateJavascript("javascript:pushApp." + functionName + ".callback('" +
                        jsData + "')", new ValueCallback<String>() {
                    // The script's return value is only logged; any loading dialog is then closed.
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("JavascriptObject ", " functionName " + functionName + " " +
                                "functionData " + functionData + " --- value --- " + value);

                        dismissLoadingIfShowing();

                    }
                });
            }
        });


    }
}
