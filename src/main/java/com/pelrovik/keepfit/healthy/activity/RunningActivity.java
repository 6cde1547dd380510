/*
 * Runs one workout session on screen: after a countdown or quick start it counts elapsed seconds,
 * follows GPS fixes on an AMap map to draw the route and sum distance, derives speed and calories,
 * and mirrors start, pause, resume, stop, distance and calorie changes to a band over BLE.
 * initData picks the start path, and startSport arms the one-second timerHandler loop and
 * startTracking. Each location fix then updates three sets of distance, speed and calorie views.
 * The isRunning flag is shared by the timer, the location callback, auto-pause and the sync sends.
 * Ending goes through showStopDialog, and uploadRecord posts the summary and caches it on disk.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.databinding.ActivitySportDetailBinding;
import com.pelrovik.keepfit.entity.SportRecords;
import com.pelrovik.keepfit.entity.Support;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.util.LocationHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.NetworkHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.dialog.MessageDialog;
import com.pelrovik.keepfit.module.ui.dialog.ToastCallback;
import com.clj.fastble.data.BleDevice;
import com.hjq.base.BaseDialog;
import com.hjq.base.event.EventMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运动轨迹界面
 */
public class RunningActivity extends MyActivity {
    /**
     * Most recent voice prompt player; each playVoice call replaces it, and onDestroy releases
     * whatever it holds.
     */
    private MediaPlayer player;
    /**
     * Map controller taken from mapView in onCreate and used for the camera, the route polylines
     * and location display.
     */
    private AMap aMap;
    /**
     * Starts true and gates the timer count, fix handling, auto-pause checks and distance and
     * calorie syncs; pause and stop set it false, while startSport, resumeTracking and a start
     * packet set it true.
     */
    private boolean isRunning = true;
    /**
     * 开始运行的Lat/Lng
     */
    private LatLng startLocation;
    /**
     * 当前运行的Lat/Lng
     */
    private LatLng currentLocation;
    /**
     * 上次检测时的Lat/Lng，用于自动暂停检测
     */
    private LatLng pauseLocation;
    /**
     * Assigned in initData by DataBindingUtil.setContentView and used by every view update.
     */
    private ActivitySportDetailBinding binding;
    /**
     * 运动开始时间，初始值为0
     */
    private long startTime = 0;
    /**
     * Every accepted fix in order; the whole list is redrawn as a new polyline on each fix.
     */
    private final List<LatLng> routePoints = new ArrayList<>();
    /**
     * Toggled by mapToggleButton; while true the data layout is shown and the map layout and map
     * view are hidden.
     */
    private boolean isMapExpanded = false;

    /**
     * When true, the map toggle, pause, resume, stop and title-bar left views are disabled.
     */
    private boolean isLocked = false;
    /**
     * Whole minute of elapsed time at the last full calorie computation; it starts at 0, so
     * duration-based sports keep the cached value through the first minute.
     */
    private int lastMinute;
    /**
     * Whole-number calorie total last computed; duration-based sports return it within a minute,
     * and the calorie packet (action 5) carries it.
     */
    private int calorieCount = 0;
    /**
     * Fractional running total: duration sports and cycling add to it once per new minute, while
     * walking and running overwrite it from distance.
     */
    private double calories = 0;
    /**
     * Displayed kilometre value last sent to the band, so a distance packet goes out only when the
     * two-decimal figure changes.
     */
    private double lastDistance = 0;

    /**
     * Message codes for timerHandler: the one-second tick, a distance sync and a calorie sync.
     */
    private static final int RUNNING = 10001;
    private static final int SYNC_DISTANCE = 10002;
    private static final int SYNC_CALORIES = 10003;

    /**
     * True until the first handled fix finishes processing; it gates the one-time listener
     * registration and the seeding of pauseLocation.
     */
    private boolean firstFix = true;
    /**
     * Previous fix, used as the start of the next distance segment; null until the first fix.
     */
    private LatLng lastLocation = null;
    /**
     * Summed straight-line distance in metres over all fixes handled while running.
     */
    private float totalDistance = 0;

    /**
     * 各类运动对应的卡路里系数
     */
    private final Map<String, Double> calorieTable = new HashMap<>();

    /**
     * Sport names checked with contains before calculateCalories is called.
     */
    private final List<String> sportTypes = new ArrayList<>();

    /**
     * Sport name from the intent; shown in the title and summary, it drives the calorie formulas
     * and the upload type code.
     */
    private String sportType;

    /**
     * Latest heart rate from a band event with code 100261.
     */
    private int heartRate = 0;

    /**
     * Wall-clock time at which the band acknowledged a stop packet.
     */
    private long lastPauseTime;

    //各运动模式
    public String modeWalk, modeRun, modeCycle, modeSwim, modeClimb, modeJump, modeRope, modeBoxing, modeGym;

    /**
     * Runs the countdown, the panel reveal, quick start and the 2-second BLE resend loops; cleared
     * in onDestroy.
     */
    private final Handler mainHandler = new Handler();

    /**
     * Carries only the auto-pause check loop, so it can be cleared without touching other tasks.
     */
    private final Handler autoPauseHandler = new Handler();

    /**
     * Fills the coefficient table and the three distance-based sport names with fixed Chinese
     * labels, not the resource strings loaded by loadModeNames.
     */
    public RunningActivity() {
        calorieTable.put("健步", 0.885);
        calorieTable.put("跑步", 1.259);
        calorieTable.put("骑行", 0.451);
        calorieTable.put("跑步机", 0.000);
        calorieTable.put("篮球", 6.720);
        calorieTable.put("足球", 10.68);
        calorieTable.put("网球", 5.400);
        calorieTable.put("爬山", 5.400);
        calorieTable.put("瑜伽", 4.080);
        sportTypes.add("健步");
        sportTypes.add("跑步");
        sportTypes.add("骑行");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_detail;
    }

    @Override
    protected void initData() {
        // binding is assigned only here, and onCreate reads it right after super.onCreate, so this
        // must have run by that point.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sport_detail);
        int free = getIntent().getIntExtra(PrefKeys.SPORT_VALUE, 0);
        String sendType = getIntent().getStringExtra("send_type");
        // A send_type of "M005" skips the countdown and the ready prompt; otherwise countdownTask
        // counts down from the number already shown in countdownText.
        if (sendType != null && sendType.equals("M005")) {//快速启动运动
            mainHandler.post(quickStartTask);
        } else {
            mainHandler.post(countdownTask);
            playVoice(R.raw.voice_sport_ready);
        }
        // Although assigned after the posts, sportType is set before either task runs, because
        // posted runnables wait until this method returns to the main looper.
        sportType = getIntent().getStringExtra(PrefKeys.SPORT_TYPE);

        binding.titleBar.setTitle(sportType);
        binding.titleBar.getLeftView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Reloads all nine mode names from string resources; callers run it right before comparing
     * sportType, since the fields start null.
     */
    public void loadModeNames() {
        modeWalk = getString(R.string.mode_name_walk);
        modeRun = getString(R.string.mode_name_run);
        modeCycle = getString(R.string.mode_name_cycle);
        modeSwim = getString(R.string.mode_name_swim);
        modeClimb = getString(R.string.mode_name_climb);
        modeJump = getString(R.string.mode_name_jump);
        modeRope = getString(R.string.mode_name_rope);
        modeBoxing = getString(R.string.mode_name_boxing);
        modeGym = getString(R.string.mode_name_gym);
    }

    /**
     * Back press opens the stop dialog instead of closing the screen, so the session ends through
     * that dialog.
     */
    @Override
    public void onBackPressed() {
        showStopDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView gets onCreate with the saved state before getMap; its other lifecycle calls
        // are forwarded in onResume, onPause and onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }

        // Sets up my-location display before any fix arrives; the location callback repeats this
        // setup on each fix.
        LocationHelper.getInstance().setupMapLocation(aMap,this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);

        setClickListeners();
    }

    private void setClickListeners() {
        // Each tap flips isMapExpanded and swaps the icon and which layouts are visible.
        binding.mapToggleButton.setOnClickListener(view -> {
            isMapExpanded = !isMapExpanded;
            binding.mapToggleButton.setImageResource(isMapExpanded ? R.drawable.ic_sport_map : R.drawable.ic_sport_data);
            binding.dataModeLayout.setVisibility(isMapExpanded ? View.VISIBLE : View.INVISIBLE);
            binding.mapModeLayout.setVisibility(isMapExpanded ? View.INVISIBLE : View.VISIBLE);
            binding.mapView.setVisibility(isMapExpanded ? View.INVISIBLE : View.VISIBLE);
        });
        // With a band connected, the pause packet (3) is sent and the UI pauses at once; without a
        // band the pause is local and the pedometer SDK is told.
        binding.pauseButton.setOnClickListener(view -> {
            playVoice(R.raw.voice_sport_paused);
            if (DeviceStateHelper.isConnected()) {
                sendSportMode(3);
                pauseSport();
            } else {
                pauseSportLocally();
            }
        });
        binding.stopButton.setOnClickListener(view -> showStopDialog());
        // With a band connected, the resume packet (4) is sent and tracking restarts; otherwise
        // startSport runs again, finds the timer loop still queued and keeps the elapsed seconds.
        binding.resumeButton.setOnClickListener(view -> {
            playVoice(R.raw.voice_sport_resumed);
            if (DeviceStateHelper.isConnected()) {
                sendSportMode(4);
                resumeTracking();
            } else {
                startSport();
            }
        });
        // 锁定后禁用其它操作按钮
        binding.lockButton.setOnClickListener(view -> {
            // The lock button itself stays enabled, so the same button unlocks.
            isLocked = !isLocked;
            ((ImageView) view).setImageResource(isLocked ? R.drawable.ic_sport_locked : R.drawable.ic_sport_unlocked);
            binding.mapToggleButton.setEnabled(!isLocked);
            binding.resumeButton.setEnabled(!isLocked);
            binding.pauseButton.setEnabled(!isLocked);
            binding.stopButton.setEnabled(!isLocked);
            binding.titleBar.getLeftView().setEnabled(!isLocked);
        });
        // Upload sends and caches a record built from the summary views.
        binding.uploadButton.setOnClickListener(view -> uploadRecord());
    }

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stopping location and clearing all three handlers ends the timer loop, pending countdown
        // steps, BLE resend loops and auto-pause checks, which would otherwise keep firing after
        // the views are gone.
        super.onDestroy();
        LocationHelper.getInstance().stopLocation();
        timerHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        autoPauseHandler.removeCallbacksAndMessages(null);
        if(player != null){
            player.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    private void playVoice(int id) {
        // Prompts play only when NetworkHelper.getType() returns 0 and the voice-brodcast setting,
        // which defaults to true, is on.
        if (NetworkHelper.getType() != 0) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean("voice-brodcast", true)) {
            return;
        }
        // MediaPlayer.create returns a prepared player, so the start call below begins playback;
        // the completion listener releases it when the clip ends.
        player = MediaPlayer.create(this, id);
        player.setOnPreparedListener((mp) -> {
            mp.start();
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The displayed number is the countdown state and is parsed on each run, so the view
            // must hold an integer when the task starts.
            String countdownStr = binding.countdownText.getText().toString().trim();
            // Example: with 3 shown, the first run shows 2, one second later 1, and one second
            // after that the start message appears and the session begins.
            if (Integer.parseInt(countdownStr) > 1) {
                int num = Integer.parseInt(countdownStr) - 1;
                binding.countdownText.setText(String.valueOf(num));
                mainHandler.postDelayed(this, 1000);
            } else if (Integer.parseInt(countdownStr) == 1) {
                binding.countdownText.setTextSize(40);
                binding.countdownText.setText("开始运动吧~\n\n燃烧你的卡路里!");
                // Not reposted, so the task ends here and the start message text is never parsed.
                mainHandler.removeCallbacks(this);

                // The start packet (1) goes out only when connected; startSport runs either way,
                // and startTask reveals the panels 2 seconds later.
                if (DeviceStateHelper.isConnected()) {//开始运动
                    sendSportMode(1);
                }
                mainHandler.postDelayed(startTask, 2000);
                startSport();
            }
        }
    };

    Runnable startTask = new Runnable() {
        @Override
        public void run() {
            // Replaces the countdown with the live info, controls and title bar.
            binding.countdownText.setVisibility(View.GONE);
            binding.sportInfoLayout.setVisibility(View.VISIBLE);
            binding.sportControlLayout.setVisibility(View.VISIBLE);
            binding.titleBar.setVisibility(View.VISIBLE);
        }
    };

    Runnable quickStartTask = new Runnable() {
        @Override
        public void run() {
            // Drops any queued countdown step.
            mainHandler.removeCallbacks(countdownTask);
            // Without a connected band nothing is shown or started here, and the countdown view
            // stays in place.
            if (DeviceStateHelper.isConnected()) {//开始运动
                sendSportMode(1);
                binding.countdownText.setVisibility(View.GONE);
                binding.sportInfoLayout.setVisibility(View.VISIBLE);
                binding.sportControlLayout.setVisibility(View.VISIBLE);
                binding.titleBar.setVisibility(View.VISIBLE);
                startSport();
            }
        }
    };

    /**
     * Sets isRunning before startTracking, which does nothing while it is false, then restores the
     * running button layout.
     */
    private void resumeTracking() {
        isRunning = true;
        startTracking();
        binding.resumeButton.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.INVISIBLE);
        binding.pauseButton.setVisibility(View.VISIBLE);
    }

    private void startTracking() {
        // Does nothing while paused or stopped, so callers must set isRunning first.
        if (isRunning) {
            if (DeviceStateHelper.isConnected()) {//IOT连接情况下，检测暂停状态
                if (SPUtils.getInstance().getBoolean("auto-pause", false)) {
                    Handler handler = autoPauseHandler;
                    // Clearing pending checks keeps repeated calls from running two check loops at
                    // once, and resetting pauseLocation makes the loop start fresh.
                    handler.removeCallbacksAndMessages(null);
                    pauseLocation = null;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isRunning && pauseLocation != null && currentLocation != null) {
                                float distance = AMapUtils.calculateLineDistance(pauseLocation, currentLocation);
                                // Auto-pause runs only when the band is connected, the
                                // "auto-pause" setting is on and the run is not paused. If the current fix is within 10 m of
                                // the fix recorded at the previous check, it sends pause (3) and
                                // stops checking. Otherwise it records the current fix and checks
                                // again every 2 minutes. The first check runs at once and only
                                // records the current fix.
                                if (distance < 10) {//小于10米即判断为暂停状态
                                    playVoice(R.raw.voice_sport_paused);
                                    sendSportMode(3);
                                    handler.removeCallbacks(this);
                                    return;
                                }
                            }
                            pauseLocation = currentLocation;
                            handler.postDelayed(this, 2 * 60 * 1000);//2分钟后运行一次
                        }
                    });
                }
            }
            // Starts location updates; the callback handles each fix and saves the reported city
            // and area code.
            LocationHelper.getInstance().startLocation(false, new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(LatLng latLng) {
                    // Fixes that arrive while paused are dropped, so no route point or distance is
                    // added then.
                    if (!isRunning) {//暂停时不处理定位
                        return;
                    }
                    currentLocation = latLng;
                    // The first fix of the session centres the camera at zoom 17 and becomes
                    // startLocation.
                    if (startLocation == null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        startLocation = latLng;
                    }

                    // A new polyline holding the whole route is added on every fix; earlier
                    // polylines stay on the map underneath.
                    routePoints.add(latLng);//添加坐标
                    PolylineOptions polylineOptions = new PolylineOptions();
                    polylineOptions.addAll(routePoints)
                            .color(getResources().getColor(R.color.accentColor))
                            .width(15);

                    // 设置拐点类型为圆形，使拐点处看起来更平滑（可选）
                    polylineOptions.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
                    aMap.addPolyline(polylineOptions);
                    // Registered once, on the first fix; the listener only logs.
                    if (firstFix) {
                        aMap.addOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                            @Override
                            public void onMyLocationChange(Location location) {
                                LogUtils.e("===onMyLocationChange===");
                            }
                        });
                    }
                    // Repeats the my-location setup on every fix, using the base context.
                    LocationHelper.getInstance().setupMapLocation(aMap,getBaseContext());

                    // This callback takes pauseLocation only from the first fix after start; the
                    // auto-pause check updates it later. firstFix is cleared at the end of this
                    // callback.
                    if (firstFix){
                        pauseLocation = latLng;
                    }
                    // 如果有上一个位置，则计算并累加距离
                    if (lastLocation == null) {
                        // The first fix only seeds lastLocation; each later fix adds its
                        // straight-line metres from the previous one. After a pause, the first fix
                        // is measured from the last fix handled before it, since lastLocation
                        // isn't updated while paused.
                        lastLocation = latLng;
                    } else {
                        float distance = AMapUtils.calculateLineDistance(lastLocation, latLng); // 计算距离，单位：米
                        if (distance > 0) {
                            totalDistance += distance; // 累加距离
                        }
                    }
                    LogUtils.e("总距离: " + totalDistance);

                    boolean isMetric = DeviceStateHelper.getPreferences().getBoolean("is_metric_unit_sp", false);

                    // Truncates to two decimals of a kilometre rather than rounding: 1234.9 m
                    // gives 1.2349 km, then 123.49, cast to 123, so 1.23.
                    double showDis = (int) ((totalDistance / 1000.0) * 100.0) / 100.0;
                    String distance = showDis + "";
                    binding.mapDistanceText.setText(distance);
                    binding.mapDistanceUnitText.setText(getString(R.string.distance_unit_kilometer));
                    binding.dataDistanceText.setText(distance);
                    binding.dataDistanceUnitText.setText(getString(R.string.distance_unit_kilometer));
                    binding.summaryDistanceText.setText(distance);
                    // Average speed in metres per second over the whole elapsed time: 1500 m after
                    // 600 s gives 2.50.
                    double speed = totalDistance / elapsedSeconds;//平均速度
                    if (speed <= 0) {
                        speed = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#0.00");//平均速度:米/秒
                    String speedStr = df.format(speed);
                    // 0 m over 0 s gives NaN, which passes the <= 0 check and formats as NaN, so
                    // it is shown as 0.
                    if (speedStr.equals("NaN")) {
                        speedStr = "0";
                    }
                    binding.mapSpeedText.setText(speedStr);
                    binding.dataSpeedText.setText(speedStr);
                    binding.summarySpeedText.setText(speedStr);

                    // Calories use the truncated kilometre figure, so distance-based formulas move
                    // in 0.01 km steps.
                    int calorie = calculateCalories(sportType, showDis, sportTypes.contains(sportType));
                    String calorieStr = "" + calorie;
                    binding.mapCalorieText.setText(calorieStr);
                    binding.dataCalorieText.setText(calorieStr);
                    binding.summaryCalorieText.setText(calorieStr);

                    // A distance packet (0) goes out each time the two-decimal figure changes
                    // while running, e.g. from 1.23 to 1.24.
                    if (lastDistance != showDis && isRunning){//距离变化时同步到手环
                        sendSportMode(0);
                        lastDistance = showDis;
                    }
                    // Updated only after the distance is added, so the next fix measures from this
                    // one.
                    lastLocation = latLng;
                    firstFix = false;
                }

                @Override
                public void onCity(String city) {
                    // The reported city and area code are stored in SPUtils preferences.
                    SPUtils.getInstance().put(PrefKeys.CURRENT_CITY, city);
                }

                @Override
                public void onAdCode(String adCode) {
                    SPUtils.getInstance().put(PrefKeys.CURRENT_AD_CODE, adCode);
                }
            });
        }
    }

    private int randomInRange(int min, int max) {
        // Inclusive on both ends: for (11,15), Math.random() in [0,1) times 5 plus 11 lies in
        // [11,16), and the cast gives 11 to 15.
        return (int) (min + Math.random() * (max - min + 1));
    }

    private int calculateCalories(String sportType, double distance, boolean isSportings) {
        // With no stored weight, the default 0 makes every formula give 0.
        int weight = (int) SPUtils.getInstance().getInt(PrefKeys.WEIGHT, 0);
        // elapsedSeconds / 60 is integer division, so minutes is a whole number: 125 s gives 2.0.
        double minutes = elapsedSeconds / 60;
        int minute = (int) Math.floor(minutes);

        // loadModeNames loads the mode-name fields from string resources. The comparisons below
        // call equals on them, so they must be filled first.
        loadModeNames();

        // 按时长计算的运动，每分钟只计算一次
        String[] speedCheckTypes = {modeSwim, modeClimb, modeJump, modeRope, modeBoxing, modeGym, modeCycle};
        for (String type : speedCheckTypes) {
            // For swimming, climbing, jumping, rope, boxing, gym and cycling, a call within the
            // same whole minute as the last computation returns the cached total, so their
            // additions happen once per minute.
            if (type.equals(sportType) && minute == lastMinute) {
                return calorieCount; // 同一分钟内保持当前卡路里不变
            }
        }
        // 记录当前分钟数
        lastMinute = minute;

        // Kilometres per hour from truncated kilometres and whole minutes: 3.0 km at 12 minutes
        // gives 3.0 / 0.2 = 15 km/h.
        double speed = distance / (minutes / 60); // 以千米/小时为单位计算速度
        if (sportType.equals(modeSwim)) {
            // Duration sports add weight times a random percentage each new minute: 60 kg swimming
            // adds between 6.6 and 9.0.
            calories = calories + weight * (randomInRange(11,15) / 100.0) * 1;
        } else if (sportType.equals(modeClimb)) {
            calories = calories + weight * (randomInRange(13,17) / 100.0) * 1;
        } else if (sportType.equals(modeJump)) {
            calories = calories + weight * (randomInRange(13,17) / 100.0) * 1;
        } else if (sportType.equals(modeRope)) {
            calories = calories + weight * (randomInRange(10,13) / 100.0) * 1;
        } else if (sportType.equals(modeBoxing)) {
            calories = calories + weight * (randomInRange(13,17) / 100.0) * 1;
        } else if (sportType.equals(modeGym)) {
            calories = calories + weight * (randomInRange(4,7) / 100.0) * 1;
        } else if (sportType.equals(modeWalk)) {
            // Walking and running replace the total from distance instead of adding to it: 60 kg
            // walking 2.0 km gives 75, and running 2.0 km gives 124.32.
            calories = weight * 0.625 * distance;
        } else if (sportType.equals(modeRun)) {
            calories = weight * 1.036 * distance;
        } else if (sportType.equals(modeCycle)) {
            // Cycling adds weight × 0.008 × speed once per new minute: 60 kg at 15 km/h adds 7.2.
            calories = calories + weight * 0.008 * speed;
        } else {
            // Any other sport resets the total to 0.
            calories = 0;
        }
        // Floors the fractional total: 124.32 becomes 124.
        int calorie = (int) Math.floor(calories);
        // A calorie sync (SYNC_CALORIES, which leads to sendSportMode(5)) is queued 500 ms later, only
        // when the whole-number total changes and the sport is running.
        if (calorie != calorieCount){
            calorieCount = calorie;
            if (isRunning) {
                timerHandler.sendEmptyMessageDelayed(SYNC_CALORIES, 500);
            }
        }
        return calorie;
    }


    /**
     * 暂停运动
     */
    private void pauseSport() {
        // Used by the pause button and when the band acknowledges a pause packet; location stops,
        // and the timer loop keeps ticking without counting.
        binding.stopButton.setVisibility(View.VISIBLE);
        binding.resumeButton.setVisibility(View.VISIBLE);
        binding.pauseButton.setVisibility(View.INVISIBLE);
        isRunning = false;
        LocationHelper.getInstance().stopLocation();
    }

    /**
     * 暂停运动
     */
    private void pauseSportLocally() {
        // The no-band pause: the same UI and state changes as pauseSport, plus a report to the
        // pedometer SDK.
        LogUtils.e("暂停运动了");
        LocationHelper.getInstance().stopLocation();
        isRunning = false;
        binding.stopButton.setVisibility(View.VISIBLE);
        binding.resumeButton.setVisibility(View.VISIBLE);
        binding.pauseButton.setVisibility(View.INVISIBLE);
        DeviceStateHelper.getPedometerSdk().setSportState(true, 0, 1);
    }

    private void startSport() {
        LogUtils.e("开始运动了");
        // The running button layout is shown before the sport type is checked, so an empty type
        // leaves the buttons changed with nothing started.
        binding.resumeButton.setVisibility(View.GONE);
        binding.stopButton.setVisibility(View.INVISIBLE);
        binding.pauseButton.setVisibility(View.VISIBLE);
        String sportType = getIntent().getStringExtra(PrefKeys.SPORT_TYPE);
        // An empty type from the intent returns before the timer, pedometer and tracking start.
        if (TextUtils.isEmpty(sportType)) {
            LogUtils.e("运动模式为空");
            return;
        }

        loadModeNames();

        // Pedometer SDK mode numbers differ from the band codes in sendSportMode: walking is 9
        // here and 1 there, and an unknown name also falls back to 9.
        int sportMode = 9;
        if (!sportType.equals(modeWalk)) {
            if (sportType.equals(modeRun)) {
                sportMode = 1;
            } else if (sportType.equals(modeCycle)) {
                sportMode = 2;
            } else if (sportType.equals(modeSwim)) {
                sportMode = 21;
            } else if (sportType.equals(modeClimb)) {
                sportMode = 10;
            } else if (sportType.equals(modeJump)) {
                sportMode = 11;
            } else if (sportType.equals(modeRope)) {
                sportMode = 7;
            } else if (sportType.equals(modeBoxing)) {
                sportMode = 8;
            } else if (sportType.equals(modeGym)) {
                sportMode = 19;
            } else {//其他运动
                LogUtils.e("未知的运动模式" + sportMode);
                sportMode = 9;
            }
        }

        isRunning = true;
        // The first start resets the elapsed seconds to 0 and starts the one-second tick; a resume
        // keeps both.
        if (!timerHandler.hasMessages(RUNNING)) {
            elapsedSeconds = 0; // 重置已过秒数
            scheduleTimer(); // 启动计时器
        }
        // Reports the active mode to the pedometer SDK before location tracking starts.
        DeviceStateHelper.getPedometerSdk().setSportState(true, sportMode, 1);
        startTracking();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    private void showStopDialog() {
        // The summary view holds the whole-number calorie total, so more than 0.6 means at least 1
        // calorie.
        String caloriesStr = binding.summaryCalorieText.getText().toString().trim();
        MessageDialog dialog = new MessageDialog(RunningActivity.this);
        if (Double.parseDouble(caloriesStr) > 0.6) {
            dialog.setMessage("确定结束运动?");
            dialog.setConfirm("确认");
            dialog.setCancel("取消");
            dialog.setListener(new ToastCallback() {
                @Override
                public void onToastDismissed(BaseDialog event) {
                    // This handler stops counting, switches to the summary, then ends the session
                    // on the band with a stop packet (2), or on the pedometer SDK when no band is
                    // connected.
                    isRunning = false;
                    binding.mapModeLayout.setVisibility(View.GONE);
                    binding.runningLayout.setVisibility(View.GONE);
                    binding.summaryLayout.setVisibility(View.VISIBLE);
                    binding.sportNameText.setText(sportType);

                    if (DeviceStateHelper.isConnected()) {
                        sendSportMode(2);
                    } else {
                        DeviceStateHelper.getPedometerSdk().setSportState(false, 0, 1);
                    }
                }

                @Override
                public void onToastShown(BaseDialog event) {

                }
            });
        } else {
            // Below the threshold the session isn't kept: dismissing sends a stop packet if
            // connected, then closes the screen.
            dialog.setTitle("提示");
            dialog.setMessage("运动产生的热量太少，不能保存");
            dialog.setConfirm("确认");
            dialog.setListener(new ToastCallback() {
                @Override
                public void onToastDismissed(BaseDialog event) {
                    if (DeviceStateHelper.isConnected()) {
                        sendSportMode(2);
                    }
                    finish();
                }
            });
        }
        dialog.show();
    }

    /**
     * Seconds counted by the timer only while running; it is the divisor for average speed and the
     * upload's minkm, and the source of the minute used for calories.
     */
    int elapsedSeconds = 0;
    int pausedSeconds = 0;

    /**
     * 发送运动模式
     */
    private void sendSportMode(final int action) {
        // Action codes used in this file: 0 distance, 1 start, 2 stop, 3 pause, 4 resume, 5
        // calories. Nothing is sent when bleBinder is null or the sport type is empty.
        LogUtils.e("运动模式信息查看 sportMode- " + action);
        if (bleBinder != null) {
            BleDevice device = bleBinder.getDevice();
            String sportType = getIntent().getStringExtra(PrefKeys.SPORT_TYPE);
            int weight = (int) PreferenceStore.getInstance().get(PrefKeys.WEIGHT, 0);
            if (TextUtils.isEmpty(sportType)) {
                return;
            }

            loadModeNames();

            // Band mode codes run from walking 1 to gym 9; a name matching none of them stays 1.
            int sportMode = 1;
            if (!sportType.equals(modeWalk)) {
                if (sportType.equals(modeRun)) {
                    sportMode = 2;
                } else if (sportType.equals(modeCycle)) {
                    sportMode = 3;
                } else if (sportType.equals(modeSwim)) {
                    sportMode = 4;
                } else if (sportType.equals(modeClimb)) {
                    sportMode = 5;
                } else if (sportType.equals(modeJump)) {
                    sportMode = 6;
                } else if (sportType.equals(modeRope)) {
                    sportMode = 7;
                } else if (sportType.equals(modeBoxing)) {
                    sportMode = 8;
                } else if (sportType.equals(modeGym)) {
                    sportMode = 9;
                }
            }
            final int data0 = sportMode;
            final int data1 = action;
            final int data2 = DateUtils.getYear();
            final int data3 = DateUtils.getMonth();
            final int data4 = DateUtils.getDay();
            final int data5 = weight;
            final int data6;
            // The last field carries the calorie total for action 5 and whole metres for every
            // other action, e.g. 1234.9 m sends 1234.
            if (action == 5) {
                data6 = calorieCount;
                LogUtils.e(">>>同步卡路里:" + calorieCount + "<<<");
            } else {
                data6 = (int) totalDistance;
            }
            // A distance packet with no distance yet is dropped.
            if (action == 0 && totalDistance <= 0){
                return;
            }
            String logText = "运动模式信息查看 running-  data0= " + data0 + "data1= " + data1 + " data2= "
                    + data2 + " data3= " + data3 + " data4= " + data4;
            LogUtils.e(logText);
            logText = "运动模式信息查看 running-  data6= " + data6;
            LogUtils.e(logText);

            // A start packet also starts tracking and records the start time before the packet is
            // sent.
            if (action == 1) {
                isRunning = true;
                startTracking();
                startTime = System.currentTimeMillis();
            }
            // A resume packet restarts tracking at once; only pause and stop wait for the band's
            // acknowledgement.
            if (action == 4) {
                resumeTracking();
            }
            Handler handler = mainHandler;
            // The packet is resent every 2 s until the band's acknowledgement callback removes the
            // pending repeat or the screen is destroyed. Pause and stop only change the UI once
            // acknowledged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Fields in order: band mode, action, today's year, month and day, weight,
                    // then calories or metres.
                    bleBinder.setSportData(device, data0, data1, data2, data3, data4, data5, data6, () -> {
                        if (action == 3) { //暂停
                            pauseSport();
                        } else if (action == 2) {
                            isRunning = false;
                            lastPauseTime = System.currentTimeMillis();
                            LocationHelper.getInstance().stopLocation();
                            binding.mapModeLayout.setVisibility(View.GONE);
                            binding.runningLayout.setVisibility(View.GONE);
                            binding.summaryLayout.setVisibility(View.VISIBLE);
                        }
                        // Inside the lambda, this is the enclosing anonymous Runnable, so this
                        // call drops its queued repeat.
                        handler.removeCallbacks(this);
                    });

                    // 每 2 秒执行一次任务，直到收到回调
                    handler.postDelayed(this, 2000);
                }
            });
        }
    }

    @Override
    protected void handleEventMessage(EventMessage event) {
        super.handleEventMessage(event);
        // Event 10024 opens the stop dialog, 10025 closes the screen, and 100261 carries a Support
        // with the heart rate and a band action.
        if (event.getCode() == 10024) {
            //结束运动。
            showStopDialog();
        } else if (event.getCode() == 10025) {
            finish();
        } else if (event.getCode() == 100261) {
            //更新心率
            Support support = (Support) event.getData();
            heartRate = support.getHeartValue();
            LogUtils.e(">>>更新心率:" + heartRate + "<<<");
            binding.heartRateText.setText("" + heartRate);
            // Band action 2 opens the stop dialog, 4 pauses locally and then sends a pause packet,
            // and 5 resumes, through the band when connected.
            if (support.getActionType() == 2) {//手环结束运动。
                showStopDialog();
            }
            if (support.getActionType() == 4) {//暂停运动。
                pauseSportLocally();
                sendSportMode(3);
            }
            if (support.getActionType() == 5) {//继续运动。
                if (DeviceStateHelper.isConnected()) {//开始运动
                    sendSportMode(4);
                } else {
                    startSport();
                }
            }
        }
    }

    private void scheduleTimer() {
        // The first tick comes one second after start; later ticks are scheduled by the handler
        // itself.
        timerHandler.sendEmptyMessageDelayed(RUNNING, 1000);
    }

    /**
     * 运动计时(Handler)
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the main thread and is cleared in onDestroy; RUNNING drives the clock, and
            // the sync codes forward to sendSportMode.
            switch (msg.what) {
                case RUNNING:
                    // While paused, the tick still reschedules but doesn't count, so the loop
                    // survives pauses and startSport's hasMessages check finds it on resume.
                    if (isRunning) {
                        elapsedSeconds++; // 增加已过秒数
                        // 更新显示的时间逻辑
                        LogUtils.e("时间统计: 开始时间" + startTime + "   暂停时间：" + pausedSeconds +
                                "  统计秒数：" + elapsedSeconds);
                        // Splits seconds into hh:mm:ss with zero padding below 10: 3725 s gives
                        // 01:02:05.
                        int currentElapsedSeconds = elapsedSeconds;
                        // 计算小时、分钟和秒
                        int hours = currentElapsedSeconds / 3600;
                        int minutes = (currentElapsedSeconds % 3600) / 60;
                        int seconds = (currentElapsedSeconds % 3600) % 60;
                        RunningActivity.this.hours = hours;
                        RunningActivity.this.minutes = minutes;
                        RunningActivity.this.seconds = seconds;
                        // 格式化时间字符串
                        String time = (hours > 9 ? hours : "0" + hours) + ":" +
                                (minutes > 9 ? minutes : "0" + minutes) + ":" +
                                (seconds > 9 ? seconds : "0" + seconds);
                        binding.mapTimeText.setText(time);
                        binding.dataTimeText.setText(time);
                        binding.summaryTimeText.setText(time);
                    }
                    // 计算下一个整秒的时间
                    long currentTimeMillis = SystemClock.uptimeMillis();
                    // Aligns the next tick to the next whole second of uptime: at 12345 ms it is
                    // 1000 - 345 + 12345 = 13000, and at exactly 13000 it is 14000.
                    long nextSecondTime = 1000 - currentTimeMillis % 1000 + currentTimeMillis;
                    LogUtils.e("计时修正:" + currentTimeMillis);
                    // 在下一秒的时间点发送消息
                    timerHandler.sendEmptyMessageAtTime(RUNNING, nextSecondTime);
                    break;
                case SYNC_DISTANCE:
                    // Sends the distance packet (action 0), or below it the calorie packet (action
                    // 5).
                    sendSportMode(0);
                    break;
                case SYNC_CALORIES:
                    sendSportMode(5);
                    break;
            }
        }
    };

    /**
     * Hours, minutes and seconds of the latest counted tick.
     */
    private int hours, minutes, seconds;

    /**
     * 发送运动数据至服务器并保存到本地
     */
    private void uploadRecord() {
        JSONObject body = new JSONObject();
        String caloriesStr = binding.summaryCalorieText.getText().toString().trim();
        // Nothing is uploaded or cached while the summary calorie view is empty.
        if (TextUtils.isEmpty(caloriesStr)) {
            LogUtils.e("卡路里为空");
            return;
        }
        double calorie = Double.parseDouble(caloriesStr);
        String distance = binding.summaryDistanceText.getText().toString().trim();
        try {
            body.put("heartRate", 0);
            // Type codes match the fixed Chinese names: walking 1, running 2, cycling 3, anything
            // else 0.
            body.put("type", sportType.equals("健步") ? 1 : (sportType.equals("跑步") ? 2 : (sportType.equals("骑行") ? 3 : 0)));
            body.put("burnCalorie", calorie);
            body.put("duration", elapsedSeconds);
            // distance is the displayed two-decimal kilometre string.
            body.put("distance", distance);
            // Metres per second times 3.6 gives km/h, truncated: 1500 m over 600 s gives 2.5 × 3.6
            // = 9.
            body.put("minkm", (int) (totalDistance / elapsedSeconds * 3.6));//速度，单位：千米/小时
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //保存至本地
        SportRecords records = new SportRecords();
        records.burnCalorie = calorie;
        records.distance = distance;
        records.time = System.currentTimeMillis();
        // The local copy is written under the single SPORT_RECORDS key before the request is made,
        // so it is kept whatever the upload result.
        CacheDiskUtils.getInstance().put(PrefKeys.SPORT_RECORDS, records);

        LogUtils.e("参数信息 === 1 " + body);
        // Posts the JSON body with the stored access token as a header.
        OkGo.<String>post(ApiUrls.ADD_SPORT_RECORD)
                .tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .upJson(body.toString())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("RunningActivity", response.body());
                        // The screen closes only when HttpRespond.onSuccess accepts the body;
                        // otherwise it stays open.
                        if (HttpRespond.onSuccess(response.body())) {
                            finish();
                        }
                    }
                });
    }
}
