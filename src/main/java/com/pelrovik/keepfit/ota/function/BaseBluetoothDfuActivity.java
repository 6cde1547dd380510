/*
 * Base screen for firmware updates over Bluetooth. It finds the target device either from an
 * earlier scan or through a new one, connects it through the subclass's controller, picks a work
 * mode and file content, then starts the update with settings copied into getDfuConfig(). Both
 * scanCallback and onRefresh reconnect when a scanned address equals targetDevice's. connectDevice
 * stops scanning and posts message 1 so handler3 shows a connecting wait. The int state, changed
 * through setState, carries the in-progress bit that blocks back navigation, settings, reconnects
 * and work-mode reselection, and scanLock is notified when the target is seen or scanning stops.
 */
package com.pelrovik.keepfit.ota.function;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.common.config.AppConfig;
import com.realsil.sdk.core.bluetooth.e;
import com.realsil.sdk.core.bluetooth.profile.BluetoothInputDeviceManager;
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams;
import com.realsil.sdk.core.bluetooth.scanner.ScannerPresenter;
import com.realsil.sdk.dfu.support.device.DeviceInfoDialog;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.support.settings.DfuSettings;
import com.realsil.sdk.dfu.utils.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 蓝牙升级模式的升级界面类，所有蓝牙升级模式的界面需要继承此类实现
 */
public abstract class BaseBluetoothDfuActivity<T extends a_2> extends BaseDfuActivity {
    /**
     * Handles each scan result. Only a device whose address equals targetDevice's counts. It is
     * reconnected only when bank link is enabled in AppConfig and no update is running, but
     * scanLock is notified on any match.
     */
    public com.realsil.sdk.core.bluetooth.scanner.ScanCallback2 scanCallback = new com.realsil.sdk.core.bluetooth.scanner.ScanCallback2() {
        @Override
        public void onNewDevice(com.realsil.sdk.core.bluetooth.scanner.ScanResult2 scanResult) {
            super.onNewDevice(scanResult);
            if (scanResult == null)
                return;
            BluetoothDevice device = scanResult.device;
            if (device == null)
                return;

            // targetDevice stays null until connectDevice first runs, so before that no scan
            // result matches here.
            if (targetDevice != null && device.getAddress().equals(targetDevice.getAddress())) {
                if (AppConfig.getInstance().isBankLinkEnabled() && !isOtaInProgress()) {
                    b.f.a.b.d.a_2.d("bankLink: " + device.toString());
                    connectDevice(device, false);
                }

                notifyScanWaiters();
            }
        }

        @Override
        public void onScanStateChanged(int errCode) {
            super.onScanStateChanged(errCode);

            // After a scan error, waiters on scanLock are released only when the scanner
            // is no longer scanning.
            if (!scannerPresenter.isScanning()) {
                notifyScanWaiters();
            }
        }
    };
    /**
     * Created in initBluetooth. onRefresh, startDfu, connectDevice and scanCallback use it without
     * a null check, so initBluetooth must have run before them.
     */
    protected ScannerPresenter scannerPresenter;
    protected int dfuMode;
    /**
     * This is a bit field. isOtaInProgress tests bit 0x400. startDfu writes 1024 (0x400) to set
     * it, and on failure writes 2050 (0x802), which leaves it clear.
     */
    protected int state = 0;
    /**
     * Monitor that notifyScanWaiters notifies when the target is seen or scanning stops.
     */
    protected Object scanLock = new Object();
    protected BluetoothAdapter bluetoothAdapter;
    /**
     * Set only by connectDevice. Its address is compared with scan results and written into the
     * update config by startDfu.
     */
    protected BluetoothDevice targetDevice;
    protected T dfuController;
    protected com.realsil.sdk.dfu.model.OtaDeviceInfo otaDeviceInfo;
    /**
     * Runs UI work for posted messages: setState posts 2 and connectDevice posts 1; with 3 the
     * chosen image is cleared.
     */
    protected final Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2://刷新UI
                    refreshView();
                    break;
                case 1://开启DFU操作
                    if (targetDevice != null) {
                        // The wait is limited to 30 * 1000 = 30000 ms and is shown only when a
                        // target exists.
                        showWaitProgress(getString(R.string.connecting, targetDevice.getAddress()), 30 * 1000);
                    }
                    refreshView();
                    break;
                case 3://清除DFU升级文件
                    // dfuImage is the image selectFileType inspects; here it is set to null and
                    // the view redrawn.
                    dfuImage = null;
                    refreshView();
                    // After the image is cleared, the work mode is re-selected only while no
                    // update is in progress and once otaDeviceInfo is set.
                    if (!isOtaInProgress() && otaDeviceInfo != null) {
                        // Passing false lets the controller's lookup with 16 be tried before the
                        // listed modes.
                        selectWorkMode(false);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private DeviceInfoDialog deviceInfoDialog;
    private com.realsil.sdk.dfu.support.dialog.FileContentDialog fileTypeDialog;

    @Override
    public boolean isOtaInProgress() {
        // Only bit 0x400 matters, so other bits don't change the result: 0x0C00 & 0x400 = 0x400
        // still gives true.
        return (state & 0x400) == 1024;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A target already found by an earlier scan is connected directly, and the method returns
        // before scannerPresenter.scanDevice(true) is called.
        List<com.realsil.sdk.core.bluetooth.scanner.ScanResult2> results = scannerPresenter.getDevices();
        // A null or empty list falls through to a new scan.
        if (results != null && results.size() > 0) {
            //已经扫描到了相同的设备
            for (com.realsil.sdk.core.bluetooth.scanner.ScanResult2 result : results) {
                BluetoothDevice device = result.device;
                if (device != null && targetDevice != null) {
                    // A match found during an update is skipped and the loop continues, so the
                    // method ends by starting a new scan.
                    if (device.getAddress().equals(targetDevice.getAddress()) && !isOtaInProgress()) {
                        b.f.a.b.d.a_2.d("banklink paired device:" + device.getAddress());
                        connectDevice(device, false);
                        return;
                    }
                }
            }
        }
        // Starts a scan; new devices arrive in scanCallback.onNewDevice.
        scannerPresenter.scanDevice(true);
    }

    @Override
    public void onDeviceScanned(BluetoothDevice device, com.realsil.sdk.core.bluetooth.scanner.ScanRecord record) {
        super.onDeviceScanned(device, record);
        if (record != null) {
            // The scan record's device name, or null when there is no record, is handed to
            // getDfuConfig() before connectDevice runs.
            getDfuConfig().d(record.getDeviceName());
            // The second argument is true only when the record's service UUIDs include HOGP.
            connectDevice(device, record.getServiceUuids() != null && record.getServiceUuids().contains(com.realsil.sdk.core.bluetooth.BtConstants.HOGP_SERVICE_UUID));
        } else {
            getDfuConfig().d(null);
            connectDevice(device, false);
        }
    }

    /**
     * Settles which file contents to update, then starts the update. With selection disabled or no
     * types found in dfuImage, -1 is passed. With exactly one type, a one-bit mask of that type is
     * passed. With two or more, the user picks in a dialog whose listener calls startDfu itself.
     */
    protected void selectFileType() {
        if (!AppConfig.getInstance().isFileTypeSelectEnabled()) {
            getDfuConfig().h(-1);
            startDfu();
            return;
        }

        List<com.realsil.sdk.dfu.model.FileTypeInfo> fileInfos = com.realsil.sdk.dfu.utils.c_2.a(dfuImage);
        if (fileInfos.size() <= 0) {
            getDfuConfig().h(-1);
            startDfu();
            return;
        } else if (fileInfos.size() == 1) {
            com.realsil.sdk.dfu.model.FileTypeInfo fileTypeInfo = fileInfos.get(0);
            // The type is a bit index: type 3 gives 0x01 << 3 = 0x08.
            getDfuConfig().h(0x01 << fileTypeInfo.getType());
            startDfu();
            return;
        } else {
            showFileTypeDialog(fileInfos);
        }
    }

    /**
     * Copies DfuSettings and AppConfig values into getDfuConfig(). startDfu calls it after writing
     * the address and just before the controller starts, so each start reads the settings current
     * at that moment.
     */
    protected void applyDfuSettings() {
        String serviceUUID = DfuSettings.getInstance().n();
        // A null or empty service UUID setting leaves the config's value as it was.
        if (!TextUtils.isEmpty(serviceUUID)) {
            getDfuConfig().e(serviceUUID);
        }
        String spee2a = DfuSettings.getInstance().b();
        if (!TextUtils.isEmpty(spee2a)) {
            getDfuConfig().a(b.f.a.b.e.a_2.a(spee2a));
        }
        // From here on, each setting is copied without a check; the value passed to i comes from
        // AppConfig, not DfuSettings.
        getDfuConfig().c(DfuSettings.getInstance().s());
        getDfuConfig().a(DfuSettings.getInstance().q());
        getDfuConfig().b(DfuSettings.getInstance().r());
        getDfuConfig().m(DfuSettings.getInstance().f());
        getDfuConfig().g(DfuSettings.getInstance().c());
        getDfuConfig().l(false);
        getDfuConfig().h(DfuSettings.getInstance().t());
        getDfuConfig().j(DfuSettings.getInstance().A());
        getDfuConfig().k(DfuSettings.getInstance().F());
        getDfuConfig().i(DfuSettings.getInstance().B());
        getDfuConfig().m(DfuSettings.getInstance().p());
        getDfuConfig().e(DfuSettings.getInstance().v());
        getDfuConfig().k(DfuSettings.getInstance().d());
        getDfuConfig().j(DfuSettings.getInstance().e());
        getDfuConfig().i(AppConfig.getInstance().getIndicator());
        getDfuConfig().c(DfuSettings.getInstance().m());

        // Each of these three settings chooses between two config calls carrying the same value,
        // 1, 2 or 4. The third also sets the static e.m to match.
        if (DfuSettings.getInstance().x()) {
            getDfuConfig().b(1);
        } else {
            getDfuConfig().f(1);
        }
        if (DfuSettings.getInstance().y()) {
            getDfuConfig().b(2);
        } else {
            getDfuConfig().f(2);
        }
        if (DfuSettings.getInstance().w()) {
            getDfuConfig().b(4);
            e.m = true;
        } else {
            getDfuConfig().f(4);
            e.m = false;
        }
        if (DfuSettings.getInstance().u()) {
            getDfuConfig().a(1);
        } else {
            getDfuConfig().e(1);
        }

        getDfuConfig().o(DfuSettings.getInstance().o());
        // The ScannerConfig debug flag is passed as 1 when enabled, else 0.
        getDfuConfig().l(com.realsil.sdk.support.settings.ScannerConfig.getInstance().isDebugEnabled() ? 1 : 0);
        // Only when r() returns 0 is the DfuSettings value passed to n, the same call
        // setWorkModeIndex makes.
        if (getDfuConfig().r() == 0) {
            getDfuConfig().n(DfuSettings.getInstance().H());
        }
    }

    //初始化蓝牙适配器
    public void initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Checks if Bluetooth is supported on the device.
        if (bluetoothAdapter == null) {
            b.f.a.b.d.a_2.b(true, "Bluetooth Not Suppoerted !!!");
            finish();
        }

        b.f.a.b.d.a_2.d("initialize");

        // Scans run for 60 * 1000 = 60000 ms.
        ScannerParams params = new ScannerParams(17);
        params.setScanPeriod(60 * 1000L);
        // The presenter reports through scanCallback, so a device found again reaches onNewDevice
        // above.
        scannerPresenter = new ScannerPresenter(this, params, scanCallback);
        try {
            // requestEnableBluetooth runs when the adapter is missing or off; exceptions from it
            // are caught.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                requestEnableBluetooth();
            }
        } catch (Exception e) {
            b.f.a.b.d.a_2.b(e.toString());
        }
    }

    /**
     * Reuses one dialog across calls and refreshes its list. Picking passes the chosen mask, or -1
     * when it is 0 or negative, and starts the update; cancelling starts nothing. The list is cast
     * to ArrayList, so callers must pass one or a ClassCastException is thrown.
     */
    protected void showFileTypeDialog(List<com.realsil.sdk.dfu.model.FileTypeInfo> fileInfos) {
        com.realsil.sdk.dfu.support.dialog.FileContentDialog.Listener listener = new com.realsil.sdk.dfu.support.dialog.FileContentDialog.Listener() {
            @Override
            public void onTypesSelected(int indicator) {
                if (indicator > 0) {
                    // %08X prints the mask as eight hex digits, so 5 becomes 0x00000005.
                    b.f.a.b.d.a_2.d(String.format("indicator: 0x%08X", indicator));
                    getDfuConfig().h(indicator);
                } else {
                    getDfuConfig().h(-1);
                }
                startDfu();
            }

            @Override
            public void onCancel() {

            }
        };
        if (fileTypeDialog == null) {
            // newInstance runs only once; later calls just swap in the new list.
            fileTypeDialog = com.realsil.sdk.dfu.support.dialog.FileContentDialog.newInstance(null, (ArrayList<com.realsil.sdk.dfu.model.FileTypeInfo>) fileInfos, listener);
        } else {
            fileTypeDialog.updateFileTypes((ArrayList<com.realsil.sdk.dfu.model.FileTypeInfo>) fileInfos);
        }

        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fileTypeDialog.show(fm, "SelectFileContentTypeFragment");
    }

    //判断蓝牙是否已开启
    protected boolean isBluetoothEnabled() {
        // Reads the adapter from BluetoothManager on each call, independent of the
        // bluetoothAdapter field, so it works before initBluetooth. A missing manager, a missing
        // adapter or a disabled adapter each give false.
        final BluetoothManager mBluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = null;
        if (mBluetoothManager != null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        } else {
            return true;
        }
    }

    //检测手机是否支持低功耗蓝牙，如果手机不支持则程序退出
    protected void checkBleSupport() {
        //判断当前手机是否支持低功耗蓝牙功能
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showShortToastResId(R.string.ble_not_supported);
            finish();
        }
    }

    protected void notifyScanWaiters() {
        // notifyAll needs scanLock's monitor held, hence the synchronized block; it wakes every
        // thread waiting on the lock.
        synchronized (scanLock) {
            try {
                scanLock.notifyAll();
            } catch (Exception e) {
                b.f.a.b.d.a_2.b(e.toString());
            }
        }
    }

    //确认对话框
    public void showConfirmDialog() {
        // Both buttons pass the user's answer to the controller on a new thread, true to continue
        // and false to cancel. The dialog can't be dismissed by back or an outside touch, so one
        // of the two is always chosen.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.cfm_content);
        builder.setPositiveButton(R.string.continue_dfu, (dialog, whichButton) -> {
            new Thread(() -> getDfuController().a(true)).start();
            dialog.dismiss();
        });

        builder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
            new Thread(() -> getDfuController().a(false)).start();
            dialog.dismiss();
        });
        builder.setCancelable(false);
        builder.show();
    }

    public void setWorkModeIndex(int workModeIndex) {
        getDfuConfig().n(workModeIndex);
    }

    /**
     * Toggles the dialog: if it is already added, the call dismisses it; otherwise it shows it
     * with the current device and info. Its listener acts on the controller only with no update
     * running, and shows an error dialog otherwise. Any exception is caught and logged, so a
     * failed fragment transaction doesn't reach the caller.
     */
    protected void showDeviceInfoDialog() {
        try {
            if (deviceInfoDialog == null) {
                // The listener is set only here, at creation; the one dialog is reused afterwards.
                deviceInfoDialog = DeviceInfoDialog.newInstance(null, targetDevice, otaDeviceInfo);
                deviceInfoDialog.setOnFragmentListener(() -> {
                    if (!isOtaInProgress()) {
                        getDfuController().e();
                    } else {
                        showErrorDialog();
                    }
                });
            } else {
                deviceInfoDialog.setDeviceInfo(targetDevice, otaDeviceInfo);
            }

            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (deviceInfoDialog.isAdded()) {
                deviceInfoDialog.dismiss();
            } else {
                deviceInfoDialog.show(fm, "DeviceInfoDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
            b.f.a.b.d.a_2.b(e.toString());
        }
    }

    protected void setState(int state) {
        // %04X shows each value as four hex digits, e.g. 1024 as 0x0400.
        b.f.a.b.d.a_2.d(String.format(Locale.US, "mstate= 0x%04X >> 0x%04X", this.state, state));
        this.state = state;
        // Every state change posts message 2 so handler3 redraws the view.
        sendMessageSafely(handler3, 2);
    }

    //开始DFU
    public void startDfu() {
        // Without a target it only shows a toast. Otherwise scanning stops and the connecting wait
        // closes. The in-progress bit is then set before the config receives the address and
        // settings. If the controller refuses to start, state becomes 2050, which drops that bit.
        if (targetDevice == null) {
            showShortToastResId(R.string.waring_device_disconnectted);
            return;
        }
        scannerPresenter.scanDevice(false);
        dismissWaitProgress();
        setState(1024);
        getDfuConfig().a(targetDevice.getAddress());
        applyDfuSettings();
        //开始升级
        if (!getDfuController().a(getDfuConfig(), otaDeviceInfo, true)) {
            showShortToastResId(R.string.can_not_start_dfu);
            setState(2050);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 35 is handled. An OK result re-runs initBluetooth; any other result
        // closes the screen.
        if (requestCode == 35) {
            if (resultCode == Activity.RESULT_OK) {
                showShortToastResId(R.string.permission_ok);
                initBluetooth();
            } else {
                showShortToastResId(R.string.permission_denied);
                this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While an update runs, back asks for exit confirmation instead of leaving.
        if (isOtaInProgress()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dfu_demo2, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scannerPresenter is null if initBluetooth never ran, hence the check.
        if (scannerPresenter != null) {
            scannerPresenter.destroy();
        }
        dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings open only with no update running, starting from getDefaultWorkMode(). Every
        // item returns true, so the event is consumed even for other ids.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            if (isOtaInProgress()) {
                showErrorDialog();
            } else {
                SettingsActivity.Companion.start(this, getDefaultWorkMode());
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // Scanning stops whenever the screen pauses. onResume doesn't restart it; it only asks to
        // enable Bluetooth and redraws.
        if (scannerPresenter != null) {
            scannerPresenter.scanDevice(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
        }
        refreshView();
    }

    /**
     * Each subclass supplies the controller; every controller call in this class goes through this
     * method.
     */
    public abstract T getDfuController();

    //保存连接设备
    public void connectDevice(BluetoothDevice device, boolean isHidDevice) {
        // Stores the device as the target, stops scanning and posts the connecting wait, then
        // builds connection options and passes them to the controller.
        targetDevice = device;

        scannerPresenter.scanDevice(false);
        sendMessageSafely(handler3, 1);

        boolean isHid = false;
        // HID status is looked up only when DfuSettings.getInstance().z() is true; otherwise false
        // is passed.
        if (DfuSettings.getInstance().z()) {
            isHid = BluetoothInputDeviceManager.b(targetDevice);
        }

        b.f.a.b.d.a_2.d("isHid:" + isHid);
        com.realsil.sdk.dfu.utils.b_2.a_2 optionsBuilder = new com.realsil.sdk.dfu.utils.b_2.a_2();
        optionsBuilder.a(targetDevice.getAddress());
        optionsBuilder.a(isHid);
        optionsBuilder.a(DfuSettings.getInstance().g());
        optionsBuilder.b(getDfuConfig().m());
        String serviceUUID = DfuSettings.getInstance().n();
        if (!TextUtils.isEmpty(serviceUUID)) {
            // UUID.fromString throws IllegalArgumentException for a setting that isn't a valid
            // UUID string.
            optionsBuilder.a(UUID.fromString(serviceUUID));
        }
        getDfuController().a(optionsBuilder.a());
    }

    /**
     * Sets the work mode index. Unless force is true or custom mode is disabled, the controller is
     * first asked with 16. Failing that, an empty or null list gives 16, a single mode gives its
     * own index, and several open a dialog whose choice is applied later; cancelling leaves the
     * index unchanged.
     */
    protected void selectWorkMode(boolean force) {
        com.realsil.sdk.dfu.model.OtaModeInfo workModeInfo = null;
        if (!force && !AppConfig.getInstance().isCustomModeDisabled()) {
            workModeInfo = getDfuController().a(16);
        }

        if (workModeInfo != null) {
            b.f.a.b.d.a_2.d(String.valueOf(workModeInfo.getWorkmode()));
            setWorkModeIndex(workModeInfo.getWorkmode());
        } else {
            List<com.realsil.sdk.dfu.model.OtaModeInfo> otaModeInfos = getDfuController().g();
            if (otaModeInfos == null || otaModeInfos.size() <= 0) {
                setWorkModeIndex(16);
            } else if (otaModeInfos.size() == 1) {
                workModeInfo = otaModeInfos.get(0);
                setWorkModeIndex(workModeInfo.getWorkmode());
            } else {
                com.realsil.sdk.dfu.support.dialog.WorkModeDialog.Listener listener = new com.realsil.sdk.dfu.support.dialog.WorkModeDialog.Listener() {
                    @Override
                    public void onModeSelected(com.realsil.sdk.dfu.model.OtaModeInfo otaModeInfo) {
                        setWorkModeIndex(otaModeInfo.getWorkmode());
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                try {
                    // The mode list is cast to ArrayList, so the controller must return one.
                    androidx.fragment.app.DialogFragment mWorkModeDialog =
                            com.realsil.sdk.dfu.support.dialog.WorkModeDialog.newInstance(null, (ArrayList<com.realsil.sdk.dfu.model.OtaModeInfo>) otaModeInfos, listener);
                    FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
                    fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mWorkModeDialog.show(fm, "SelectWorkmodeFragment");
                } catch (Exception e) {
                    e.printStackTrace();
                    b.f.a.b.d.a_2.b(e.toString());
                    // If the dialog can't be shown, the first listed mode is used.
                    setWorkModeIndex(otaModeInfos.get(0).getWorkmode());
                }
            }
        }
    }

    /**
     * Passed to SettingsActivity as the starting work mode; a subclass can override it.
     */
    public int getDefaultWorkMode() {
        return 3;
    }
}
