/*
 * Lets the user pick a nearby Bluetooth device from a list filled by a BrEdrScannerPresenter scan,
 * and hands the choice back to the caller as an activity result. onCreate reads the scan
 * parameters, the filter flag and the title from the launching intent, and may override the
 * parameters from ScannerConfig. It then builds the presenter and the list. onResume starts
 * scanning and onPause stops it, while scanCallback moves each presenter event onto the UI thread
 * to update the adapter and the menu. Tapping a row sets deviceSelected, which freezes the list,
 * then stops the scan and finishes with the device, its raw scan record, the parsed name and a
 * HOGP flag.
 */
package com.realsil.sdk.support.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.core.util.log.debug.DebugLog;

import com.realsil.sdk.core.bluetooth.BtConstants;
import com.realsil.sdk.core.bluetooth.RtkBluetoothManager;
import com.realsil.sdk.core.bluetooth.scanner.BrEdrScannerPresenter;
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

public class LegacyScannerActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView deviceList;
    private ScannerDeviceAdapter deviceAdapter;
    /**
     * Scan settings handed to the presenter. They come from the intent's "scannerParams" extra, or
     * are created fresh in onCreate. configureScanParams changes this same object in place, and it
     * is passed to the presenter again after the filter settings screen returns.
     */
    protected @Keep
    ScannerParams mScannerParams;
    /**
     * Read from the "SCAN_FILTER" extra. When false, the incoming parameters are used unchanged,
     * the filter menu item is hidden and returns from the settings screen are ignored.
     */
    private boolean scanFilterEnabled;
    private BrEdrScannerPresenter scannerPresenter;

    /**
     * once user select a device, please set this flag true, for disable the refresh of RecyclerView
     */
    private boolean deviceSelected = false;
    /**
     * Each handler checks deviceSelected first, so nothing touches the list once a choice is made.
     * All adapter and menu work is posted through runOnUiThread.
     */
    private ScanCallback2 scanCallback = new ScanCallback2() {

        @Override
        public void onNewDevice(ScanResult2 result) {
            super.onNewDevice(result);
            if (!deviceSelected) {
                if (scannerPresenter != null) {
                    // Results that arrive while the presenter is not scanning are dropped, so the
                    // list only grows during an active scan.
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
                    // Forces onCreateOptionsMenu to run again, so the scan/stop items and the
                    // progress spinner follow the new scan state.
                    invalidateOptionsMenu();
                    deviceAdapter.notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onDeviceListRefresh() {
            super.onDeviceListRefresh();
            if (!deviceSelected) {
                // Replaces the whole adapter content with the presenter's current list instead of
                // merging single results.
                runOnUiThread(() -> deviceAdapter.setDevices(scannerPresenter.getDevices()));
            }
        }
    };

    /**
     * Runs at the end of onCreate, so deviceAdapter exists before onResume calls startScan, which
     * fills it.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        deviceList.setLayoutManager(layoutManager);
        deviceList.setHasFixedSize(true);
        deviceList.addItemDecoration(new DividerItemDecoration(this, 1, 8));
        deviceAdapter = new ScannerDeviceAdapter(this, new ScannerDeviceAdapter.OnDeviceClickListener() {

            @Override
            public void onDeviceClick(ScanResult2 mResult) {
                // Set before the scan is stopped, so any callback that follows the stop leaves the
                // list untouched.
                deviceSelected = true;
                scannerPresenter.stopScan();

                Intent intent = new Intent();
                intent.putExtra("device", mResult.device);
                intent.putExtra("scanRecord", mResult.scanRecord);

                // The raw record is parsed only to derive extras. If parsing yields null,
                // "localName" is omitted and "device_hogp" stays false.
                ScanRecord scanRecord = ScanRecord.parseFromBytes(mResult.scanRecord);
                boolean isHidDevice = false;
                if (scanRecord != null) {
                    if (scanRecord.getServiceUuids() != null) {
                        // A device counts as HID when its advertised service UUID list contains
                        // the HOGP service UUID. A record without a UUID list counts as not HID.
                        isHidDevice = scanRecord.getServiceUuids().contains(BtConstants.HOGP_SERVICE_UUID);
                    }
                    intent.putExtra("localName", scanRecord.getDeviceName());
                }

                intent.putExtra("device_hogp", isHidDevice);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
        deviceList.setAdapter(deviceAdapter);
    }

    /**
     * Overwrites the period, name-nullable, mode, RSSI and name filter in mScannerParams with the
     * ScannerConfig values. It then builds a single CompatScanFilter that combines the optional
     * name and address. With both config filters empty, the list still holds one filter built with
     * neither set.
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
            // The address is upper-cased before it is stored in both places, so a config value
            // "aa:bb" becomes "AA:BB". An empty config value clears any address filter that came
            // in with the intent.
            String prefix = ScannerConfig.getInstance().getAddressFilter().toUpperCase();
            mScannerParams.setAddressFilter(prefix);
            scanDeviceFilter.setDeviceAddress(prefix);
        } else {
            mScannerParams.setAddressFilter(null);
        }
        deviceFilters.add(scanDeviceFilter.build());
        mScannerParams.setScanFilters(deviceFilters);
    }

    /**
     * Seeds the adapter with the devices the presenter already holds before starting, so a
     * restarted scan shows earlier finds at once. If Bluetooth is off, it asks to enable it
     * instead of scanning.
     */
    public synchronized void startScan() {
        if (!scannerPresenter.isBluetoothEnabled() && !scannerPresenter.isBluetoothEnabled()) {
            requestEnableBluetooth();
        } else {
            deviceAdapter.setDevices(scannerPresenter.getDevices());
            scannerPresenter.startScan();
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
                // The settings screen opened with request code 37 edits ScannerConfig, so the
                // parameters are rebuilt from it and pushed to the running presenter. With
                // filtering off, the launch parameters are kept.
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
            // Any of these extras may be absent: a missing parameter object is replaced below, the
            // flag defaults to false and the title stays null.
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

        deviceList = findViewById(R.id.devices_list);
        if (mScannerParams == null) {
            DebugLog.d("create new ScannerParams");
            mScannerParams = new ScannerParams();
        }

        // Config values override the intent's parameters before the presenter is built, so the
        // first scan already uses them.
        if (scanFilterEnabled) {
            configureScanParams();
        }

        scannerPresenter = new BrEdrScannerPresenter(this, mScannerParams, scanCallback);
        if (!scannerPresenter.isBluetoothSupported()) {
            DebugLog.e("This device do not support Bluetooth");
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("This device do not support Bluetooth");
            builder.create().show();

            finish();
        }

        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rtksdk_menu_scanner, menu);
        // Scan and stop are never both shown. While scanning, the refresh item shows an
        // indeterminate progress view.
        menu.findItem(R.id.menu_scan_filter).setVisible(scanFilterEnabled);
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

        if (scannerPresenter != null) {
            scannerPresenter.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation stops the scan before going back. The checks below match none of their ids
        // for this item.
        if (id == android.R.id.home) {
            scannerPresenter.stopScan();
            onBackPressed();
        }

        if (id == R.id.menu_scan) {
            startScan();
        } else if (id == R.id.menu_stop) {
            scannerPresenter.stopScan();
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
        // Stopping here and starting in onResume keeps scanning tied to the foreground.
        scannerPresenter.stopScan();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        startScan();
    }
}
