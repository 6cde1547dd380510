/*
 * Base for update screens that reach the device over USB through a manager of type T supplied by
 * the subclass. A permission broadcast hands the granted device to connectUsbDevice. That method
 * stores the device, posts message 1 to messageHandler and passes the manager a connection built
 * from DfuSettings values and the config. messageHandler maps what 1 to a wait dialog plus a
 * refresh, 2 to a refresh, and 3 to clearing the image and possibly starting an update through
 * startDfuProcess(false). Bit 0x400 of flags blocks that automatic start, asks before leaving and
 * refuses settings.
 */
package com.pelrovik.keepfit.ota.function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import lib.core.util.log.debug.DebugLog;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.dfu.settings.AppSettings;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.utils.b_2;
import com.realsil.sdk.dfu.utils.g;

import java.util.UUID;

public abstract class BaseUsbGattDfuActivity<T extends g> extends BaseDfuActivity {
    /**
     * Message 3 starts an update only while this is non-null; nothing in this class assigns it.
     */
    protected OtaDeviceInfo dfuModel;
    protected int flags = 0;
    protected UsbDevice usbDevice;
    /**
     * Messages are queued, so message 1 from connectUsbDevice is handled after it is posted, not
     * inside that call.
     */
    protected final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (usbDevice != null) {
                        // Shows a wait dialog naming the device and passes 120 * 1000 = 120000 ms
                        // to showWaitProgress.
                        BaseUsbGattDfuActivity.this.showWaitProgress(getString(R.string.rtkbt_ota_connect_device, usbDevice.getDeviceName()),
                                120 * 1000);
                    }
                    refreshView();
                    break;

                case 2:
                    refreshView();
                    break;

                case 3:
                    // The image info is cleared before the refresh, so the view no longer shows
                    // the previous image.
                    dfuImage = null;
                    refreshView();
                    // An automatic start needs both a loaded model and no update in
                    // progress.
                    if (!isOtaInProgress() && dfuModel != null) {
                        startDfuProcess(false);
                    }
                    break;
            }
            // Each code, including unknown ones, reaches the base Handler after the switch.
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean isOtaInProgress() {
        // Same test as the plain USB base: flags 0x400 gives true, and flags 0x3FF gives false.
        return (flags & 0x400) == 1024;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    public void connectUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
        sendMessageSafely(messageHandler, 1);
        // The builder gets the device name, three DfuSettings values and the config's m(). A UUID
        // is added only when the stored string is neither null nor empty, and a malformed string
        // makes UUID.fromString throw.
        b_2.a_2 builder = new b_2.a_2();
        builder.a(this.usbDevice.getDeviceName());
        builder.a(com.realsil.sdk.dfu.support.settings.DfuSettings.getInstance().g());
        builder.b(getDfuConfig().m());
        builder.b(com.realsil.sdk.dfu.support.settings.DfuSettings.getInstance().l());
        final String uuidString = com.realsil.sdk.dfu.support.settings.DfuSettings.getInstance().n();
        if (!TextUtils.isEmpty(uuidString)) {
            builder.a(UUID.fromString(uuidString));
        }
        getDfuManager().a(builder.a());
    }

    /**
     * start DFU process
     **/
    protected void startDfuProcess(boolean switchWaterMark) {
        // Passing true skips the AppSettings.isReady check. Message 3 passes false, so isReady
        // then chooses between the manager's g() and a(16).
        if (switchWaterMark || AppSettings.getInstance().isReady()) {
            getDfuManager().g();
        } else {
            getDfuManager().a(16);
        }
    }

    @Override
    public void onBackPressed() {
        if (isOtaInProgress()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    //get DFU manager
    public abstract T getDfuManager();

    public int getSettingsRequestCode() {
        // Passed to SettingsActivity.Companion.start as the request code.
        return 19;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dfu_usb, menu);
        return true;
    }

    /**
     * Handles only the permission action. A grant with a device connects it; a denial logs the
     * device and shows a toast.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.realsil.quality.usb.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // call method to set up device communication
                            DebugLog.debug("permission granted for device " + device);
                            connectUsbDevice(device);
                        }
                    } else {
                        DebugLog.warn("permission denied for device " + device);
                        BaseUsbGattDfuActivity.this.showShortToast("permission denied for device " + device);
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; the error is logged so
            // the progress dialog below is still dismissed.
            unregisterReceiver(permissionReceiver);
        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
        dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings is refused during an update; every item, matched or not, returns true.
        switch (item.getItemId()) {

            case R.id.action_settings:
                if (isOtaInProgress()) {
                    showErrorDialog();
                } else {
                    SettingsActivity.Companion.start(BaseUsbGattDfuActivity.this, getSettingsRequestCode());
                }
                return true;

            default:
                return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume so the views show the current device and image state.
        refreshView();
    }
}
