/*
 * Device tab that shows either a connected panel or a disconnected scroll view with an add-device
 * button, chosen by DeviceStateHelper.isConnected. The connected panel has a header with name,
 * battery and device-type image above a settings list. Event-bus messages drive updates: code
 * 10002 rebuilds the panel, 10015 carries a battery level, 10203 a device type, and 10210 asks to
 * open the add-device screen. updateSettingItems builds the list for curDeviceType and onItemClick
 * maps positions with the same type, so the two must stay in step. Header views exist only after
 * initSettingsList inflates them.
 */
package com.pelrovik.keepfit.device.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.activity.AddDeviceActivity;
import com.pelrovik.keepfit.device.adapter.DeviceSetAdapter;
import com.pelrovik.keepfit.device.third.AlarmSetActivity;
import com.pelrovik.keepfit.device.third.ContactsSetActivity;
import com.pelrovik.keepfit.device.third.MsgSetActivity;
import com.pelrovik.keepfit.device.third.OtherSetActivity;
import com.pelrovik.keepfit.device.third.PermissionSetActivity;
import com.pelrovik.keepfit.entity.DeviceSetInfo;
import com.pelrovik.keepfit.event.EmptyPlaceholder;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.pelrovik.keepfit.module.helper.DensityUtils;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.hjq.base.BaseActivity;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设备界面
 */

public final class DeviceFragment extends BaseFragment2<HomeActivity>
        implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.device_layout_linear)
    RelativeLayout mLayout;
    @BindView(R.id.device_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.device_choice_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Found in the header inflated by initSettingsList, not in the fragment layout, so they stay
     * null until that runs; the battery and name updates check for this.
     */
    MaterialTextView deviceNameText;
    MaterialTextView batteryPercentText;
    AppCompatImageView batteryIconView;

    private DeviceSetAdapter mSetAdapter;

    /**
     * 0 selects the list with the contacts entry, and any other value drops it. It must match the
     * type the list was last built with, because onItemClick maps positions by it.
     */
    private int curDeviceType = 0;

    /**
     * Looks up views in the given header rather than the fragment root, so each call rebinds the
     * fields to a new header. The sync text hands off to DeviceStateHelper.syncData with the host
     * activity.
     */
    private void initViews(View mParent) {

        deviceNameText = mParent.findViewById(R.id.tv_device_connected_name);
        batteryPercentText = mParent.findViewById(R.id.tv_device_connected_battery_percent);
        batteryIconView = mParent.findViewById(R.id.iv_device_battery);

        mParent.findViewById(R.id.tv_sync_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceStateHelper.getInstance().syncData(getActivity());
            }
        });

    }

    private void setBatteryPercentIcon(int resId) {
        // setCompoundDrawables draws with the bounds as set, so without setBounds the icon would
        // not show. The width is the drawable's minimum plus 4dp, for example a 24px minimum plus
        // dp2px(4).
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + DensityUtils.dp2px(4.0F),
                drawable.getMinimumHeight());
        batteryPercentText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Returns early before the header exists. Each icon covers a range closed at its upper bound:
     * 10 → icon_battery_0, 35 → icon_battery_30, 90 → icon_battery_80. Levels outside 0..90 keep
     * icon_battery_100.
     */
    private void updateBatteryLevel(int batteryLevel) {
        if (batteryPercentText == null) {
            return;
        }
        // %% prints a literal percent sign, so 57 shows as "57%".
        batteryPercentText.setText(String.format(Locale.getDefault(), "%d%%", batteryLevel));
        int batteryImgRes = R.mipmap.icon_battery_100;
        if (batteryLevel >= 0 && batteryLevel <= 10) {
            batteryImgRes = R.mipmap.icon_battery_0;
        } else if (batteryLevel > 10 && batteryLevel <= 20) {
            batteryImgRes = R.mipmap.icon_battery_10;
        } else if (batteryLevel > 20 && batteryLevel <= 30) {
            batteryImgRes = R.mipmap.icon_battery_20;
        } else if (batteryLevel > 30 && batteryLevel <= 40) {
            batteryImgRes = R.mipmap.icon_battery_30;
        } else if (batteryLevel > 40 && batteryLevel <= 50) {
            batteryImgRes = R.mipmap.icon_battery_40;
        } else if (batteryLevel > 50 && batteryLevel <= 60) {
            batteryImgRes = R.mipmap.icon_battery_50;
        } else if (batteryLevel > 60 && batteryLevel <= 70) {
            batteryImgRes = R.mipmap.icon_battery_60;
        } else if (batteryLevel > 70 && batteryLevel <= 80) {
            batteryImgRes = R.mipmap.icon_battery_70;
        } else if (batteryLevel > 80 && batteryLevel <= 90) {
            batteryImgRes = R.mipmap.icon_battery_80;
        }
        setBatteryPercentIcon(batteryImgRes);
    }

    /**
     * Uses batteryIconView and mSetAdapter without null checks, so initSettingsList must have run
     * first. It does not set curDeviceType; each caller assigns it right after.
     */
    private void updateDeviceTypeIcon(int type) {
        if (type == 0) {
            Drawable mHeaderImgDrawable = getResources().getDrawable(R.mipmap.ic_spo2_header);
            batteryIconView.setImageDrawable(mHeaderImgDrawable);
        } else {
            Drawable mHeaderImgDrawable = getResources().getDrawable(R.mipmap.ic_no_spo2_header);
            batteryIconView.setImageDrawable(mHeaderImgDrawable);
        }
        updateSettingItems(type);
    }

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    /**
     * 检查蓝牙状态，可用时跳转添加设备界面
     */
    private void openAddDeviceIfBluetoothOn() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, only a toast is shown. With Bluetooth off, Bluetooth is turned on in a
        // background thread and the add screen is not opened, so a later call is needed once
        // Bluetooth is on.
        if (DeviceStateHelper.getInstance().isAdapterMissing()){
            ToastUtils.show("本机没有找到蓝牙硬件或驱动！");
        } else {
            if (!DeviceStateHelper.getInstance().isBluetoothEnabled()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceStateHelper.getInstance().enableBluetooth();
                    }
                }).start();
            } else {
                LogUtils.e("===跳转添加设备界面=====");
                // getContext is null once the fragment is detached, and then nothing opens.
                if (getContext() != null) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getContext(), AddDeviceActivity.class);
                    startActivityForResult(mIntent, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, @Nullable Intent data) {
                            // Acts only on the add-device result code with data present. It posts
                            // code 10039 carrying the parcelled device, which may be null if the
                            // extra is missing, then an EmptyPlaceholder on the default EventBus.
                            if (resultCode == PrefKeys.RESULT_ADD_DEVICE && data != null) {
                                BleDevices mDevices = data.getParcelableExtra(PrefKeys.EXTRA_BLE_DEVICE);
                                com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10039, mDevices));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyPlaceholder());
                            }
                        }

                    });
                }

            }
        }

    }

    /**
     * 设备设置
     */
    private void initSettingsList() {
        // Inflated against the list's parent to get layout params but not attached, since the
        // adapter adds it as a header.
        View mHeadView = getLayoutInflater().inflate(R.layout.header_device_connected,
                (ViewGroup) mRecyclerView.getParent(), false);
        // A new adapter and header replace the old ones on each call, so repeated 10002 events
        // rebuild the panel from scratch rather than stacking headers.
        mSetAdapter = new DeviceSetAdapter(R.layout.item_device_setting);
        initViews(mHeadView);
        mSetAdapter.addHeaderView(mHeadView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mSetAdapter);
        mSetAdapter.setOnItemClickListener(this);
    }

    /**
     * 刷新设备名称
     */
    private void refreshDeviceName() {
        if (deviceNameText == null) {
            return;
        }
        String deviceName = SPUtils.getInstance().getString("devicename");
        // A null name only logs and returns; an empty one also leaves the previous text in place.
        if (deviceName == null) {
            LogUtils.e("devices == null");
            return;
        }

        if (!TextUtils.isEmpty(deviceName)) {
            deviceNameText.setText(deviceName);
        }

    }

    @Override
    protected void initView() {
        LogUtils.e(" 粘性事件 >>> C_BIND_DEVICE " + SPUtils.getInstance().getBoolean(PrefKeys.KEY_BIND_DEVICE, false));
        if (DeviceStateHelper.isConnected()) {
            LogUtils.e("====设备已连接=====");
            refreshDeviceName();
            mLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
            initSettingsList();
            // A missing key falls back to "0". parseInt throws NumberFormatException on
            // non-numeric text, and an empty value skips the branch, so curDeviceType keeps its
            // last value.
            String devicetyvpe = SPUtils.getInstance().getString("device_type", "0");

            if (!StringUtils.isEmpty((CharSequence) devicetyvpe)) {
                int tempDeviceType = Integer.parseInt(devicetyvpe);
                updateDeviceTypeIcon(tempDeviceType);
                curDeviceType = tempDeviceType;
            }
            // Builds the list again with curDeviceType so it is filled even when the branch above
            // was skipped.
            updateSettingItems(curDeviceType);
        } else {
            mLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume either asks for the battery level through sticky code 10014 or starts a
        // reconnect.
        requestBatteryOrReconnect();

    }

    @Override
    public void onStickyEventBusCome(com.hjq.base.event.EventMessage event) {
        super.onStickyEventBusCome(event);

        if (event.getCode() == 10002) {
            // Posted before the null checks, so it goes out even when the views are not bound.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyPlaceholder());
            if (mLayout == null) {
                return;
            }
            if (mScrollView == null) {
                return;
            }
            if (DeviceStateHelper.isConnected()) {
                LogUtils.e("====设备已连接=====");
                mLayout.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.INVISIBLE);
                requestBatteryOrReconnect();
                initSettingsList();
                String devicetyvpe = SPUtils.getInstance().getString("device_type", "0");
                if (!StringUtils.isEmpty((CharSequence) devicetyvpe)) {
                    int tempDeviceType = Integer.parseInt(devicetyvpe);
                    updateDeviceTypeIcon(tempDeviceType);
                    curDeviceType = tempDeviceType;
                }
                updateSettingItems(curDeviceType);
            } else {
                mLayout.setVisibility(View.INVISIBLE);
                mScrollView.setVisibility(View.VISIBLE);
                // Builds the hidden settings list with type 0 while disconnected, without changing
                // curDeviceType.
                initSettingsList();
                updateSettingItems(0);
            }

        } else if (event.getCode() == 10003) {
            // 此事件不做处理
        } else if (event.getCode() == 10210) {
            if (!DeviceStateHelper.isConnected()) {
                // Goes straight to the Bluetooth check, without the location permission request
                // that the add button makes.
                openAddDeviceIfBluetoothOn();
            }
        } else if (event.getCode() == 10203) {
            // The event data must be an Integer: a null payload throws NullPointerException on
            // unboxing, and another type throws ClassCastException.
            int type = (int) event.getData();
            updateDeviceTypeIcon(type);
            curDeviceType = type;
        }
    }


    @OnClick(value = {R.id.btn_add_device})
    public void onViewClicked() {

         // RxPermissions emits one combined result that is true only when both location
         // permissions are granted. onError is empty, so failures are dropped.
         new com.tbruyelle.rxpermissions3.RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                 Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                             openAddDeviceIfBluetoothOn();
                        } else {
                            ToastUtils.show("error");
                            LogUtils.e(" is denied. More info should be provided.");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void requestBatteryOrReconnect() {
        if (DeviceStateHelper.isConnected()) {
            // Sticky, so a subscriber registered later still receives the request.
            com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10014));
        } else {
            DeviceStateHelper.reconnect();
        }
    }


    @Override
    protected void handleEventMessage(com.hjq.base.event.EventMessage event) {
        super.handleEventMessage(event);

        if (event.getCode() == 10015) {
            LogUtils.e(TAG + " 【IM】receiveEvent eventCode C.EventCode.show_power_info");
            // Same Integer payload rule as code 10203.
            int power = (int) event.getData();
            refreshDeviceName();
            updateBatteryLevel(power);
            // Starts a sync only while data is not yet synced. It uses the full sync when the
            // check on the activity returns true, and otherwise the option from getSyncOption.
            if (!DeviceStateHelper.isDataSynced()) {
                if (b.g.a.c.m.d(getActivity(), 1)) {
                    DeviceStateHelper.startFullSync();
                } else {
                    DeviceStateHelper.startSync(DeviceStateHelper.getSyncOption());
                }
            }
        } else if (event.getCode() == 10203) {
            int type = (int) event.getData();
            updateDeviceTypeIcon(type);
            curDeviceType = type;
        }

    }

    @Override
    protected void initData() {
        refreshDeviceName();
        // mSetAdapter exists only if initView took the connected branch, hence the same connection
        // check here.
        if (DeviceStateHelper.isConnected()) {
            updateSettingItems(curDeviceType);
        }
    }

    /**
     * The entry order here must match the position switch in onItemClick. Type 0 adds contacts
     * first, shifting every other entry down by one, so other settings sit at position 5 for type 0
     * and at 4 otherwise.
     */
    private void updateSettingItems(int type) {
        // A fresh list each time; setNewData replaces the adapter's data rather than appending to
        // it.
        List<DeviceSetInfo> mList = new ArrayList<>();
        if (type == 0) {
            mList.add(new DeviceSetInfo(R.mipmap.icon_quick_device, getResources().getString(R.string.tv_contact_name)));
        }
        mList.add(new DeviceSetInfo(R.mipmap.ic_privilege, getResources().getString(R.string.tv_permission_setting)));
        mList.add(new DeviceSetInfo(R.mipmap.ic_msg_push, getResources().getString(R.string.tv_message_name)));
        mList.add(new DeviceSetInfo(R.mipmap.ic_alarm_clock, getResources().getString(R.string.tv_alarm_name)));
        mList.add(new DeviceSetInfo(R.mipmap.icon_device_synchronize, getString(R.string.tv_device_synchronize)));
        mList.add(new DeviceSetInfo(R.mipmap.ic_other_setting, getResources().getString(R.string.tv_other_name)));

        mSetAdapter.setNewData(mList);
    }

    /**
     * 设备设置对应的选项
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index the data list below the header. For example, position 4 posts sticky
        // 10030 for type 0, while position 3 does so for other types. Positions outside the cases
        // do nothing.
        if (curDeviceType == 0) {
            switch (position) {
                case 0:
                    openActivity(ContactsSetActivity.class);
                    break;
                case 1:
                    openActivity(PermissionSetActivity.class);
                    break;
                case 2:
                    openActivity(MsgSetActivity.class);
                    break;
                case 3:
                    openActivity(AlarmSetActivity.class);
                    break;
                case 4:
                    com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10030));
                    break;
                case 5:
                    openActivity(OtherSetActivity.class);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    openActivity(PermissionSetActivity.class);
                    break;
                case 1:
                    openActivity(MsgSetActivity.class);
                    break;
                case 2:
                    openActivity(AlarmSetActivity.class);
                    break;
                case 3:
                    com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10030));
                    break;
                case 4:
                    openActivity(OtherSetActivity.class);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_fragment;
    }

    @Override
    protected boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    public boolean isServiceRequired() {
        return true;
    }
}
