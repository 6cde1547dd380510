/*
 * Lets the user pick which of four message kinds, each a switch row in a RecyclerView, are pushed
 * to the band. Rows start from saved preferences, and once the Bluetooth service binds while the
 * band is connected, the band's reported flags set the switches. A switch change passes
 * notification-access and permission checks, then goes to updateItem. Connected, updateItem sends
 * all four flags through pushSettings, which saves them when the band answers; disconnected, it
 * saves just the changed row. pendingIndex carries a row through a trip to system settings so
 * onResume can finish it.
 */
package com.pelrovik.keepfit.device.third;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.AppInitializer;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.adapter.MsgSetAdapter;
import com.pelrovik.keepfit.device.service.callback.FlagsCallback;
import com.pelrovik.keepfit.entity.MsgSetInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PermissionHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.clj.fastble.data.BleDevice;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消息设置界面
 */
public final class MsgSetActivity extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * Rows keep the fixed order of the four PrefKeys push keys, so row i, flags[i] and the i-th
     * key always mean the same message kind.
     */
    private MsgSetAdapter msgAdapter;
    /**
     * Row whose switch change is still open, or -1 for none; it stays set while the user is away
     * in the notification settings.
     */
    private int pendingIndex = -1;

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_set;
    }

    /**
     * Creates msgAdapter and attaches the switch listener. initData calls msgAdapter.setNewData, so
     * this must run before initData.
     */
    private void initMsgList() {
        msgAdapter = new MsgSetAdapter(R.layout.item_msg_set);
        rvMsg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMsg.setAdapter(msgAdapter);

        msgAdapter.setSwitchListener(new MsgSetAdapter.OnMsgSwitchListener() {
            @Override
            public void onChecked(int index, boolean isChecked) {
                // Set before any check so the early return below leaves it pointing at this row
                // for onResume.
                pendingIndex = index;
                if (isChecked) {
                    // Without notification-listener access the switch is not committed here. The
                    // notification listener settings are opened, and pendingIndex is kept so
                    // onResume can turn the row back off.
                    if (!AppInitializer.isNotificationListenerEnabled(getApplicationContext())) {
                        // Returns false only when neither settings screen could be started; the
                        // switch is still left uncommitted and pendingIndex stays set either way.
                        if (openNotificationSettings(getActivity())) {
                            LogUtils.e(TAG + " 跳转使用通知使用权限界面成功");
                        } else {
                            LogUtils.e(TAG + " 跳转使用通知使用权限界面失败");
                            toast("请允许打开通知使用权限");
                        }
                        return;
                    }
                    // 没有开启读写通讯录权限
                    if (index == 0 && !(PermissionHelper.hasPermission(MsgSetActivity.this, Manifest.permission.READ_CONTACTS)
                            && PermissionHelper.hasPermission(MsgSetActivity.this, Manifest.permission.READ_PHONE_STATE)
                            && PermissionHelper.hasPermission(MsgSetActivity.this, Manifest.permission.ANSWER_PHONE_CALLS))) {
                        // Only row 0 needs these three runtime permissions; if any is missing the
                        // row is forced off with isShowMsg false, so no success toast follows.
                        toast("请打开通讯录权限和和电话权限");
                        updateItem(index, false, false);
                        pendingIndex = -1;
                        //跳转相关权限界面
                        startActivity(PermissionSetActivity.class);
                        return;
                    }

                    updateItem(index, true, true);
                    pendingIndex = -1;
                } else {
                    // Turning a switch off needs no permission check, so it is committed at once.
                    updateItem(index, false, true);
                    pendingIndex = -1;
                }
            }
        });
    }

    @Override
    protected void onServiceBound() {
        LogUtils.e("==============onBindBleSuccess=====");
        //还没连接上手环
        if (!DeviceStateHelper.isConnected())
            return;
        if (bleBinder != null) {
            BleDevice bleDevice = bleBinder.getDevice();

            // Called with 1 and null flags; the callback's array drives the switches. Entries past
            // index 3 are ignored, and a shorter array leaves the remaining switches untouched.
            bleBinder.setNotifications(bleDevice, 1, null,
                    new FlagsCallback() {
                        @Override
                        public void onFlags(boolean[] flags) {
                            for (int i = 0; i < flags.length; i++) {
                                if (i < 4) {
                                    // Changes only the switch views, not the adapter's MsgSetInfo
                                    // objects, whose open values still come from the preferences.
                                    setSwitchChecked(i, flags[i]);
                                }
                            }
                            hideLoading();
                        }
                    });
        }
    }


    @Override
    protected void initData() {
        SPUtils spUtils = SPUtils.getInstance();
        List<MsgSetInfo> msgSetInfoList = new ArrayList<>();
        // Each row starts from its saved preference, off when the key was never written.
        msgSetInfoList.add(new MsgSetInfo(getString(R.string.device_third_phone),
                R.drawable.device_third_phone, spUtils.getBoolean(PrefKeys.KEY_PUSH_PHONE, false)));
        msgSetInfoList.add(new MsgSetInfo(getString(R.string.device_third_msg),
                R.drawable.device_third_msg, spUtils.getBoolean(PrefKeys.KEY_PUSH_SMS, false)));
        msgSetInfoList.add(new MsgSetInfo("QQ",
                R.drawable.device_third_qq, spUtils.getBoolean(PrefKeys.KEY_PUSH_QQ, false)));
        msgSetInfoList.add(new MsgSetInfo(getString(R.string.device_third_wx),
                R.drawable.device_third_wx, spUtils.getBoolean(PrefKeys.KEY_PUSH_WECHAT, false)));

        LogUtils.e("C_PUSH_WECHAT=====" + spUtils.getBoolean(PrefKeys.KEY_PUSH_WECHAT, false));

        msgAdapter.setNewData(msgSetInfoList);
    }

    @Override
    protected void initView() {
        initMsgList();
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //还没连接上手环
        if (!DeviceStateHelper.isConnected())
            return;
        // Reached only while connected, so a pending row waits for a connected resume; with no
        // pending row (-1) nothing more happens.
        if (pendingIndex == -1) return;
        // Repeats the listener's checks now that access may have been granted. Without access the
        // row is switched off silently and pendingIndex is left set, so each later connected
        // resume switches it off again.
        if (AppInitializer.isNotificationListenerEnabled(getApplicationContext())) {
            //开启了电话功能但是没开启读写通讯录，电话权限
            if (pendingIndex == 0 && !(PermissionHelper.hasPermission(MsgSetActivity.this, Manifest.permission.READ_CONTACTS)
                    && PermissionHelper.hasPermission(MsgSetActivity.this, Manifest.permission.READ_PHONE_STATE)
                    && PermissionHelper.hasPermission(MsgSetActivity.this, Manifest.permission.ANSWER_PHONE_CALLS))) {
                toast("请打开通讯录权限和和电话权限");
                updateItem(pendingIndex, false, false);
                pendingIndex = -1;
                //跳转相关权限界面
                startActivity(PermissionSetActivity.class);
                return;
            }
            updateItem(pendingIndex, true, true);
            pendingIndex = -1;
        } else {
            //进行中断，关闭Switch和同步SharedPreferences
            updateItem(pendingIndex, false, false);
        }
    }

    /**
     * 推送设置
     *
     * @param flags    设置的flag
     * @param isShowMsg 是否提示Toast
     */
    private void pushSettings(boolean[] flags, final boolean isShowMsg) {
        // Nothing is sent or saved when bleBinder is null. Preferences are written only in the
        // callback, from the flags that were sent, not the returned result; e.g. sent {true,
        // false, true, true} saves true, false, true, true under the four push keys in row order.
        if (bleBinder != null) {
            BleDevice bleDevice = bleBinder.getDevice();
            bleBinder.setNotifications(bleDevice, 2, flags, new FlagsCallback() {
                @Override
                public void onFlags(boolean[] result) {

                    if (isShowMsg) {
                        ToastUtils.showShort("信息设置成功");
                    }

                    // Only indexes 0 to 3 map to a key; any later entry would match no case and
                    // not be saved.
                    for (int i = 0; i < flags.length; i++) {
                        switch (i) {
                            case 0:
                                SPUtils.getInstance().put(PrefKeys.KEY_PUSH_PHONE, flags[i]);
                                break;

                            case 1:
                                SPUtils.getInstance().put(PrefKeys.KEY_PUSH_SMS, flags[i]);
                                break;

                            case 2:
                                SPUtils.getInstance().put(PrefKeys.KEY_PUSH_QQ, flags[i]);
                                break;

                            case 3:
                                SPUtils.getInstance().put(PrefKeys.KEY_PUSH_WECHAT, flags[i]);
                                break;

                        }
                    }
                    hideLoading();
                }
            });
        }
    }

    /**
     * 设置某个位置的checked
     */
    private void setSwitchChecked(int i, boolean checked) {
        // getChildAt counts attached child views, not adapter positions, so i matches row i when
        // the list starts at row 0; before layout it returns null and the call is skipped.
        View itemVi = rvMsg.getChildAt(i);
        if (itemVi != null) {
            SwitchButton mSwitchButton = itemVi.findViewById(R.id.switch_button);
            mSwitchButton.setChecked(checked);
        }
    }

    /**
     * index must be a valid row. Connected, every row's state is copied into four slots, e.g. rows
     * on, off, on, off send {true, false, true, false}; the list must hold at most four rows.
     */
    private void updateItem(int index, boolean open, boolean isShowMsg) {
        ///1.界面刷新
        List<MsgSetInfo> items = msgAdapter.getData();
        MsgSetInfo msgSetInfo = items.get(index);
        msgSetInfo.open = open;
        msgAdapter.refreshNotifyItemChanged(index);

        ///2.消息状态发送
        if (DeviceStateHelper.isConnected()) {
            boolean[] flags = new boolean[4];
            for (int i = 0; i < items.size(); i++) {
                flags[i] = items.get(i).open;
            }
            pushSettings(flags, isShowMsg);
        } else {    //未连接手环，将设置的状态进行记录
            // While disconnected, the row's new state is recorded, whether on or off.
            {
                // Matches on the row's shown text; rows whose text comes from string resources are
                // saved only when that text equals a literal below exactly, otherwise it is just
                // logged.
                switch (msgSetInfo.content) {
                    case "电话":
                        SPUtils.getInstance().put(PrefKeys.KEY_PUSH_PHONE, open);
                        break;

                    case "短信":
                        SPUtils.getInstance().put(PrefKeys.KEY_PUSH_SMS, open);
                        break;

                    case "QQ":
                        SPUtils.getInstance().put(PrefKeys.KEY_PUSH_QQ, open);
                        break;

                    case "微信":
                        SPUtils.getInstance().put(PrefKeys.KEY_PUSH_WECHAT, open);
                        break;

                    default:
                        LogUtils.e("未知的消息推送类型item.content = " + msgSetInfo.content);
                        break;
                }
            }
        }
    }

    /**
     * 打开系统通知使用权限界面
     */
    private boolean openNotificationSettings(Activity context) {
        // The standard notification-listener settings action is tried first; only when no activity
        // handles it is the settings app's access screen targeted directly, with request code
        // 1000. Returns true once either start call returns, false if the second throws.
        try {
            Intent localIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
            return true;
        } catch (ActivityNotFoundException activityNotFoundException) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivityForResult(intent, 1000);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

}
