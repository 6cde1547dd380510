/*
 * A screen that runs a BLE scan, lists the devices it finds and returns the chosen one to the
 * caller as an activity result. Scan parameters come from the launching intent or defaults, and
 * ScannerConfig values are applied on top when the scan-filter option is on. BleScanner reports
 * through scanCallback, which posts updates to the UI thread into deviceAdapter. Scanning starts
 * in onResume and stops in onPause, on device selection and on up-navigation. A location-mode
 * receiver, registered in onCreate and unregistered in onDestroy, toggles the location tip through
 * ScanHandler messages on the main looper.
 */
package com.realsil.sdk.support.scanner;

import android.app.Activity;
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
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.realsil.sdk.core.bluetooth.scanner.BleScanner;
import com.realsil.sdk.core.bluetooth.scanner.ScanCallback2;
import com.realsil.sdk.core.bluetooth.scanner.ScanRecord;
import com.realsil.sdk.core.bluetooth.scanner.ScanResult2;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.settings.ScannerConfig;
import com.realsil.sdk.support.settings.SettingsActivity;
import com.realsil.sdk.support.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LeScannerActivity extends BaseActivity {
    private Toolbar toolbar;
    /**
     * Set from the SCAN_FILTER extra; when true, ScannerConfig values are applied to the scan
     * parameters and the filter menu item is shown.
     */
    private boolean showScanFilter;

    private BleScanner scanner;
    private ScannerDeviceAdapter deviceAdapter;

    private TextView locationTip;
    private RecyclerView deviceList;
    /**
     * Set once a device is clicked; after that, scan callbacks stop touching the adapter, so the
     * list does not change while the activity finishes.
     */
    private boolean deviceSelected = false;

    /**
     * Posts location-tip updates to the main looper; onDestroy removes pending messages and clears
     * it to null.
     */
    private volatile ScanHandler handler4;

    private static final int MSG_ENABLE_LOCATION_FRAME = 0x01;
    private static final int MSG_DISABLE_LOCATION_FRAME = 0x02;

    /**
     * Taken from the scannerParams extra, or created with defaults in onCreate; applyScanParams
     * changes it in place, and it is handed to the scanner again after the filter settings return.
     */
    @Keep
    protected ScannerParams mScannerParams;

    private ScanCallback2 scanCallback = new ScanCallback2() {
        @Override
        public void onNewDevice(ScanResult2 scanResult) {
            super.onNewDevice(scanResult);
            // Results are shown only while scanning and before a selection, so late callbacks
            // after a stop are dropped; runOnUiThread keeps adapter changes on the UI thread
            // whatever thread reports the result.
            if (!deviceSelected
                    && scanner != null
                    && scanner.isScanning()) {
                runOnUiThread(() -> deviceAdapter.updateDevice(scanResult));
            }
        }

        @Override
        public void onScanStateChanged(int state) {
            super.onScanStateChanged(state);
            if (!deviceSelected) {
                runOnUiThread(() -> {
                    // Rebuilds the menu so the scan and stop items and the progress view match the
                    // new state (see onCreateOptionsMenu).
                    invalidateOptionsMenu();
                    deviceAdapter.notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onDeviceListRefresh() {
            super.onDeviceListRefresh();
            if (!deviceSelected) {
                // Replaces the whole list with the scanner's current set rather than updating one
                // entry.
                runOnUiThread(() -> deviceAdapter.setDevices(scanner.getScannedDevices()));
            }
        }
    };

    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {

                boolean enabled = isLocationServiceOn();
                // When no display is on the change is ignored; otherwise location on hides the tip
                // and location off shows it.
                if (!isAnyDisplayOn()) {
                    // ignore location changes while no display is on
                } else {
                    if (enabled) {
                        handler4.sendEmptyMessage(MSG_DISABLE_LOCATION_FRAME);
                    } else {
                        handler4.sendEmptyMessage(MSG_ENABLE_LOCATION_FRAME);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_support_activity_scanner);

        String title = null;
        Intent intent = getIntent();
        if (intent != null) {
            // Extras: scannerParams (optional), SCAN_FILTER (default false) and title, which may
            // be null.
            mScannerParams = intent.getParcelableExtra("scannerParams");
            showScanFilter = intent.getBooleanExtra("SCAN_FILTER", false);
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
        locationTip = findViewById(R.id.tvLocationTip);
        locationTip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    startActivity(intent);
                } catch (Exception e) {
                    DebugLog.warn(e.toString());
                }
            }
        });

        deviceList = findViewById(R.id.devices_list);
        if (mScannerParams == null) {
            DebugLog.debug("create new ScannerParams");
            mScannerParams = new ScannerParams();
        }
        // Filter settings are applied before the scanner is built, so the scanner is constructed
        // with them.
        if (showScanFilter) {
            applyScanParams();
        }
        scanner = new BleScanner(this, mScannerParams, scanCallback);
        // On hardware without Bluetooth a dialog is shown and finish is requested; the rest of
        // onCreate still runs.
        if (!scanner.isBluetoothSupported()) {
            // device doesn't support Bluetooth
            String message = "This device do not support Bluetooth";
            DebugLog.error(message);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            mBuilder.setMessage(message);
            mBuilder.create().show();
            finish();
        }

        handler4 = new ScanHandler(this.getMainLooper());
        // The initial tip visibility follows the current location state; later changes arrive
        // through locationReceiver.
        if (isLocationServiceOn()) {
            locationTip.setVisibility(View.GONE);
        } else {
            locationTip.setVisibility(View.VISIBLE);
        }
        IntentFilter filter = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
        registerReceiver(locationReceiver, filter);

        setupDeviceList();
    }

    private void setupDeviceList() {
        // Initialize the devices list view
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        deviceList.setLayoutManager(mLinearLayoutManager);
        deviceList.setHasFixedSize(true);
        deviceList.addItemDecoration(new DividerItemDecoration(this, 1, 8));
        deviceAdapter = new ScannerDeviceAdapter(this, new ScannerDeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(ScanResult2 device) {
                // Set before stopping the scan so the stop's state callback does not touch the
                // list.
                deviceSelected = true;
                scanner.scanDevice(false);
                Intent intent = new Intent();
                // Result extras: device, the raw scanRecord, localName when the record parses, and
                // device_hogp, which is true only when the advertised service UUIDs include the
                // HOGP UUID.
                intent.putExtra("device", device.device);
                intent.putExtra("scanRecord", device.scanRecord);
                boolean hogp = false;
                ScanRecord scanRecord = ScanRecord.parseFromBytes(device.scanRecord);
                if (scanRecord != null) {
                    if (scanRecord.getServiceUuids() != null) {
                        hogp = scanRecord.getServiceUuids().contains(BtConstants.HOGP_SERVICE_UUID);
                    }
                    String localName = scanRecord.getDeviceName();
                    intent.putExtra("localName", localName);
                }
                intent.putExtra("device_hogp", hogp);
                setResult(Activity.RESULT_OK, intent);
                LeScannerActivity.this.finish();
            }
        });
        deviceList.setAdapter(deviceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 35 is handled as the Bluetooth-enable response; a refusal finishes the
            // screen because scanning cannot go on.
            case 35:
                if (resultCode == Activity.RESULT_OK) {
                    showShortToastResId(R.string.rtksdk_toast_bt_enable);
                } else {
                    showShortToastResId(R.string.rtksdk_toast_bt_not_enable);
                    // User chose not to enable Bluetooth.
                    finish();
                }
                break;

            // 37 matches the filter-settings request started from onOptionsItemSelected; the new
            // config is applied and handed to the scanner so later scans use it.
            case 37:
                if (showScanFilter) {
                    applyScanParams();
                    scanner.setScannerParams(mScannerParams);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.rtksdk_menu_scanner, menu);
        menu.findItem(R.id.menu_scan_filter).setVisible(showScanFilter);
        // The scan and stop items are shown one at a time; the refresh item shows an indeterminate
        // progress view only while scanning.
        if (!scanner.isScanning()) {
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
        // unregisterReceiver throws when the receiver is not registered, so a failure is only
        // logged.
        try {
            unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            DebugLog.warn(e.toString());
        }

        if (scanner != null) {
            scanner.destroy();
        }

        if (handler4 != null) {
            // Drops pending tip messages so none run after destroy.
            handler4.removeCallbacksAndMessages(null);
            handler4 = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            scanner.scanDevice(false);
            onBackPressed();
        } else if (id == R.id.menu_scan) {
            startScan();
        } else if (id == R.id.menu_stop) {
            scanner.scanDevice(false);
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
        // Scanning stops whenever the screen leaves the foreground and restarts from onResume.
        scanner.scanDevice(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScan();
    }

    public synchronized void startScan() {
        // With Bluetooth off, enabling is requested and no scan starts here; a later onResume or
        // scan menu action tries again.
        if (!(scanner.isBluetoothEnabled()) && !(scanner.isBluetoothEnabled())) {
            requestEnableBluetooth();
            return;
        }
        // Seeds the list with the devices the scanner already holds before scanning resumes.
        deviceAdapter.setDevices(scanner.getScannedDevices());
        scanner.scanDevice(true);
    }

    /**
     * Copies ScannerConfig into mScannerParams and builds the filter list. One filter is always
     * added, carrying the name and/or address when set and empty otherwise; a HOGP service filter
     * is added when enabled, and a service-UUID filter when a UUID string is configured. For
     * example, a name set, HOGP on and no UUID gives two filters.
     */
    private void applyScanParams() {
        if (mScannerParams == null) {
            return;
        }
        mScannerParams.setConnectable(ScannerConfig.getInstance().isConnectable());
        mScannerParams.setNameNullable(ScannerConfig.getInstance().isNameNullable());
        mScannerParams.setRssiFilter(ScannerConfig.getInstance().getRssiFilter());
        mScannerParams.setScanMechanism(ScannerConfig.getInstance().getScanMechanism());
        mScannerParams.setNameFilter(ScannerConfig.getInstance().getNameFilter());

        List<CompatScanFilter> scanFilters = new ArrayList<>();
        CompatScanFilter.Builder builder = new CompatScanFilter.Builder();
        if (!TextUtils.isEmpty(ScannerConfig.getInstance().getNameFilter())) {
            builder.setDeviceName(ScannerConfig.getInstance().getNameFilter());
        }
        if (!TextUtils.isEmpty(ScannerConfig.getInstance().getAddressFilter())) {
            // The address is uppercased in both the params and the filter, so a lowercase entry
            // still matches.
            mScannerParams.setAddressFilter(ScannerConfig.getInstance().getAddressFilter().toUpperCase());
            builder.setDeviceAddress(ScannerConfig.getInstance().getAddressFilter().toUpperCase());
        } else {
            // Clearing the address explicitly keeps an earlier filter from staying in place after
            // the setting is emptied.
            mScannerParams.setAddressFilter(null);
        }
        scanFilters.add(builder.build());

        if (ScannerConfig.getInstance().isHogpServiceEnabled()) {
            builder = new CompatScanFilter.Builder();
            builder.setServiceUuid(BtConstants.HOGP_SERVICE_UUID);
            scanFilters.add(builder.build());
        }

        // An unparsable UUID string makes fromString throw; the error is logged, only that filter
        // is skipped, and the other filters are still set.
        try {
            if (ScannerConfig.getInstance().getUuidFilter() != null) {
                UUID uuid = UUID.fromString(ScannerConfig.getInstance().getUuidFilter());
                if (uuid != null) {
                    builder = new CompatScanFilter.Builder();
                    ParcelUuid parcelService = new ParcelUuid(uuid);
                    builder.setServiceUuid(parcelService);
                    scanFilters.add(builder.build());
                }
            }
        } catch (Exception e) {
            DebugLog.warn(e.toString());
        }
        mScannerParams.setScanFilters(scanFilters);
    }

    /**
     * Bound to the main looper so the tip view is changed on the UI thread.
     */
    private class ScanHandler extends Handler {
        ScanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ENABLE_LOCATION_FRAME: {
                    locationTip.setVisibility(View.VISIBLE);
                }
                break;
                case MSG_DISABLE_LOCATION_FRAME: {
                    locationTip.setVisibility(View.GONE);
                }
                break;
                default:
                    DebugLog.warn("received an unkown message : " + msg.what);
                    break;
            }
        }
    }
}
