/*
 * Lists nearby bands found by two scans run side by side: an Android LE scan filtered to one
 * service UUID, and the pedometer SDK scan whose hits arrive in a(BluetoothDevice, int, byte[]).
 * Both paths add a device to the adapter's list only if it is not already there, then re-sort the
 * list. scanDevices(true) restarts both scans and schedules their stop 10 seconds later; pausing,
 * tapping a row or the timer stops them. A tapped row is posted as event 10049. Event 10047
 * carrying the chosen device saves it to preferences and disk cache and finishes with
 * RESULT_DEVICE_CONNECTED.
 */
package com.pelrovik.keepfit.device.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.pelrovik.keepfit.util.DownloadUtils;
import com.pelrovik.keepfit.mine.ConstantResolver;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.AppConstants;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.util.LocationHelper;
import com.realsil.sdk.support.permission.PermissionHelper;
import com.clj.fastble.data.BleDevice;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public final class AddDeviceActivity extends MyActivity implements com.yc.pedometer.sdk.d_2, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.device_recycle_view)
    RecyclerView deviceRecycleView;
    @BindView(R.id.icon_search_device)
    AppCompatImageView iconSearchDevice;
    @BindView(R.id.main_top_bar)
    TitleBar titleBar;

    private Handler handler;
    private BleDeviceAdapter deviceAdapter;
    private com.yc.pedometer.sdk.a_2 pedometerManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    /**
     * Starts as an EmptyScanCallback so the first stopScan in scanDevices has a callback object to
     * pass; each scan start replaces it.
     */
    private ScanCallback scanCallback = new EmptyScanCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_layout;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        loadSearchIcon();
        initRecycler();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onLeftClick(View v) {
                exitActivity();
            }

            @Override
            public void onRightClick(View v) {
                clearDeviceList();
                scanDevices(true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * requestCode：写的请求码，必须与回调的一致
     * resultCode：回调返回的标记，是RESULT_OK还是RESULT_CANCELED
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 matches the enable-Bluetooth request in onResume. Declining
        // (RESULT_CANCELED) closes the screen; RESULT_OK starts the scan.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            finish();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            scanDevices(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler bound to the main looper; it carries the delayed scan stop, and onDestroy
        // empties it.
        handler = new Handler();
        pedometerManager = com.yc.pedometer.sdk.a_2.a(getApplicationContext());
        pedometerManager.a((com.yc.pedometer.sdk.d_2) this);
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // getBluetoothLeScanner returns null while Bluetooth is off, which scanDevices handles by
        // fetching it again later.
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        scanDevices(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanDevices(false);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks keeps the 10-second stop from running after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        pedometerManager.g();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When pedometerManager.c() is false, the system Bluetooth-enable dialog is opened with
        // request code 1, which onActivityResult resolves by scanning or finishing.
        if (!pedometerManager.c()) {
            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
        }
    }

    /**
     * Does nothing when called before initRecycler has created the adapter.
     */
    private void clearDeviceList() {
        BleDeviceAdapter bleDeviceAdapter = this.deviceAdapter;

        if (bleDeviceAdapter != null) {
            bleDeviceAdapter.getData().clear();
        }
    }


    /**
     * A start first clears the list and stops the running platform and SDK scans, then begins
     * fresh ones. Stopping always passes the current scanCallback, because stopScan must get the
     * same object that startScan was given.
     */
    private void scanDevices(boolean enable) {
        if (leScanner == null) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
            // Still null means Bluetooth is unavailable, so neither scan is started or stopped.
            if (leScanner == null) {
                return;
            }
        }
        if (enable) {
            clearDeviceList();
            leScanner.stopScan(scanCallback);
            pedometerManager.f();
            // Each start posts a stop call for 10000 ms (10 s) later. Earlier posts are removed
            // first, so only the latest start's stop is pending.
            handler.removeCallbacksAndMessages(null);
            // The delayed stop reads the scanCallback field when it runs, so it stops the callback
            // created further down in this same call.
            handler.postDelayed(() -> {
                leScanner.stopScan(scanCallback);
                pedometerManager.f();
            }, 10000);
            List<ScanFilter> scanFilters = new ArrayList<>();
            // Only advertisements that list this service UUID reach onScanResult.
            ScanFilter scanFilter = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString("00008877-0000-1000-8000-00805f9b34fb"))
                    .build();
            scanFilters.add(scanFilter);

            // Low-latency mode scans at the highest duty cycle, trading battery for faster
            // discovery during the short 10-second window.
            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // Results without service UUIDs in their scan record are ignored. contains
                    // relies on BleDevices.equals, so a device seen again is not re-added, and the
                    // sort uses BleDevices' own ordering.
                    if (result.getScanRecord().getServiceUuids() != null) {
                        int rssi = result.getRssi();
                        BluetoothDevice device = result.getDevice();
                        BleDevices device1 = new BleDevices(device, device.getName(), device.getAddress(), rssi);
                        List<BleDevices> bleDevices = deviceAdapter.getData();
                        if (!bleDevices.contains(device1)) {
                            bleDevices.add(device1);
                            Collections.sort(bleDevices);
                            deviceAdapter.notifyDataSetChanged();
                        }

                    }
                    super.onScanResult(callbackType, result);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    LogUtils.e("扫描失败:" + errorCode);
                    // After a failure the screen asks for location access and, if location
                    // services are off, opens the system location settings in a new task.
                    LocationHelper.getInstance();
                    AddDeviceActivity addDeviceActivity = AddDeviceActivity.this;
                    LocationHelper.requestLocation(addDeviceActivity, DownloadUtils.getAppPackageName(addDeviceActivity));
                    if (!PermissionHelper.isLocationEnabled(AddDeviceActivity.this)) {
                        Intent enableGPS = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        enableGPS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(enableGPS);
                    }
                    super.onScanFailed(errorCode);
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }
            };
            // The new callback receives the results and is also the handle that the 10-second stop
            // and later stopScan calls use.
            leScanner.startScan(scanFilters, scanSettings, scanCallback);
            // the C-series bands answer the SDK's scan, in a(BluetoothDevice, int, byte[])
            pedometerManager.e();

        } else {
            leScanner.stopScan(scanCallback);
            pedometerManager.f();
        }

    }

    @Override
    public void a(BluetoothDevice bluetoothDevice, int i, byte[] bArr) {
        // The list and notifyDataSetChanged are touched on the UI thread. Unnamed devices and ones
        // that DeviceStateHelper.validateDevice maps to null are dropped, and i is stored in the
        // same slot as the RSSI in onScanResult.
        runOnUiThread(() -> {
            if (bluetoothDevice != null) {
                String str = bluetoothDevice.getName();
                if (!TextUtils.isEmpty(str)) {
                    BleDevices bleDevices = DeviceStateHelper.validateDevice(new BleDevices(bluetoothDevice, bluetoothDevice.getName(),
                            bluetoothDevice.getAddress(), i));
                    if (bleDevices != null) {
                        List<BleDevices> bleDevices1 = deviceAdapter.getData();
                        if (!bleDevices1.contains(bleDevices)) {
                            bleDevices1.add(bleDevices);
                            Collections.sort(bleDevices1);
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Scanning stops before the list is read, so no scan result re-sorts it between the tap
        // and get(position).
        scanDevices(false);
        showLoading(getString(R.string.activity_add_device_tip_1));
        List<BleDevices> bleDevices = deviceAdapter.getData();
        if (CollectionUtils.isEmpty(bleDevices)) {
            return;
        }
        BleDevices device = bleDevices.get(position);
        if (device == null) {
            LogUtils.e(TAG + " 【IM】 【IM】device == null");
            return;
        }
        LogUtils.e(TAG + "【IM】" + device.name + "DeviceTypeUtil.type(device.name) = " + ConstantResolver.deviceType(device.name));
        // Type 1 is sent as a fastble BleDevice built from the raw BluetoothDevice, and types 2
        // and 3 as the BleDevices itself, both under event code 10049; any other type is only
        // logged.
        int i = ConstantResolver.deviceType(device.name);
        if (i == 1) {
            BleDevice bleDevice = new BleDevice(device.device);
            com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10049, bleDevice));
        } else if (i == 2 || i == 3) {
            com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10049, device));
        } else {
            LogUtils.e(TAG + " 【IM】 【IM】未知设备类型");

        }

    }

    @Override
    protected void handleEventMessage(com.hjq.base.event.EventMessage event) {
        super.handleEventMessage(event);
        // Code 10047 carries the connected BleDevices and ends the screen via saveAndFinish. Code
        // 10044 carries a whole list that replaces the adapter data, and a null list is ignored.
        if (event.getCode() == 10047) {
            BleDevices device = (BleDevices) event.getData();
            saveAndFinish(device);
        } else if (event.getCode() == 10044) {
            List<BleDevices> listBle = (List<BleDevices>) event.getData();
            if (listBle == null) {
                return;
            }
            deviceAdapter.setNewData(listBle);
        }
    }

    private void loadSearchIcon() {
        ImageLoaderManager.getInstance().getLoader().loadResId(this, R.drawable.icon_search_device, iconSearchDevice);
    }

    private void initRecycler() {
        // The adapter's data list is the shared store that both scan callbacks add to; clicks on
        // rows come back to onItemClick.
        deviceAdapter = new BleDeviceAdapter(R.layout.adapter_ble_device_layout);
        deviceRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceRecycleView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
    }

    /**
     * Stores the device name under both "devicename" and KEY_DEVICE_NAME, marks a device as
     * connected, caches the full object on disk, and returns it to the caller in the result
     * intent.
     */
    private void saveAndFinish(BleDevices device) {
        hideLoading();
        SPUtils.getInstance().put("devicename", device.name);
        CacheDiskUtils.getInstance().put("CACHE_CONNECTED_DEVICE", device);
        SPUtils.getInstance().put(AppConstants.KEY_DEVICE_CONNECTED, true);
        SPUtils.getInstance().put(AppConstants.KEY_DEVICE_NAME, device.name);
        SPUtils.getInstance().put(AppConstants.KEY_DEVICE_ADDRESS, device.address);
        Intent intent = new Intent();
        intent.putExtra(AppConstants.EXTRA_DEVICE, device);
        setResult(AppConstants.RESULT_DEVICE_CONNECTED, intent);
        finish();
    }

    /**
     * Only finishes the activity; back and the left title button share it.
     */
    private void exitActivity() {
        finish();
    }
}
