/*
 * Runs the update check end to end against a local Backend. A user is registered and logged in,
 * the token and agreement flag are stored, and a file is placed under the server's release path.
 * The Me tab's update row is clicked until the version dialog appears. DownloadService is
 * pre-registered with the shadow application, so a bind for it returns this service's binder.
 * Confirming must bind the service and queue one DownloadManager request for the release file.
 * Once the test completes the download and broadcasts it, a VIEW install intent must start for the
 * downloaded file. The finally block stops the backend and drops screens even on failure.
 */
package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** "Check update" on the Me tab finds the server's newer release and, confirmed, downloads it and offers to install it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadServiceTest {

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        Backend backend = Backend.start();
        try {
            backend.register("13800000007", "secret7");
            // The login response's result.accessToken is stored as the app's token, so the home
            // screen's requests go out as this user.
            String login = Backend.call("POST", ApiUrls.LOGIN,
                    "{\"account\":\"13800000007\",\"password\":\"secret7\",\"loginType\":1}");
            PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
            PreferenceStore.getInstance().put(PrefKeys.TOKEN, JSON.parseObject(login).getJSONObject("result").getString("accessToken"));
            File release = new File(backend.server.files(), "release/999.apk"); // published on the server
            release.getParentFile().mkdirs();
            // These bytes are later copied as they are to the download's destination, so only
            // their presence matters.
            Files.write(release.toPath(), new byte[]{'P', 'K', 3, 4});
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            Screens.phone();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Idled before switching tabs so the home screen's posted setup work has run.
            ShadowLooper.idleMainLooper();
            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_me);
            ShadowLooper.idleMainLooper();

            home.findViewById(R.id.ll_medal_update).performClick();
            String title = home.getString(R.string.youmi_me_ver_title);
            // Waits until a dialog exists and carries the version title; contentEquals compares
            // the title as a CharSequence.
            assertTrue("new version offered", Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && title.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
            // Android's part of binding the app's download service: create it, hand the app its
            // binder, and give the service the binding intent
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Created but not bound; binding is completed by hand once the app's bind request is
            // recorded.
            DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
            // From here, a bind for this intent receives this component name and a fresh
            // DownloadBinder of this service instance.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadService.class),
                    new ComponentName(app, DownloadService.class), service.new DownloadBinder());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent bound = shadowOf(app).getNextStartedService();
            // Recorded intents are drained until one names DownloadService. If none does, bound
            // ends null and the assert reports it.
            while (bound != null && !DownloadService.class.getName().equals(bound.getComponent().getClassName())) {
                bound = shadowOf(app).getNextStartedService();
            }
            assertNotNull("download service bound", bound);
            // Called with the exact recorded intent so the service sees whatever the app put into
            // it.
            service.onBind(bound);
            ShadowLooper.idleMainLooper();
            DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals("download queued", 1, shadowOf(downloads).getRequestCount());
            DownloadManager.Request request = null;
            long id = -1;
            // Probes ids upward from 0 and stops at the first that has a request or past 10. id
            // keeps that value for the completion broadcast.
            while (request == null && id < 10) {
                request = shadowOf(downloads).getRequest(++id);
            }
            assertNotNull(request);
            // The queued URI must end with the path the release file was written under.
            assertTrue(shadowOf(request).getUri().toString().endsWith("release/999.apk"));

            // Android finishes the download: the file where the request points, the download
            // marked successful, the completion broadcast with its id
            File apk = new File(shadowOf(request).getDestination().getPath());
            apk.getParentFile().mkdirs();
            // Writes the release bytes where the request's destination points, as a finished
            // download would leave them.
            Files.write(apk.toPath(), Files.readAllBytes(release.toPath()));
            // Marked successful before the broadcast, so any status query made on completion sees
            // success.
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            ShadowLooper.idleMainLooper();
            // Started activities are drained to the first VIEW intent, skipping any others the
            // screens started.
            Intent install = shadowOf(app).getNextStartedActivity();
            while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
                install = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("install offered", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The data must equal DownloadManager's URI for that id, not the raw destination file
            // path.
            assertEquals(downloads.getUriForDownloadedFile(id), install.getData());
            // the downloads table changes again after the download has finished
            app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
            // Runs whatever the change notification posted before the finally block stops the
            // backend.
            ShadowLooper.idleMainLooper();
        } finally {
            backend.stop();
            Backend.dropScreens();
        }
    }
}
