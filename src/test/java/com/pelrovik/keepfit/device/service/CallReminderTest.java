package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** J30: a ringing call is shown on the band; the band's keys answer and reject, and the band is told. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallReminderTest {

    @Test
    public void ringingCallReachesTheBandAndItsKeysAnswerAndReject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ANSWER_PHONE_CALLS);
        SPUtils.getInstance().put(PrefKeys.C_PUSH_TELEPHONE, true); // call reminder switched on
        try (ConnectedBand c = ConnectedBand.open()) {
            MonitorNotificationService listener = Robolectric.setupService(MonitorNotificationService.class);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // it starts listening to the call state
            TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
            Notification n = new Notification.Builder(app, "call")
                    .setContentTitle("13800000000").setContentText("incoming call").build();
            listener.onNotificationPosted(new StatusBarNotification("com.android.incallui", "com.android.incallui",
                    1, null, 10100, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis()));
            assertTrue("ringing shown on the band", Backend.await(() -> c.band.notifications.size() == 1));
            assertEquals("1", c.band.notifications.get(0)[0]);
            assertEquals("13800000000\nincoming call", c.band.notifications.get(0)[1]);

            c.band.callKey(1);
            assertTrue("answered, band told", Backend.await(() -> c.band.callState == 1));
            c.band.callState = 0;
            c.band.callKey(2);
            assertTrue("rejected, band told", Backend.await(() -> c.band.callState == 2));
        }
    }
}
