/*
 * Shows the summary of a finished workout from the extras VolleyBallActivity puts on its end
 * intent: the elapsed time text, calorie text, average heart rate text and seconds count. Tapping
 * volletballResultTv posts one JSON record to ApiUrls.SAVE_SPORT_RECORD with the saved access
 * token as a header. When HttpRespond.onSuccess accepts the response, this screen finishes and
 * posts event 10025, which makes VolleyBallActivity finish if it is still open.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyBallResultActivity extends MyActivity {

    @BindView(R.id.volletball_result_time)
    TextView volletballResultTime;
    @BindView(R.id.volletball_ca)
    TextView volletballCa;
    @BindView(R.id.sport_hear_value)
    TextView sportHearValue;
    @BindView(R.id.sport_health_js1)
    ConstraintLayout container;
    @BindView(R.id.volletball_result_top)
    TitleBar volletballResultTop;
    @BindView(R.id.volletball_result_tv)
    TextView volletballResultTv;

    private String sportType;
    private String timeInfo;
    /**
     * Elapsed seconds from the "count" extra; sent as duration and used for the distance of code
     * 4.
     */
    private int count;

    private String calories;
    private String heartRate;
    public String basketballName;//篮球
    public String footballName; //足球
    public String tennisName;   //网球
    public String climbingName; //登山
    public String yogaName; //瑜伽
    public String treadmillName;//跑步机

    /**
     * Maps sport names to the type codes 4 to 9. The constructor keys the literal names and
     * loadSportNames adds the localized names with the same codes, so either form finds a code;
     * walk, run and cycling names are read but never added.
     */
    private final Map<String, Integer> sportTypeCodes=new HashMap<>();

    public void loadSportNames() {
        String walkName = getString(R.string.walk);//健步
        String runName = getString(R.string.run);//跑步
        String cyclingName = getString(R.string.cycling);//骑行
        treadmillName = getString(R.string.treadmill);//跑步机
        basketballName = getString(R.string.basketball);//篮球
        footballName = getString(R.string.football);//足球
        tennisName = getString(R.string.tennis);//网球
        climbingName = getString(R.string.climbing);//登山
        yogaName = getString(R.string.yoga);//瑜伽
        sportTypeCodes.put(treadmillName, 4);
        sportTypeCodes.put(basketballName, 5);
        sportTypeCodes.put(footballName, 6);
        sportTypeCodes.put(tennisName, 7);
        sportTypeCodes.put(climbingName, 8);
        sportTypeCodes.put(yogaName, 9);
    }

    public VolleyBallResultActivity() {
        sportTypeCodes.put("跑步机",4);
        sportTypeCodes.put("篮球",5);
        sportTypeCodes.put("足球",6);
        sportTypeCodes.put("网球",7);
        sportTypeCodes.put("登山",8);
        sportTypeCodes.put("瑜伽",9);
    }

    @Override
    protected void initData() {
        // Must run before the lookups below, since it sets treadmillName and adds the localized
        // keys.
        loadSportNames();
        Intent intent = getIntent();
        sportType = intent.getStringExtra(PrefKeys.SPORT_TYPE);
        count = intent.getIntExtra("count", 0);
        timeInfo = intent.getStringExtra("time_info");
        calories = intent.getStringExtra("calories");
        heartRate = intent.getStringExtra("heartRate");
        LogUtils.e(" 数据源 === mHeartRate " + heartRate);
        LogUtils.e(" 数据源 === calories " + heartRate);
        LogUtils.e(" 数据源 === mTimeInfo " + timeInfo);
        volletballResultTop.setTitle(sportType);
        // sportType must be non-null because equals is called on it; the three texts are shown as
        // received.
        if (sportType.equals(treadmillName)){
            volletballResultTime.setText(timeInfo);
            volletballCa.setText(calories);
            sportHearValue.setText(heartRate);
            volletballResultTv.setOnClickListener(view -> saveSportRecord());
        }else {
            volletballResultTime.setText(timeInfo);
            volletballCa.setText(calories);
            sportHearValue.setText(heartRate);
            volletballResultTv.setOnClickListener(view -> saveSportRecord());
        }
    }


    @Override
    protected void initListeners() {
        volletballResultTop.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.volletball_result_activity;
    }

    /**
     * Builds the record from the intent values: heartRate as the received text, burnCalorie parsed
     * from the calorie text, which must be numeric, and duration in seconds.
     */
    private void saveSportRecord() {
         JSONObject jsonObject = new JSONObject();
        try {
                jsonObject.put( "heartRate", heartRate);
                jsonObject.put( "type", sportTypeCodes.get(sportType));
                jsonObject.put( "burnCalorie", Double.parseDouble(calories));
                jsonObject.put( "duration", count);
                // Distance and minkm are non-zero only for code 4; count 3600, for example, gives
                // 3600 × 2.1527777777777777 / 1000 = 7.75, and minkm is a fixed 7.75.
                jsonObject.put( "distance", sportTypeCodes.get(sportType) == 4 ? count * 2.1527777777777777 / 1000.0 : 0.0);
                jsonObject.put( "minkm", sportTypeCodes.get(sportType) == 4 ? 7.75 : 0.0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e("参数信息 11111 === " + String.valueOf(sportTypeCodes.get(sportType)));
        LogUtils.e("参数信息 size === " + sportTypeCodes.size());
        LogUtils.e("参数信息 === " + jsonObject);
        // The token defaults to an empty string when none is saved; LoadingCallback receives this
        // activity, and only onSuccess is overridden here.
        OkGo.<String>post(ApiUrls.SAVE_SPORT_RECORD).tag(this).upJson(jsonObject).headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, "")).converter(new StringConvert()).execute(new LoadingCallback(VolleyBallResultActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("RunningActivity", response.body());
                // Only a body that HttpRespond.onSuccess accepts finishes this screen and posts
                // 10025; otherwise the screen stays open and the save click still works.
                if (HttpRespond.onSuccess(response.body())) {
                    VolleyBallResultActivity.this.finish();
                    EventBusHelper.post(new EventMessage(10025));
                }
            }
        });
     }
}
