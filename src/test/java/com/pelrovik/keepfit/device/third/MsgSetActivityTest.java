/*
 * Checks the message reminder screen against a connected band's switch bits, and the forwarding of
 * posted notifications. The band starts at 0x05. The screen must show the third row on and the
 * second off. Ticking the second must make 0x07 and save KEY_PUSH_SMS, and unticking must restore
 * 0x05, which a pause and resume must not undo. Notifications are then posted to a
 * MonitorNotificationService through the post helper. The band must gain title and text joined by
 * a colon, with a long emoji text cut, one body dropped and styled text sent plain.
 */
package com.pelrovik.keepfit.device.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.graphics.Typeface;
import android.os.Process;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.service.notification.StatusBarNotification;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.device.service.MonitorNotificationService;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.suke.widget.SwitchButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Reminder switches shown from and written to the band; a QQ message is forwarded to it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MsgSetActivityTest {

    @Test
    public void switchesFollowTheBandAndMessagesAreForwarded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // notification access and the permissions the permission centre asks for
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MonitorNotificationService.class.getName());
        // The listener entry above and these permissions are in place before the band opens and
        // the screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.RECEIVE_SMS);
        try (ConnectedBand c = ConnectedBand.open()) {
            c.band.switches = 0x05; // calls and QQ on
            MsgSetActivity screen = c.openRow(R.string.tv_message_name, MsgSetActivity.class);
            RecyclerView rows = ConnectedBand.tall(screen.findViewById(R.id.rv_msg));
            // Rows map to bits by position: 0x05 is binary 101, so rows 0 and 2 are on and row 1
            // is off. Setting row 1 gives 111, which is 0x07.
            SwitchButton sms = rows.getChildAt(1).findViewById(R.id.switch_button);
            SwitchButton qq = rows.getChildAt(2).findViewById(R.id.switch_button);
            assertTrue("read from the band", Backend.await(() -> qq.isChecked() && !sms.isChecked()));

            sms.setChecked(true);
            assertTrue("written to the band", Backend.await(() -> c.band.switches == 0x07));
            assertTrue("and kept", Backend.await(() -> SPUtils.getInstance().getBoolean(PrefKeys.KEY_PUSH_SMS)));
            sms.setChecked(false);
            assertTrue("switched off on the band", Backend.await(() -> c.band.switches == 0x05));
            // Pausing and resuming re-runs the screen's resume path. The bits must still be 0x05
            // afterwards, so resuming must not write an old switch state back.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
            ShadowLooper.idleMainLooper();
            assertEquals("still off when the screen comes back", 0x05, c.band.switches);

            MonitorNotificationService listener = Robolectric.setupService(MonitorNotificationService.class);
            // The line sent to the band is the title, a colon and the text.
            post(listener, "com.tencent.mobileqq", 10123, "Li", "see you at 8");
            assertTrue("forwarded to the band", Backend.await(() -> c.band.notifications.size() == 1));
            assertEquals("Li:see you at 8", c.band.notifications.get(0)[1]);

            // queued together: a text past 143 bytes with emoji, a WeChat call-in-progress body
            // dropped unsent, and styled text
            SPUtils.getInstance().put(PrefKeys.C_PUSH_WECHAT, true);
            // 36 surrogate pairs make 72 chars and 144 UTF-8 bytes. With the three-byte title
            // prefix the line would be 147 bytes. The expected 70 chars give 3 + 35 × 4 = 143
            // bytes, and one more emoji would exceed it, so the cut falls between pairs.
            String smiles = new String(new char[36]).replace("\0", "\uD83D\uDE00"); // 4 bytes each
            SpannableString styled = new SpannableString("call me");
            // Bold over the first four chars; only the plain characters must reach the band.
            styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
            post(listener, "com.tencent.mobileqq", 10124, "Li", smiles);
            post(listener, "com.tencent.mm", 10125, "Wang", "语音通话中");
            post(listener, "com.tencent.mobileqq", 10126, "Li", styled);
            // Only two of the three posts arrive, so the total is 3, and index 2 is the styled
            // text rather than the dropped body.
            assertTrue("both messages forwarded", Backend.await(() -> c.band.notifications.size() == 3));
            assertEquals("cut at 143 bytes, between emoji", "Li:" + smiles.substring(0, 70), c.band.notifications.get(1)[1]);
            assertEquals("Li:call me", c.band.notifications.get(2)[1]);
        }
    }

    /**
     * The channel id is the package name. The id argument fills the uid slot, while the
     * notification id is always 1.
     */
    private static void post(MonitorNotificationService listener, String app, int id, String title, CharSequence text) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), app)
                .setContentTitle(title).setContentText(text).build();
        listener.onNotificationPosted(new StatusBarNotification(app, app, 1, null, id, 0, 0, n,
                Process.myUserHandle(), System.currentTimeMillis()));
    }
}
