/*
 * Lets the user pick a nearby Bluetooth device from a list filled by a ScannerPresenter scan, and
 * returns the choice as an activity result. It also shows a tip row while location services are
 * off. onCreate reads the scan parameters, the filter flag and the title from the intent, and may
 * rebuild the parameters from ScannerConfig. It creates the presenter, the location handler and
 * receiver, and the list. onResume starts a scan with scanDevice(true) and onPause stops it with
 * scanDevice(false). scanCallback posts presenter events to the UI thread. Location mode
 * broadcasts reach the tip view through LocationHandler on the main looper, and the receiver and
 * handler are torn down in onDestroy.
 */
package com.realsil.sdk.support.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.core.util.log.debug.DebugLog;

import com.realsil.sdk.core.bluetooth.BtConstants;
import com.realsil.sdk.core.bluetooth.RtkBluetoothManager;
import com.realsil.sdk.core.bluetooth.scanner.ScanCallback2;
import com.realsil.sdk.core.bluetooth.scanner.ScanRecord;
import com.realsil.sdk.core.bluetooth.scanner.ScanResult2;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.bluetooth.scanner.ScannerPresenter;
import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.settings.ScannerConfig;
import com.realsil.sdk.support.settings.SettingsActivity;
import com.realsil.sdk.support.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ScannerActivity extends BaseActivity {
    private RecyclerView devicesList;
    private ScannerDeviceAdapter deviceAdapter;
    /**
     * Read from the "SCAN_FILTER" extra. When false, the incoming parameters stay as given, the
     * filter menu item is hidden and returns from the settings screen change nothing.
     */
    private boolean scanFilterEnabled;
    private Toolbar toolbar;
    private ScannerPresenter scannerPresenter;

    /**
     * Scan settings shared with the presenter. They come from the "scannerParams" extra or are
     * created in onCreate, and configureScanParams edits the same object before it is handed back
     * to the presenter.
     */
    protected @Keep
    ScannerParams mScannerParams;

    /**
     * once user select a device, please set this flag true, for disable the refresh of RecyclerView
     */
    private boolean deviceSelected = false;
    /**
     * Every handler first checks deviceSelected, so the list freezes once a device is chosen. All
     * adapter and menu updates go through runOnUiThread.
     */
    private ScanCallback2 scanCallback = new ScanCallback2() {

        @Override
        public void onNewDevice(ScanResult2 result) {
            super.onNewDevice(result);
            if (!deviceSelected) {
                if (scannerPresenter != null) {
                    // Results reported while no scan is running are ignored.
                    if (scannerPresenter.isScanning()) {
                        runOnUiThread(() -> deviceAdapter.updateDevice(result));
                    }
                }
            }
        }

        @Override
        public void onScanStateChanged(int state) {
            super.onScanStateChanged(state);
            if (!deviceSelected) {
                runOnUiThread(() -> {
                    // Makes the options menu rebuild, so the scan/stop items and the spinner track
                    // the scan state.
                    invalidateOptionsMenu();
                    deviceAdapter.notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onDeviceListRefresh() {
            super.onDeviceListRefresh();
            if (!deviceSelected) {
                // Swaps in the presenter's full current list rather than adding one result.
                runOnUiThread(() -> deviceAdapter.setDevices(scannerPresenter.getDevices()));
            }
        }
    };

    /**
     * Created on the main looper in onCreate and cleared in onDestroy. The receiver sends it
     * message 1 or 2 so that the tip view is only changed on the UI thread.
     */
    private volatile LocationHandler locationHandler;

    /**
     * Visible while location services are off. Tapping it opens the system location settings.
     */
    private TextView locationTipView;

    /**
     * Registered in onCreate for location mode changes. It re-reads the current state through
     * isLocationServiceOn rather than reading it from the broadcast, and sends nothing when
     * isAnyDisplayOn returns false.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (LocationManager.MODE_CHANGED_ACTION.equals(action)) {
                boolean enabled = isLocationServiceOn();
                if (isAnyDisplayOn()) {
                    // 2: location turned on, 1: location turned off
                    if (enabled) {
                        locationHandler.sendEmptyMessage(2);
                    } else {
                        locationHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    };

    /**
     * Called last in onCreate, so deviceAdapter exists before onResume calls startScan.
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        devicesList.setLayoutManager(layoutManager);
        devicesList.setHasFixedSize(true);
        devicesList.addItemDecoration(new DividerItemDecoration(this, 1, 8));
        deviceAdapter = new ScannerDeviceAdapter(this, new ScannerDeviceAdapter.OnDeviceClickListener() {

            @Override
            public void onDeviceClick(ScanResult2 mResult) {
                // Set before the scan is stopped, so callbacks that follow the stop leave the list
                // alone.
                deviceSelected = true;

                scannerPresenter.scanDevice(false);

                Intent intent = new Intent();
                intent.putExtra("device", mResult.device);

                intent.putExtra("scanRecord", mResult.scanRecord);

                // Parsing only feeds the extras. A null parse leaves out "localName" and keeps
                // "device_hogp" false.
                ScanRecord scanRecord = ScanRecord.parseFromBytes(mResult.scanRecord);
                boolean isHidDevice = false;
                if (scanRecord != null) {
                    if (scanRecord.getServiceUuids() != null) {
                        // HID means the advertised service UUID list contains the HOGP service
                        // UUID. A record with no UUID list counts as not HID.
                        isHidDevice = scanRecord.getServiceUuids().contains(BtConstants.HOGP_SERVICE_UUID);
                    }
                    intent.putExtra("localName", scanRecord.getDeviceName());
                }

                intent.putExtra("device_hogp", isHidDevice);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
        devicesList.setAdapter(deviceAdapter);
    }

    /**
     * Copies the period, name-nullable, mode, RSSI and name filter from ScannerConfig into
     * mScannerParams. It then builds the filter list: one name/address filter, an optional HOGP
     * service filter, and an optional custom service UUID filter. Each of these is a separate
     * entry, not merged into one.
     */
    private void configureScanParams() {
        if (mScannerParams == null) {
            return;
        }
        // re-config scan parameter
        mScannerParams.setScanPeriod(ScannerConfig.getInstance().getScanPeriod());
        mScannerParams.setNameNullable(ScannerConfig.getInstance().isNameNullable());
        mScannerParams.setScanMode(ScannerConfig.getInstance().getScanMode());
        mScannerParams.setRssiFilter(ScannerConfig.getInstance().getRssiFilter());
        mScannerParams.setNameFilter(ScannerConfig.getInstance().getNameFilter());

        List<CompatScanFilter> deviceFilters = new ArrayList<>();
        CompatScanFilter.Builder scanDeviceFilter = new CompatScanFilter.Builder();
        if (!TextUtils.isEmpty(ScannerConfig.getInstance().getNameFilter())) {
            String partternKey = ScannerConfig.getInstance().getNameFilter();
            scanDeviceFilter.setDeviceName(partternKey);
        }
        if (!TextUtils.isEmpty(ScannerConfig.getInstance().getAddressFilter())) {
            // Upper-cased before both uses, so "aa:bb" becomes "AA:BB". An empty config value
            // clears any address filter from the intent.
            String prefix = ScannerConfig.getInstance().getAddressFilter().toUpperCase();
            mScannerParams.setAddressFilter(prefix);
            scanDeviceFilter.setDeviceAddress(prefix);
        } else {
            mScannerParams.setAddressFilter(null);
        }
        deviceFilters.add(scanDeviceFilter.build());

        // The HOGP filter is its own list entry beside the name/address filter, not a condition
        // added to it.
        if (ScannerConfig.getInstance().isHogpServiceEnabled()) {
            CompatScanFilter.Builder savedHogpDeviceFilter = new CompatScanFilter.Builder();
            savedHogpDeviceFilter.setServiceUuid(BtConstants.HOGP_SERVICE_UUID);
            deviceFilters.add(savedHogpDeviceFilter.build());
        }

        // filter by the configured service UUID
        try {
            // A malformed UUID string makes UUID.fromString throw IllegalArgumentException. The
            // exception is caught and logged, so the filters already built are still set below.
            if (ScannerConfig.getInstance().getUuidFilter() != null) {
                UUID uuid = UUID.fromString(ScannerConfig.getInstance().getUuidFilter());
                if (uuid != null) {
                    CompatScanFilter.Builder scanUuidFilter = new CompatScanFilter.Builder();
                    scanUuidFilter.setServiceUuid(new ParcelUuid(uuid));
                    deviceFilters.add(scanUuidFilter.build());
                }
            }
        } catch (Exception e) {
            DebugLog.w(e.toString());
        }

        mScannerParams.setScanFilters(deviceFilters);
    }

    /**
     * Seeds the adapter with the devices the presenter already holds, then starts scanning with
     * scanDevice(true). If Bluetooth is off, it requests enabling instead.
     */
    public synchronized void startScan() {
        if (!scannerPresenter.isBluetoothEnabled() && !scannerPresenter.isBluetoothEnabled()) {
            requestEnableBluetooth();
        } else {
            deviceAdapter.setDevices(scannerPresenter.getDevices());
            scannerPresenter.scanDevice(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // request to enable bluetooth
            case 35:
                if (resultCode == RESULT_OK) {
                    showShortToastResId(R.string.rtksdk_toast_bt_enable);
                } else {
                    showShortToastResId(R.string.rtksdk_toast_bt_not_enable);

                    finish();
                }
                break;

            // back from the scan filter settings
            case 37:
                // Request code 37 is the settings screen opened from the filter menu item. It
                // edits ScannerConfig, so the parameters are rebuilt and pushed to the presenter,
                // but only when filtering is enabled.
                if (scanFilterEnabled) {
                    configureScanParams();
                    scannerPresenter.setScannerParams(mScannerParams);
                }
                break;

            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_support_activity_scanner);

        String title = null;
        Intent intent = getIntent();

        if (intent != null) {
            // Extras may be absent: missing parameters are replaced below, the flag defaults to
            // false and the title stays null.
            mScannerParams = intent.getParcelableExtra("scannerParams");
            scanFilterEnabled = intent.getBooleanExtra("SCAN_FILTER", false);
            title = intent.getStringExtra("title");
        }

        toolbar = findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        locationTipView = findViewById(R.id.tvLocationTip);
        locationTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers a device with no screen for the location settings action, where
                // startActivity throws.
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                } catch (Exception e) {
                    DebugLog.w(e.toString());
                }
            }
        });

        devicesList = findViewById(R.id.devices_list);
        if (mScannerParams == null) {
            DebugLog.d("create new ScannerParams");
            mScannerParams = new ScannerParams();
        }

        // Applying config before the presenter is built means the first scan already uses it.
        if (scanFilterEnabled) {
            configureScanParams();
        }

        scannerPresenter = new ScannerPresenter(this, mScannerParams, scanCallback);
        if (!scannerPresenter.isBluetoothSupported()) {
            DebugLog.e("This device do not support Bluetooth");

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("This device do not support Bluetooth");
            builder.create().show();

            finish();
        }
        // The handler is created before the receiver is registered, so a broadcast that arrives
        // right after registration finds it set.
        locationHandler = new LocationHandler(getMainLooper());
        // Sets the tip's starting visibility, because the receiver only reacts to later changes.
        boolean enabled = isLocationServiceOn();
        if (enabled) {
            locationTipView.setVisibility(View.GONE);
        } else {
            locationTipView.setVisibility(View.VISIBLE);
        }
        IntentFilter intentFilter = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
        registerReceiver(locationReceiver, intentFilter);
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rtksdk_menu_scanner, menu);
        menu.findItem(R.id.menu_scan_filter).setVisible(scanFilterEnabled);
        // Scan and stop are never shown together. While scanning, the refresh item shows an
        // indeterminate progress view.
        if (!scannerPresenter.isScanning()) {
            menu.findItem(R.id.menu_stop).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(true);
            menu.findItem(R.id.menu_refresh).setActionView(null);
        } else {
            menu.findItem(R.id.menu_stop).setVisible(true);
            menu.findItem(R.id.menu_scan).setVisible(false);
            menu.findItem(R.id.menu_refresh).setActionView(R.layout.actionbar_indeterminate_progress);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped and teardown continues.
        try {
            unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            DebugLog.w(e.toString());
        }
        if (scannerPresenter != null) {
            scannerPresenter.destroy();
        }
        // Dropping queued messages and clearing the field stops any pending update from touching
        // the view after destroy.
        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
            locationHandler = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Stops the scan, then goes back. None of the checks below match the home id.
        if (id == android.R.id.home) {
            scannerPresenter.scanDevice(false);
            onBackPressed();
        }

        if (id == R.id.menu_scan) {
            startScan();
        } else if (id == R.id.menu_stop) {
            scannerPresenter.scanDevice(false);
        } else if (id == R.id.menu_scan_filter) {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.setAction("rtk.action.settings.BT_SCAN_FILTER");
            startActivityForResult(intent, 37);
        } else if (id == R.id.menu_scan_unbond_alldevices) {
            // Unbonding runs on a new thread so the menu handler returns at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RtkBluetoothManager.getInstance().unbondAllDevices();
                }
            }).start();
        }

        return true;
    }

    @Override
    protected void onPause() {
        // Scanning runs only between onResume and onPause.
        scannerPresenter.scanDevice(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        startScan();
    }

    /**
     * Bound to the looper given in onCreate, the main looper. Message 2 hides the tip, message 1
     * shows it, and any other code leaves the view unchanged.
     */
    private class LocationHandler extends Handler {
        LocationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // location turned on
                case 2:
                    locationTipView.setVisibility(View.GONE);
                    break;

                // location turned off
                case 1:
                    locationTipView.setVisibility(View.VISIBLE);
                    break;

                default:
                    String tip = "received an unkown message : " + msg.what;
                    break;
            }
        }
    }
}
