package com.pelrovik.keepfit.ota.function;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pelrovik.keepfit.R;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.utils.b_2;
import com.realsil.sdk.dfu.utils.c_2;
import com.realsil.sdk.dfu.utils.f;

/**
 * Runs a firmware update without a screen: RtkOtaReceiver starts it with the action
 * "rtk_ACTION_START_OTA" and the update's DfuConfig in "DFU_CONFIG". It connects to the band the
 * config names, starts the update once the band's info is read, activates the new image when the
 * band asks, and stops when the update ends or fails.
 */
public class RtkUpdateService extends Service {
    private static final String CHANNEL_ID = "com.pelrovik.CHANNEL_ID";
    private f dfuController;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, buildNotification());
        DfuConfig dfuConfig = intent != null ? intent.getParcelableExtra("DFU_CONFIG") : null;
        if (intent == null || !"rtk_ACTION_START_OTA".equals(intent.getAction()) || dfuConfig == null
                || dfuController != null) {
            if (dfuController == null) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        dfuController = f.a(this);
        dfuController.b(new c_2.b_2() {
            @Override
            public void a(int state) {
                // 527: connected and the band's info read
                if (state == 527 && !dfuController.a(dfuConfig, dfuController.q(), true)) {
                    stopSelf();
                }
            }

            @Override
            public void a(int type, int code) {
                stopSelf();
            }

            @Override
            public void a(int status, Throughput throughput) {
                // 523: the image is written and waits for activation; 258: the band runs it
                if (status == 523) {
                    dfuController.a(true);
                } else if (status == 258) {
                    stopSelf();
                }
            }
        });
        dfuController.a(new b_2.a_2().a(dfuConfig.getAddress()).a());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dfuController != null) {
            dfuController.n();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private android.app.Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "keepfit pro",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("固件升级中")
                .build();
    }
}
