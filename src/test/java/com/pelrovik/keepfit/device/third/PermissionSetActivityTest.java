/*
 * Walks the permission centre list: a row already granted, a row whose button requests
 * READ_CONTACTS, the notification-access row following listener broadcasts, and the header that
 * leads to the per-brand help page. The paused looper is idled after each action.
 * ConnectedBand.tall lays the list out again before labels are read, so the rows reflect the
 * latest state.
 */
package com.pelrovik.keepfit.device.third;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The permission centre shows each permission, asks for one on its button, and opens the brand help. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PermissionSetActivityTest {

    @Test
    public void buttonAsksForThePermissionAndTheRowFollows() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            PermissionSetActivity screen = c.openRow(R.string.tv_permission_setting, PermissionSetActivity.class);
            RecyclerView rows = ConnectedBand.tall(screen.findViewById(R.id.rv_permission));
            // child 0 is the header; rows: notification access, background, location, contacts, phone, SMS
            assertEquals("已开启", ((TextView) rows.getChildAt(3).findViewById(R.id.action)).getText().toString());
            TextView contacts = rows.getChildAt(4).findViewById(R.id.action);
            assertEquals("设置", contacts.getText().toString());

            contacts.performClick();
            ShadowLooper.idleMainLooper();
            // The button goes through the activity's own permission request; the shadow records it
            // so the test can answer it with the same request code.
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
            // Granted in the shadow before the result is delivered, so any permission check made
            // while handling the result sees it as held.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            ShadowLooper.idleMainLooper();
            // Laid out again because the rows are rebound after the result; reading before this
            // could show the old label.
            ConnectedBand.tall(rows);
            assertEquals("已开启", ((TextView) rows.getChildAt(4).findViewById(R.id.action)).getText().toString());

            // the notification listener reporting it is gone turns its row back to "set"
            screen.sendBroadcast(new Intent("com.pelrovik.keepfit.NOTIFY_LISTENER_CONNECT"));
            ShadowLooper.idleMainLooper();
            // Connect is sent first so the disconnect is a change from a known state; the
            // notification row then returns to the set-up label.
            screen.sendBroadcast(new Intent("com.pelrovik.keepfit.NOTIFY_LISTENER_DISCONNECT"));
            ShadowLooper.idleMainLooper();
            ConnectedBand.tall(rows);
            assertEquals("设置", ((TextView) rows.getChildAt(1).findViewById(R.id.action)).getText().toString());

            ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick(); // the header
            PermissionDocumentActivity help = ConnectedBand.follow(screen, PermissionDocumentActivity.class);
            help.findViewById(R.id.change_device).performClick();
            ShadowLooper.idleMainLooper();
            // The brand chooser is a dialog, and the latest dialog is the one change_device just
            // opened.
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.linear_samsung).performClick();
            ShadowLooper.idleMainLooper();
            // Picking the Samsung entry replaces the device name with that brand's label and fills
            // the settings text.
            assertEquals("三星", ((TextView) help.findViewById(R.id.device_name)).getText().toString());
            assertNotNull(((TextView) help.findViewById(R.id.permission_setting)).getText());
        }
    }
}
