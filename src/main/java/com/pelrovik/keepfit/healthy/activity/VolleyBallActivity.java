/*
 * Runs one timed workout screen for a Bluetooth band. A countdown, or an immediate start, sends a
 * start command, and a 100 ms handler loop then counts wall-clock seconds while running, formats
 * the elapsed time and recomputes calories. Band events and the on-screen buttons drive pause,
 * resume and end, and each change goes through sendDeviceCommand, which resends every 2 s until
 * the band acknowledges and then updates the buttons and the running flag. Heart readings from the
 * band collect in heartRateList. On the end acknowledgement they are averaged and
 * VolleyBallResultActivity opens with time, calories, seconds and average heart rate, closing this
 * screen.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.entity.Support;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.NetworkHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.dialog.MessageDialog;
import com.clj.fastble.data.BleDevice;
import com.hjq.base.BaseDialog;
import com.hjq.base.event.EventMessage;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolleyBallActivity extends MyActivity {

    @BindView(R.id.volletball_top)
    TitleBar volletballTop;
    @BindView(R.id.volletball_time)
    TextView volletballTime;
    @BindView(R.id.volletball_ca)
    TextView volletballCa;
    @BindView(R.id.volletball_ecg)
    TextView volletballEcg;
    @BindView(R.id.running_start)
    ImageView runningStart;
    @BindView(R.id.running_pause)
    ImageView runningPause;
    @BindView(R.id.running_end)
    ImageView runningEnd;
    @BindView(R.id.running_locked)
    ImageView runningLocked;
    @BindView(R.id.volletball_container)
    LinearLayout volletballContainer;

    @BindView(R.id.volletball_second)
    TextView volletballSecond;
    /**
     * Whole-number calorie total last shown; calculateCalories returns it unchanged within a
     * minute for the per-minute sports, and command 5 sends it to the band.
     */
    private int calories; //卡路里
    /**
     * Fractional running total that each new minute adds to for the per-minute sports; calories
     * holds its floor.
     */
    private double calorieTotal;
    /**
     * Minute of elapsedSeconds at which calories were last recomputed; it starts at 0, so the
     * first increase comes once a full minute has been counted.
     */
    private int lastMinute;
    private int hours;
    private int minutes;
    private int seconds;
    /**
     * Epoch second of the last counted tick; reset on start, pause and resume so that only seconds
     * passing while running are added.
     */
    private long lastTickSecond;
    private MediaPlayer mediaPlayer;
    private String sportType;
    private final Map<String,Double> calorieFactors=new HashMap<>();
    private int heartRateSum;
    private int avgHeartRate;

    /**
     * Fills calorieFactors keyed by the literal sport names; tennis and climbing share the value
     * 5.4 through k.
     */
    public VolleyBallActivity() {
        calorieFactors.put("健步",0.885);
        calorieFactors.put("跑步",1.259);
        calorieFactors.put("骑行",0.451);
        calorieFactors.put("跑步机",0.0);
        calorieFactors.put("篮球",6.72);
        calorieFactors.put("足球",10.68);
        double k = 5.4;
        calorieFactors.put("网球",k);
        calorieFactors.put("登山",k);
        calorieFactors.put("瑜伽",4.08);
    }




    /**
     * 1.开启发送消息时间 消息类型：1 消息内容：null
     * 2.结束发送消息时间，消息类型：2，消息内容的类型
     * 3.停止发送消息时间 消息类型：3 消息内容：null
     * 4.恢复发送消息时间 消息类型：4 消息内容null
     * 5.同步卡路里消息类型：5 消息内容 卡路里
     */

    int elapsedSeconds;// 当前计时
    /**
     * Whole seconds between a pause acknowledgement and the next resume acknowledgement, summed
     * over all pauses; elapsedSeconds does not count them.
     */
    int pausedSeconds;

    /**
     * Message 10001 drives a self-repeating 100 ms loop that startSportTimer begins; it counts and
     * redraws only while running is true, and onDestroy removes its messages. Message 10003 is
     * queued by calculateCalories to send the new calorie total with command 5.
     */
    private final Handler tickHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==10001){
                if (running){
                    long tickTimeMill=System.currentTimeMillis();
                    long tickSecond=tickTimeMill/1000;
                    long deltaSecond;
                    // Polling every 100 ms but counting only when the whole second changes adds
                    // the wall-clock seconds since the last count, so a gap of several seconds
                    // between messages adds all of them.
                    if (tickSecond>lastTickSecond){
                        deltaSecond=tickSecond-lastTickSecond;
                        if (deltaSecond>0){
                            elapsedSeconds+=deltaSecond;
                            lastTickSecond=tickSecond;
                        }
                    }
                    // Splits the count, e.g. 3725 s gives 3725 / 3600 = 1 h, 125 / 60 = 2 min and
                    // 125 % 60 = 5 s, which the padding below renders as "01:02:05".
                    int sportHours=elapsedSeconds/3600;
                    int sportMinutes=elapsedSeconds%3600/60;
                    int sportSeconds=elapsedSeconds%3600%60;
                    hours=sportHours;
                    minutes=sportMinutes;
                    seconds=sportSeconds;
                    String time=(sportHours>9?sportHours:"0"+sportHours)+":"+
                            (sportMinutes>9?sportMinutes:"0"+sportMinutes)+":"+
                            (sportSeconds>9?sportSeconds:"0"+sportSeconds);

                    volletballTime.setText(time);  //更新运动时间
                    if (!TextUtils.isEmpty(sportType)){

                        // Distance stays 0 here, so the walk and run formulas, which multiply by
                        // it, give 0, while the per-minute sports ignore it.
                        double distance=0;
                        int ca=calculateCalories(sportType, distance,false);
                        volletballCa.setText(String.valueOf(ca));
                    }
                }
                // Re-posted whether or not running is true, so a pause keeps the loop alive and a
                // resume needs no restart.
                tickHandler.sendEmptyMessageDelayed(10001,100);
            }else if (msg.what==10003){
                sendDeviceCommand(5,true);//同步卡路里
            }
        }
    };

    /**
     * Marks the current wall-clock second as already counted, so the next tick adds only seconds
     * that pass after this call.
     */
    private void resetTickTime(){
        lastTickSecond=System.currentTimeMillis()/1000;
    }

    /**
     * Runs the pre-start countdown and the immediate-start runnable on the main thread; onDestroy
     * clears it.
     */
    private final Handler countdownHandler = new Handler();
    /**
     * Counts down the number shown in volletballSecond once a second, so that text must parse as
     * an integer. With "3" shown it shows 2, then 1, and the third run, two seconds after the
     * first, shows the start message, sends command 1 and starts the timer.
     */
    Runnable countdownRunnable=new Runnable() {
        @Override
        public void run() {
            String reCnt=volletballSecond.getText().toString().trim();
            if (Integer.parseInt(reCnt) > 1) {
                int cnt = Integer.parseInt(reCnt) - 1;
                volletballSecond.setText(String.valueOf(cnt));
                countdownHandler.postDelayed(this, 1000);
            }else if (Integer.parseInt(reCnt)==1){
                volletballSecond.setTextSize(40);
                volletballSecond.setText("开始运动吧~\n\n燃烧你的卡路里!");
                tickHandler.removeCallbacks(countdownRunnable);
                sendDeviceCommand(1,true);
                startSportTimer();
            }
        }
    };

    /**
     * Posted when the intent asks to start at once; it sends command 1 and starts the timer only
     * if DeviceStateHelper.isConnected() is true, and otherwise does nothing.
     */
    Runnable startRunnable=new Runnable() {
        @Override
        public void run() {
            tickHandler.removeCallbacks(countdownRunnable);
            if (DeviceStateHelper.isConnected()){
                sendDeviceCommand(1,true);
                startSportTimer();
            }
        }
    };

    /**
     * Maps the localized sport name to device codes 1–9, and an unknown name falls back to 1.
     * loadSportNames runs first because the name fields are null until it loads them.
     */
    public int getSportCode(String type){
        int data0=1;
        loadSportNames();
        if (type.equals(walkName)){
            data0=1;
        }else if (type.equals(runName)){
            data0=2;
        }else if (type.equals(cyclingName)){
            data0=3;
        }else if (type.equals(treadmillName)){
            data0=4;
        }else if (type.equals(basketballName)){
            data0=5;
        }else if (type.equals(footballName)){
            data0=6;
        }else if (type.equals(tennisName)){
            data0=7;
        }else if (type.equals(climbingName)){
            data0 = 8;
        }else if (type.equals(yogaName)){
            data0 = 9;
        }
        return data0;
    }



    /**
     * Event 10024 asks to end, 10025 finishes this screen (VolleyBallResultActivity posts it after
     * a saved record), and 100261 carries a Support reading from the band.
     */
    @Override
    public void handleEventMessage(EventMessage eventMessage) {
        super.handleEventMessage(eventMessage);
        if (eventMessage.getCode()== 10024){//运动结束
            requestEndSport();
        }else if (eventMessage.getCode()==10025){
            finish();
        }else if (eventMessage.getCode()== 100261){//运动中
            // Each reading is kept for the average built when the end command is acknowledged.
            // Action types 2, 4 and 5 call the same end, pause and resume methods as the buttons,
            // without the buttons' sounds.
            Support support= (Support) eventMessage.getData();
            int bpm = support.getHeartValue();
            heartRateList.add(bpm);
            volletballEcg.setText(String.valueOf(bpm));
            if (support.getActionType()==2){
                requestEndSport();
            }
            if (support.getActionType()==4){
                pauseSport();
            }
            if (support.getActionType()==5){
                resumeSport();
            }
        }
    }

    /**
     * 结束运动：消耗的卡路里过少时弹出提示，否则弹出结束确认
     */
    private void requestEndSport() {
        // The calorie text must parse as a number. Above 0.1 the end goes through a confirm
        // dialog. Otherwise a warning dialog is shown, and its VolleyBallDialogListener finishes
        // the screen on dismiss, after which onDestroy sends command 2 without UI changes.
        final String calories = volletballCa.getText().toString().trim();
        LogUtils.e(" 产生的热量 calories === " + calories);
        if (Double.parseDouble(calories) > 0.1) {
            showEndConfirm();
        } else {
            final MessageDialog finishDialog = new MessageDialog(this);
            finishDialog.setTitle(getString(R.string.sport_warn));
            finishDialog.setCancel(getString(R.string.cancle));
            finishDialog.setConfirm(getString(R.string.confirm));

            finishDialog.setListener(new VolleyBallDialogListener(this));
            finishDialog.show();
        }
    }

    /**
     * While true, the pause, start and end buttons ignore clicks; only the lock button toggles it.
     */
    private boolean locked;

    @Override
    protected int getLayoutId() {
        return R.layout.volletball_activity;
    }

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }


    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // The sport type extra is the localized name used for the title, getSportCode and
        // calculateCalories.
        sportType = getIntent().getStringExtra(PrefKeys.SPORT_TYPE);
        LogUtils.e("查看数据 --------- mSportType " + sportType);
        String show = getIntent().getStringExtra("send_type");
        // A send_type of "M005" skips the countdown and sound; any other value, or none, shows the
        // countdown and plays sport01.
        if (show != null && show.equals("M005")) {
            countdownHandler.post(startRunnable);
        } else {
            volletballSecond.setVisibility(View.VISIBLE);
            countdownHandler.post(countdownRunnable);
            playSound(R.raw.sport01);
        }

        volletballTop.getLeftView().setVisibility(View.INVISIBLE);
        initClickListeners();
        volletballTop.setTitle(sportType);
    }

    @Override
    protected void initListeners() {

    }

    private void initClickListeners(){
        runningLocked.setOnClickListener(view -> {
            // Each toggle swaps the icon and sets the other three buttons' clickability to the
            // opposite of locked.
            locked = !locked;
            ((ImageView) view).setImageResource(locked ? R.drawable.sports_suo : R.drawable.sports_ic_sports_lock_white);
            runningPause.setClickable(!locked);
            runningStart.setClickable(!locked);
            runningEnd.setClickable(!locked);
        });
        runningPause.setOnClickListener(view ->{
            playSound(R.raw.tips_pause);
            pauseSport();
        });
        runningStart.setOnClickListener(view ->{
            playSound(R.raw.tips_resume);
            resumeSport();
        });

        volletballTop.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {
            }
        });

        runningEnd.setOnClickListener(view -> requestEndSport());
    }

    /**
     * 恢复运动计时
     */
    private void resumeSport() {
                                // Sets running and resets the baseline at once, so counting
                                // restarts from now before the band acknowledges. Without the
                                // reset, the first tick after a 30 s pause would add those 30 s;
                                // the command 4 acknowledgement then swaps the buttons and adds
                                // the pause length to pausedSeconds.
                                running = true;
                                resetTickTime();
                sendDeviceCommand(4, true);
    }

    /**
     * 确认后结束运动
     */
    private void showEndConfirm() {
        // Only the confirm click sends command 2, and only that command's acknowledgement opens
        // the result screen and finishes this one.
        final com.pelrovik.keepfit.healthy.dialog.MessageDialog finishDialog = new com.pelrovik.keepfit.healthy.dialog.MessageDialog(this);
        finishDialog.setTitle(this.getString(R.string.sport_warn));
        finishDialog.setMessage(this.getString(R.string.finish) + "?");

        finishDialog.confirmClick(view -> {
            finishDialog.dismiss();
            sendDeviceCommand(2, true);
        });
        finishDialog.show();
    }

    /**
     * Set when command 3 is acknowledged and read when command 4 is acknowledged to add the paused
     * span to pausedSeconds.
     */
    private long pauseStartTime;

    /**
     * 发送运动指令给蓝牙设备，失败时每 2 秒重发
     *
     * @param command        1.开始运动 2.结束运动 3.暂停运动 4.恢复运动 5.同步卡路里
     * @param changeUiStatus 是否 需要改变UI 的状态
     */
    private void sendDeviceCommand(final int command, final boolean changeUiStatus) {
        // Does nothing when bleBinder is null or the intent has no sport type. setSportData
        // receives the sport code, the command, the current hour, minute and second from
        // DateUtils, the saved weight (default 0) and, for command 5 only, the calorie total.
        if (bleBinder != null) {
            BleDevice bleDevice = bleBinder.getDevice();
            // Reads the sport type from the intent again; this local shadows the field, which the
            // result intent below uses.
            String sportType = getIntent().getStringExtra(PrefKeys.SPORT_TYPE);

            int weight = (Integer) PreferenceStore.getInstance().get(PrefKeys.WEIGHT, 0);
            LogUtils.e("运动模式信息查看 --- sportType   " + sportType);
            if (sportType == null) return;
            int sportCode = getSportCode(sportType);

            int data2 = DateUtils.getHour();
            int data3 = DateUtils.getMinute();
            int data4 = DateUtils.getSecond();
            int consumeCalore = 0;
            if (command == 5) {
                consumeCalore = calories;
                LogUtils.e(">>>同步卡路里:" + calories + "<<<");
            }
            LogUtils.e("运动模式信息查看 ---  data0= " + sportCode + "data1= " + command + " data2= " + data2 + " data3= " + data3 + " data4= " + data4);
            final Handler handler = new Handler();
            final int finalConsumeCalore = consumeCalore;

            // Each call makes its own Handler and self-reposting runnable, so two commands in
            // flight are resent independently until each is acknowledged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The acknowledgement callback removes this runnable to stop resending; with
                    // changeUiStatus false, as from onDestroy, nothing else happens.
                    bleBinder.setSportData(bleDevice, sportCode, command, data2, data3, data4, weight, finalConsumeCalore, () -> {
                        handler.removeCallbacks(this);
                        if (!changeUiStatus) return;
                        if (command == 1) {
                            // 开始运动时无需更新按钮
                        } else if (command == 2) {
                            // Averages by integer division, e.g. readings 70, 81 and 90 sum to 241
                            // and give 80; with no readings avgHeartRate keeps its previous value.
                            for (int i = 0; i < heartRateList.size(); i++) {
                                heartRateSum += heartRateList.get(i);
                            }
                            LogUtils.d(" 心率 平均值 =------ " + String.valueOf(heartRateList));
                            if (heartRateList.size() != 0) {
                                avgHeartRate = heartRateSum / heartRateList.size();
                            }
                            // VolleyBallResultActivity.initData reads these extras: count is the
                            // elapsed seconds as an int, and the other three are the displayed
                            // texts.
                            Intent completeIntent=new Intent(VolleyBallActivity.this, VolleyBallResultActivity.class);
                            completeIntent.putExtra(PrefKeys.SPORT_TYPE, VolleyBallActivity.this.sportType);
                            completeIntent.putExtra("count", elapsedSeconds);
                            completeIntent.putExtra("time_info", volletballTime.getText().toString().trim());
                            completeIntent.putExtra("calories", volletballCa.getText().toString().trim());
                            completeIntent.putExtra("heartRate", avgHeartRate + "");
                            startActivity(completeIntent);
                            finish();

                        } else if (command == 3) {
                            // Pause acknowledged: counting stops, the pause start is recorded, and
                            // resume and end are offered.
                            runningPause.setVisibility(View.INVISIBLE);
                            running=false;
                            pauseStartTime = System.currentTimeMillis();
                            runningStart.setVisibility(View.VISIBLE);
                            runningEnd.setVisibility(View.VISIBLE);
                        } else if (command == 4) {
                            // Resume acknowledged: the whole seconds since the pause
                            // acknowledgement are added to pausedSeconds, e.g. 42 700 ms adds 42,
                            // and the end button is hidden again.
                            runningStart.setVisibility(View.INVISIBLE);
                            running = true;
                            pausedSeconds+=(int)((System.currentTimeMillis()-pauseStartTime)/1000);
                            runningPause.setVisibility(View.VISIBLE);
                            runningEnd.setVisibility(View.GONE);
                        }
                    });
                    // Resent every 2 s until acknowledged, while the band is connected.
                    if (DeviceStateHelper.isConnected()) handler.postDelayed(this, 2000);
                }
            });

        }
    }

    private void startSportTimer(){
        // Clearing heartRateList and heartRateSum makes the average cover only readings from this
        // start on; the first tick comes 100 ms later.
        running=true;
        tickHandler.sendEmptyMessageDelayed(10001,100);
        resetTickTime();
        volletballSecond.setVisibility(View.GONE);
        volletballContainer.setVisibility(View.VISIBLE);
        if (heartRateList!=null && heartRateList.size()>0){
            heartRateList.clear();
        }
        heartRateSum=0;
    }

    private final List<Integer> heartRateList=new ArrayList<>();

    private boolean running = true;


    private int randomInRange(int digitStart,int digitEnd){
        // Returns an int from digitStart to digitEnd inclusive: Math.random() is below 1, so for
        // 13 and 17 the value lies in [13, 18) and truncation gives 13 to 17.
        return (int)(digitStart+Math.random()*(digitEnd-digitStart+1));
    }

    /**
     * 根据不同的 运动 方式计算 卡路里
     */
    private int calculateCalories(String type, double range, boolean right) {
        // Weight comes from SPUtils here, while sendDeviceCommand reads it from PreferenceStore
        // under the same key; with a weight of 0 every formula gives 0.
        int weight = SPUtils.getInstance().getInt(PrefKeys.WEIGHT, 0);
        // elapsedSeconds / 60 is integer division, so timerMinutes is always whole, e.g. 119 s
        // gives 1.0.
        double timerMinutes=elapsedSeconds/60;
        int currentMinute= (int) Math.floor(timerMinutes);
        // Every name here must be loaded by loadSportNames before this runs, since equals is called
        // on each of them.
        final String[] sportNames = {treadmillName, basketballName, footballName,
                tennisName, climbingName, yogaName, cyclingName};
        // For the seven names listed the total changes only on a new minute, and within the same
        // minute the stored calories is returned; walk and run are not listed and are recomputed
        // on every tick.
        for (int i = 0; i < sportNames.length; i++) {
            if (sportNames[i].equals(type)) {
                if (currentMinute == lastMinute) {
                    return calories;
                }
            }
        }
        lastMinute = currentMinute;
        double r = timerMinutes / 60;
        double speed = range / r;
        double ca=0;
        int randomValue;
        // Each per-minute sport adds randomInRange(a, b) / 100 of the weight to the running total,
        // so at 60 kg a basketball draw of 15 adds 9.0 in one minute. Walk and run derive the
        // total from range alone, and cycling adds 0.008 times weight times speed.
        if (type.equals(treadmillName)){
            randomValue=randomInRange(11,15);
            ca=calorieTotal+(randomValue/100.0)*weight*1.0;
        }else if (type.equals(basketballName)){
            randomValue=randomInRange(13,17);
            ca=calorieTotal+(randomValue/100.0)*weight*1.0;
        }else if (type.equals(footballName)){
            randomValue=randomInRange(13,17);
            ca=calorieTotal+(randomValue/100.0)*weight*1.0;
        }else if (type.equals(tennisName)){
            randomValue=randomInRange(10,13);
            ca=calorieTotal+(randomValue/100.0)*weight*1.0;
        }else if (type.equals(climbingName)){
            randomValue=randomInRange(13,17);
            ca=calorieTotal+(randomValue/100.0)*weight*1.0;
        }else if (type.equals(yogaName)){
            randomValue=randomInRange(4,7);
            ca=calorieTotal+(randomValue/100.0)*weight*1.0;
        }else if (type.equals(walkName)){
            ca = 0.625 * weight * range;
        }else if (type.equals(runName)){
            ca = 1.036 * weight * range;
        }else if (type.equals(cyclingName)){
            ca = calorieTotal+0.008*weight*speed;
        }

        calorieTotal=ca;
        // When the whole-number part changes while running, a 10003 message is queued 500 ms later
        // to send it with command 5; a move from 8.7 to 9.3 sends 9, while 9.3 to 9.8 sends
        // nothing.
        int caloroesFloor= (int) Math.floor(ca);
        if (caloroesFloor!=calories){
            calories=caloroesFloor;
            if (running){
                tickHandler.sendEmptyMessageDelayed(10003,500);
            }
        }
        return caloroesFloor;
    }

    private void pauseSport(){
        // Stops counting at once; the buttons change only when command 3 is acknowledged.
        running=false;
        resetTickTime();
        sendDeviceCommand(3,true);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick and countdown loops and releases the last player. It then sends command 2
        // with changeUiStatus false, so the band is told to end without the result screen opening.
        super.onDestroy();
        running=false;
        tickHandler.removeCallbacksAndMessages(null);
        countdownHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer!=null){
            mediaPlayer.release();
        }
        sendDeviceCommand(2,false);
    }

    private void playSound(int res) {
        // Sound plays only when NetworkHelper.getType() returns 0 and the "voice-brodcast"
        // preference (default true) is on. Each player starts at once and releases itself when
        // done.
        if (NetworkHelper.getType() == 0) {
            boolean voiceBrodcast = (Boolean) PreferenceStore.getInstance().get("voice-brodcast",
                    Boolean.valueOf(true));
            if (voiceBrodcast) {
                mediaPlayer = MediaPlayer.create(this, res);
                mediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
                mediaPlayer.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
                mediaPlayer.start();
            }
        }
    }

    /**
     * Called by VolleyBallDialogListener when the low-calorie warning dialog is dismissed.
     */
    public void onClose(BaseDialog toastVo) {
        finish();
    }

    public String walkName;     //步行
    public String runName;      //跑步
    public String cyclingName;  //自行车
    public String treadmillName;//跑步机
    public String basketballName;//篮球
    public String footballName; //足球
    public String tennisName;   //网球
    public String climbingName; //登山
    public String yogaName; //瑜伽

    /**
     * Loads the localized names from string resources; getSportCode calls it on every use, and
     * calculateCalories relies on it having run.
     */
    public void loadSportNames(){
        walkName=getString(R.string.walk);//健步
        runName=getString(R.string.run);//跑步
        cyclingName=getString(R.string.cycling);//骑行
        treadmillName=getString(R.string.treadmill);//跑步机
        basketballName=getString(R.string.basketball);//篮球
        footballName=getString(R.string.football);//足球
        tennisName=getString(R.string.tennis);//网球
        climbingName=getString(R.string.climbing);//登山
        yogaName=getString(R.string.yoga);//瑜伽
    }


}
