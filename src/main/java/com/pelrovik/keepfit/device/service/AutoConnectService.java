/*
 * Repeatedly checks on a handler whether a BLE device is connected and, while none is, tries to
 * reconnect the last cached device. The loop first runs 3 s after creation. It re-checks every 3 s
 * while connected and every 10 s after a reconnect attempt, and it ends in onDestroy. A reconnect
 * goes ahead only if a cached device with a non-empty address exists and the bound flag in
 * preferences is true. For M-series devices it then posts event 10049 carrying a BleDevice built
 * from the cached one; other devices get no action.
 */
package com.pelrovik.keepfit.device.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.clj.fastble.data.BleDevice;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;

/**
 * @desc: 周期性检测设备，自动连接
 */
public class AutoConnectService  extends Service {

    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!DeviceStateHelper.isConnected()) {
                        LogUtils.e(">>>尝试重新连接");
                        connectLastDevice();
                    //十秒重连一次
                    handler.postDelayed(this, 10000);
                } else {
                    handler.postDelayed(this, 3000);
                }
            }
        }, 3000);
    }


    /**
     * 连接上次连接的设备,连接完成之后 在各个手环去处理
     *
     */
    private void connectLastDevice() {


        // The cached device is read from the disk cache under "CACHE_CONNECTED_DEVICE"; null means
        // nothing was ever cached.
        BleDevices devices = CacheDiskUtils.getInstance().getParcelable("CACHE_CONNECTED_DEVICE", BleDevices.CREATOR);

        if (devices == null) {
            LogUtils.e("【IM】未连接过设备，不自动连接");
            return;
        }
        LogUtils.e("【IM】connectAuto===devices== \n " + devices);
        if (TextUtils.isEmpty(devices.address)) {
            LogUtils.e("【IM】lastConnectAddress 不存在，不自动连接");
            return;
        }

        // 用户已经解绑了，不自动连接
        if (!SPUtils.getInstance().getBoolean(PrefKeys.C_DEVICE_BOUND, false))
        {
            LogUtils.e("【IM】用户解绑了设备不自动连接");
            return;
        }

        if (DeviceStateHelper.isMSeries()) {
            LogUtils.e("【IM】M系列手环====尝试自动连接设备=======");
            // Wraps the cached device's platform device so the event carries the type the
            // receivers expect.
            BleDevice mBleDevice = new BleDevice(devices.device);
            EventBusHelper.post(new EventMessage(10049,mBleDevice));
            return;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the loop in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing every callback stops the self-rescheduling runnable; otherwise it would keep
        // posting after the service is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
