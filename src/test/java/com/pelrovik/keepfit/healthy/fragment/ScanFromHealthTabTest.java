/*
 * Scans a friend's code from the health tab's + popup and checks that the follow reaches the
 * server. A second account is registered and logged in over the raw API to learn its id. The
 * camera and related permissions are granted so the scanner can start. The test then hands the
 * scanner's result back to Home as if a code had been read, and waits for the server's answer as a
 * toast.
 */
package com.pelrovik.keepfit.healthy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A friend's code scanned from the health tab's "+" popup follows him on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanFromHealthTabTest {
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void scannedFriendCodeIsSentAndTheServersAnswerShown() throws Exception {
        user = new LoggedIn();
        user.backend.register("13900005678", "secret456");
        String friend = JSON.parseObject(Backend.call("POST", ApiUrls.LOGIN,
                "{\"account\":\"13900005678\",\"password\":\"secret456\",\"loginType\":1}")).getJSONObject("result").getString("id");
        // Granted up front so the scan entry starts the scanner without a permission prompt the
        // test could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ANSWER_PHONE_CALLS);
        user.home();
        user.tab(LoggedIn.HEALTH_TAB);
        user.home.findViewById(R.id.addDevice).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.scanTv).performClick();
        ShadowLooper.idleMainLooper();
        // ConnectedBand.next returns the intent Home used to start CaptureActivity.
        Intent scan = ConnectedBand.next(user.home, CaptureActivity.class);
        // Null means no second start is queued, so a single click opened exactly one scanner.
        assertNull("the scanner opens once", shadowOf(user.home).getNextStartedActivity());

        // The scanned text is U followed by the friend's id, e.g. U42 for id 42.
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "U" + friend);
        shadowOf(user.home).receiveResult(scan, Activity.RESULT_OK, result);
        // String.valueOf turns a missing toast into the text null, which keeps the wait polling
        // instead of throwing.
        assertTrue("server's answer shown", Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已关注")));
    }
}
