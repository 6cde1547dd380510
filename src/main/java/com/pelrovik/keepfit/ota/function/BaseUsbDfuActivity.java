/*
 * Base for USB update screens whose device link goes through a controller and a message handler
 * supplied by the subclass. onCreate registers a receiver for the permission broadcast. On a grant
 * with a device, connectUsbDevice logs its interfaces, stores it, sends message 1 to the subclass
 * handler and passes the device name to the controller's a. Bit 0x400 of flags marks an update in
 * progress. While it is set, back press asks for confirmation and the settings item shows an error
 * dialog. The first DfuConfig is created with p(5) and a(true).
 */
package com.pelrovik.keepfit.ota.function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import lib.core.util.log.debug.DebugLog;

import com.pelrovik.keepfit.R;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;

import java.util.Locale;

/**
 * USB variant. It connects to a device once the permission broadcast grants it. While an update
 * is in progress, leaving the screen and opening settings go through dialogs instead.
 */
public abstract class BaseUsbDfuActivity extends BaseDfuActivity {
    /**
     * Only bit 0x400 (1024) is read here, by isOtaInProgress; the other bits are left to
     * subclasses.
     */
    protected int flags = 0;
    protected UsbDevice usbDevice;
    /**
     * Registered in onCreate and unregistered in onDestroy. Intents with any other action are
     * ignored.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.realsil.quality.usb.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent
                            .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // A grant with no device extra does nothing. A denial still shows the
                        // toast, which prints "null" when the extra is missing.
                        if (device != null) {
                            // call method to set up device communication
                            DebugLog.info("permission granted for device " + device);
                            connectUsbDevice(device);
                        }
                    } else {
                        DebugLog.warn("permission denied for device " + device);
                        BaseUsbDfuActivity.this.showShortToast("permission denied for device "
                                + device);
                    }
                }
            }
        }
    };

    @Override
    protected DfuConfig getDfuConfig() {
        if (dfuConfig == null) {
            dfuConfig = new DfuConfig();
            // These are set only when the instance is first created, so later calls return the
            // same configured object.
            dfuConfig.p(5);
            dfuConfig.a(true);
        }
        return dfuConfig;
    }

    @Override
    public boolean isOtaInProgress() {
        // Tests bit 0x400, which equals 1024. Example: flags 0x401 masks to 0x400, so the result
        // is true; flags 0x3FF masks to 0, so it is false.
        return (flags & 0x400) == 1024;
    }

    public void connectUsbDevice(UsbDevice usbDevice) {
        // Walks every interface and endpoint only to log them; no endpoint is chosen or opened
        // here.
        int count = usbDevice.getInterfaceCount();
        for (int i = 0; i < count; i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            DebugLog.verbose(usbInterface.toString());

            int count2 = usbInterface.getEndpointCount();
            for (int j = 0; j < count2; j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                DebugLog.debug(String.format(Locale.US, "type=%d, direction=%d", endpoint.getType(), endpoint.getDirection()));
            }
        }
        // The device is stored before message 1 is sent, so the field is already set when that
        // message is handled.
        this.usbDevice = usbDevice;
        sendMessageSafely(getMessageHandler(), 1);
        getDfuController().a(this.usbDevice.getDeviceName());
    }

    @Override
    public void onBackPressed() {
        // During an update, leaving needs the user to confirm; otherwise back behaves normally.
        if (isOtaInProgress()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
    }

    //get current message handler
    public abstract Handler getMessageHandler();

    //get DfuController
    public abstract com.realsil.sdk.dfu.v.a_2 getDfuController();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init BroadcastReceiver
        IntentFilter filter = new IntentFilter("com.realsil.quality.usb.USB_PERMISSION");
        registerReceiver(permissionReceiver, filter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dfu_usb, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; the error is logged so
            // destruction carries on.
            unregisterReceiver(permissionReceiver);
        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }

    public int getSettingsRequestCode() {
        // Passed to SettingsActivity.Companion.start as the request code.
        return 3;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so items not matched here also count as handled.
        switch (item.getItemId()) {

            case R.id.action_settings:
                if (isOtaInProgress()) {
                    showErrorDialog();
                } else {
                    SettingsActivity.Companion.start(BaseUsbDfuActivity.this, getSettingsRequestCode());
                }
                return true;

            default:
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the views on each resume, so any state changed while the screen was hidden is
        // shown.
        refreshView();
    }
}
