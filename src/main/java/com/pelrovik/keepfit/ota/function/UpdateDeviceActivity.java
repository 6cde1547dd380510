/*
 * Scans for nearby Bluetooth LE devices and lists the named ones in sorted order. Tapping a device
 * posts event 10049, whose payload depends on the type resolved from its name. A scan starts in
 * onCreate and from the title bar's right button, and the shared scanHandler stops it after 10000
 * ms. Incoming event 10047 saves the given device to the disk cache and preferences and returns it
 * as the activity result, while event 10044 replaces the whole list. Declining the Bluetooth
 * enable prompt closes the screen.
 */
package com.pelrovik.keepfit.ota.function;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.BleDeviceAdapter;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.mine.ConstantResolver;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.clj.fastble.data.BleDevice;
import com.hjq.base.event.EventMessage;
import com.hjq.base.event.EventBusHelper;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;
import com.yc.pedometer.sdk.BleScanManager;
import com.yc.pedometer.sdk.DeviceScanListener;

import java.util.Collections;
import java.util.List;

/**
 * OTA升级设备搜索Activity
 */
@SuppressLint("NonConstantResourceId")
public final class UpdateDeviceActivity extends MyActivity implements DeviceScanListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iconSearchDevice)
    AppCompatImageView iconSearchDevice;

    @BindView(R.id.deviceRecycleView)
    RecyclerView deviceRecycleView;

    /**
     * Created in initRecyclerView. Its data list is edited in place by clearDeviceList and
     * onDeviceScanned, and replaced outright by event 10044.
     */
    private BleDeviceAdapter deviceAdapter;
    private BleScanManager bleManager;
    /**
     * Holds at most one pending auto-stop callback, because each call of
     * removeCallbacksAndMessages(null) clears any earlier one first.
     */
    private Handler scanHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ble_device;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initData() {
    }

    private void clearDeviceList() {
        // The null check lets a scan start before initRecyclerView has created the adapter.
        if (deviceAdapter == null) return;
        List<BleDevices> list = deviceAdapter.getData();
        list.clear();
        deviceAdapter.notifyDataSetChanged();
    }

    private void exitActivity() {
        finish();
    }

    private void initRecyclerView() {
        deviceAdapter = new BleDeviceAdapter(R.layout.item_device_list);
        deviceRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceRecycleView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
    }

    private void loadSearchIcon() {
        ImageLoaderManager.getInstance()
                .getLoader()
                .loadResId(this, R.drawable.bg_search_ble_device, iconSearchDevice);
    }

    @Override
    protected void initView() {
        loadSearchIcon();
        initRecyclerView();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                exitActivity();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                clearDeviceList();
                setScanning(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the handler and the manager must exist before setScanning(true), which uses them to
        // post the timer and start the scan.
        scanHandler = new Handler();
        bleManager = BleScanManager.getInstance(getApplicationContext());
        bleManager.setScanListener(this);
        setScanning(true);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-stop so it cannot reach the manager after this screen is gone,
        // and clearing the listener stops further scan callbacks.
        scanHandler.removeCallbacksAndMessages(null);
        bleManager.setScanListener(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume does not restart the scan, so after a pause the list only refreshes when the
        // user presses the right title button.
        setScanning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Request code 1 ties this prompt to the check in onActivityResult.
        if (!bleManager.isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled enable request closes the screen and returns early, skipping super.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private void setScanning(boolean enable) {
        if (enable) {
            clearDeviceList();
            // stop scanning automatically after 10 seconds
            scanHandler.removeCallbacksAndMessages(null);
            // Any earlier timer was cancelled just above, so a restart at second 8 gets a fresh
            // 10000 ms window instead of stopping at second 10.
            scanHandler.postDelayed(() -> {
                bleManager.stopScan();
            }, 10000);
            bleManager.startScan();
            LogUtils.e(TAG, "startLeScan");
        } else {
            bleManager.stopScan();
        }
    }

    @Override
    public void onDeviceScanned(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
        // Adapter changes are made on the UI thread, whatever thread the scan callback arrives on.
        runOnUiThread(() -> {
            if (bluetoothDevice != null) {
                // Devices that report no name are never listed.
                if (TextUtils.isEmpty(bluetoothDevice.getName())) return;
                BleDevices device = new BleDevices(bluetoothDevice, bluetoothDevice.getName(), bluetoothDevice.getAddress(), rssi);
                // validateDevice may return null to reject a device; otherwise the returned object
                // is the one that is listed.
                device = DeviceStateHelper.validateDevice(device);
                if (device != null) {
                    // Duplicate detection depends on BleDevices.equals, so repeat advertisements
                    // from the same device add no new rows. The sort then uses the natural
                    // ordering of BleDevices.
                    if (deviceAdapter.getData().contains(device)) return;
                    deviceAdapter.getData().add(device);
                    Collections.sort(deviceAdapter.getData());
                    deviceAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void handleEventMessage(EventMessage message) {
        super.handleEventMessage(message);
        // The data is cast without a type check, so each code must carry the matching type: a
        // single BleDevices for 10047 and a list for 10044.
        if (message.getCode() == 10047) {
            BleDevices device = (BleDevices) message.getData();
            onDeviceSelected(device);
        } else if (message.getCode() == 10044) {
            List<BleDevices> devices = (List<BleDevices>) message.getData();
            if (devices == null) return;
            // The list is handed to setNewData as a whole, so later scan results are added to it
            // and sorted in place.
            deviceAdapter.setNewData(devices);
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Scanning stops first so that the connection attempt that follows does not compete with
        // an active scan.
        setScanning(false);
        toast(getString(R.string.start_connecting_device));
        List<BleDevices> devices = deviceAdapter.getData();
        // Guards against a tap arriving after the list has been cleared.
        if (CollectionUtils.isEmpty(devices)) return;
        BleDevices device = devices.get(position);
        if (device == null) {
            LogUtils.e(TAG + " 【IM】 【IM】device == null");
            return;
        }
        LogUtils.e(TAG + "【IM】" + device.name + "DeviceTypeUtil.type(device.name) = " + ConstantResolver.deviceType(device.name));
        // Type 1 wraps the raw BluetoothDevice in a fastble BleDevice, while types 2 and 3 post
        // the BleDevices itself. Both send event 10049, and any other type is only logged.
        switch (ConstantResolver.deviceType(device.name)) {
            case 1:
                BleDevice tpDevice = new BleDevice(device.device);
                EventBusHelper.post(new EventMessage(10049, tpDevice));
                break;
            case 2:
            case 3:
                EventBusHelper.post(new EventMessage(10049, device));
                break;
            default:
                LogUtils.e(TAG + " 【IM】 【IM】未知设备类型");
                break;
        }
    }

    /**
     * Saves the device to the disk cache under CACHE_CONNECTED_DEVICE and sets the connected flag,
     * name and address in preferences. It then returns the device to the caller as the result and
     * finishes.
     */
    private void onDeviceSelected(BleDevices device) {
        unbindBleService();
        CacheDiskUtils.getInstance().put("CACHE_CONNECTED_DEVICE", device);
        SPUtils.getInstance().put(PrefKeys.KEY_CONNECTED, true);
        SPUtils.getInstance().put(PrefKeys.KEY_DEVICE_NAME, device.name);
        SPUtils.getInstance().put(PrefKeys.KEY_DEVICE_ADDRESS, device.address);
        Intent intent = new Intent();
        intent.putExtra(PrefKeys.EXTRA_DEVICE, device);
        setResult(PrefKeys.RESULT_OK, intent);
        this.finish();
    }
}
