/*
 * Shows three running options (voice broadcast, auto pause and keep screen on) as switches stored
 * in PreferenceStore. Each one uses its own key and defaults to true when nothing is stored.
 * initData first loads the stored values into the switches, then attaches listeners. Each listener
 * writes the new value back under the same key. The screen-light switch also changes the window's
 * keep-screen-on flag. The title bar's left button closes the screen.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;
import com.suke.widget.SwitchButton;

/**
 * Description: 运动模式配置
 */

public class HealthySettingActivity extends MyActivity {

    @BindView(R.id.setting_top)
    TitleBar settingTop;
    @BindView(R.id.voice_container)
    ConstraintLayout voiceContainer;
    @BindView(R.id.voice_broadcast)
    TextView voiceBroadcast;
    @BindView(R.id.dnd_mode)
    SwitchButton voiceSwitch;
    @BindView(R.id.setting_view1)
    View settingView1;
    @BindView(R.id.voice_container1)
    ConstraintLayout voiceContainer1;
    @BindView(R.id.auto_pause)
    TextView autoPause;
    @BindView(R.id.dnd_mode_1)
    SwitchButton autoPauseSwitch;
    @BindView(R.id.setting_view2)
    View settingView2;
    @BindView(R.id.voice_container2)
    ConstraintLayout voiceContainer2;
    @BindView(R.id.screen_light)
    TextView screenLight;
    @BindView(R.id.dnd_mode_2)
    SwitchButton screenLightSwitch;
    @BindView(R.id.setting_view3)
    View settingView3;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The stored value is cast straight to boolean, so each key must only ever hold a boolean.
        // "voice-brodcast" is spelled the same way where it is written below.
        boolean voiceBroadcastBool = (boolean) PreferenceStore.getInstance().get("voice-brodcast", true);
        boolean autoPauseBool = (boolean) PreferenceStore.getInstance().get("auto-pause", true);
        boolean screenLightBool = (boolean) PreferenceStore.getInstance().get("bright-light", true);
        // The checked states are set before any listener is attached, so loading neither writes
        // back nor touches the window. The keep-screen-on flag is therefore not applied when the
        // screen opens, only when the switch changes.
        voiceSwitch.setChecked(voiceBroadcastBool);
        autoPauseSwitch.setChecked(autoPauseBool);
        screenLightSwitch.setChecked(screenLightBool);

        settingTop.setOnTitleBarListener(new OnTitleBarListener() {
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

        voiceSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                voiceSwitch.setChecked(isChecked);
                // A change is saved immediately, with no separate save step.
                PreferenceStore.getInstance().put("voice-brodcast", isChecked);

            }
        });

        autoPauseSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                autoPauseSwitch.setChecked(isChecked);
                PreferenceStore.getInstance().put("auto-pause", isChecked);

            }
        });


        screenLightSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                screenLightSwitch.setChecked(isChecked);
                PreferenceStore.getInstance().put("bright-light", isChecked);
                // The keep-screen-on flag is added here when the switch is on and cleared for
                // this window when it is turned off.
                if (isChecked) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthy_setting;
    }
}
