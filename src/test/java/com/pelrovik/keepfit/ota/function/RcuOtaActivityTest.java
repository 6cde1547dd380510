/*
 * Runs the whole firmware update path under Robolectric. Setup logs in as a visitor, connects a
 * simulated band from HomeActivity, accepts the firmware offer, and opens RcuOtaActivity with the
 * intent Home started, waiting until the image is downloaded. The single test then makes three
 * update attempts on the same band. Each attempt is preceded by pickBand, which goes through the
 * Realtek scanner and hands its result back to the update screen. dfuFileSuffix and scanNameFilter
 * change Realtek settings through their screens, while dialog, message and confirm read and answer
 * what is shown. close destroys both screens and drains HTTP calls before removing the band and
 * stopping the backend.
 */
package com.pelrovik.keepfit.ota.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.realsil.sdk.core.bluetooth.scanner.ScanResult2;
import com.realsil.sdk.dfu.support.DfuTextMapper;
import com.realsil.sdk.dfu.support.settings.DfuSettings;
import com.realsil.sdk.dfu.support.settings.DfuSettingsFragment;
import com.realsil.sdk.dfu.support.settings.SettingsActivity;
import com.realsil.sdk.dfu.support.view.ProgressView;
import com.realsil.sdk.support.scanner.ScanFilterFragment;
import com.realsil.sdk.support.scanner.ScannerActivity;
import com.realsil.sdk.support.settings.ScannerConfig;
import com.realsil.sdk.support.view.SettingsItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The firmware check after connecting offers an update, and the update screen brings it to the band. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RcuOtaActivityTest {

    private Backend backend;
    /**
     * The simulated band; its firmwareVersion is what the test checks to see whether an update
     * landed.
     */
    private MBand band;
    /**
     * Kept so close can destroy Home after its HTTP calls are cancelled.
     */
    private ActivityController<HomeActivity> homeScreen;
    /**
     * Kept so dfuFileSuffix can pause and resume the update screen around the settings screen, and
     * so close can destroy it.
     */
    private ActivityController<RcuOtaActivity> controller;
    private RcuOtaActivity ota;

    /** Logged in, the band connected from Home, its firmware check accepted: the update screen has downloaded 2.bin. */
    @Before
    public void openUpdateScreen() throws Exception {
        // the Realtek settings singletons keep the application of the first test run in this JVM; bind them to this one
        org.robolectric.util.ReflectionHelpers.setStaticField(DfuSettings.class, "instance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(ScannerConfig.class, "instance", null);
        // These must come after the null resets above, so the settings singletons are rebuilt with
        // this run's application.
        DfuSettings.initInstance(RuntimeEnvironment.getApplication());
        ScannerConfig.initInstance(RuntimeEnvironment.getApplication(), true);
        backend = Backend.start();
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        // The visitor login's result.accessToken is saved under TOKEN, so the screens start out
        // logged in.
        String login = Backend.call("POST", ApiUrls.LOGIN, "{\"loginType\":2}"); // a visitor's quick login
        PreferenceStore.getInstance().put(PrefKeys.TOKEN,
                JSON.parseObject(login).getJSONObject("result").getString("accessToken"));
        PreferenceStore.getInstance().put(PrefKeys.KEY_BIRTHDAY, "1990-05-01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Gives StatFs queries on the files directory 1000 total, free and available blocks.
        org.robolectric.shadows.ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1000, 1000, 1000);
        Screens.phone();
        // The band starts at firmware 1, so the test can watch it become 2 only after a confirmed
        // update.
        band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        band.firmwareVersion = 1;
        homeScreen = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = homeScreen.setup().get();
        // Runs Home's posted startup work before the connect event arrives.
        ShadowLooper.idleMainLooper();
        // what the add-device screen posts for the band tapped
        EventBusHelper.post(new EventMessage(10049, new BleDevice(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.mac))));
        assertTrue("update offered", Backend.await(() -> dialog("发现新的固件是否进行升级") != null));
        confirm(dialog("发现新的固件是否进行升级"));
        assertNull("offered once", dialog("发现新的固件是否进行升级"));
        // The intent Home started for RcuOtaActivity; building the update screen from it gives the
        // screen Home's extras.
        Intent open = ConnectedBand.next(home, RcuOtaActivity.class);

        controller = Robolectric.buildActivity(RcuOtaActivity.class, open).setup();
        ota = controller.get();
        SettingsItem file = ota.findViewById(R.id.id_item_file);
        // A file subtitle starting with "update_" is taken as the sign that the image finished
        // downloading.
        assertTrue("downloaded", Backend.await(() -> String.valueOf(file.getSubTitle()).startsWith("update_")));
    }

    @After
    public void close() throws Exception {
        // Null when setup failed before the update screen was built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the home screen's requests end here, not in the next test
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        if (homeScreen != null) {
            homeScreen.pause().stop().destroy();
        }
        Backend.await(() -> calls.runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        // Takes the band out of range, so the next test's band registry does not also hold this
        // one.
        MBand.hide(band);
        backend.stop();
    }

    /*
     * One flow, because the download library keeps its state for the JVM: the update screen
     * downloads once per run. A failed or stopped update drops the connection, so the band is
     * picked again each time; the update starts by itself 2 s after connecting.
     */
    @Test
    public void firmwareCheckOffersUpdateThatTheBandTakes() throws Exception {
        // Both views are read by each of the three attempts below.
        SettingsItem file = ota.findViewById(R.id.id_item_file);
        ProgressView progress = ota.findViewById(R.id.id_progressView);

        // DFU settings (toolbar menu): a file suffix the image does not have; scan filter (scanner menu)
        dfuFileSuffix("img");
        // The filter run also checks that the scanner's name filter hides and restores the band.
        pickBand(true);
        String refused = DfuTextMapper.getLoadFileErrorMessage(ota, 5);
        // Both expected texts come from DfuTextMapper, so the assertions follow that mapper's
        // wording for these codes rather than fixed literals.
        assertTrue("image refused", Backend.await(() -> refused.equals(String.valueOf(file.getSubTitle()))));
        String failed = DfuTextMapper.getErrorMessage(ota, 1, 260);
        assertTrue("update refused", Backend.await(() -> failed.equals(message(progress))));
        // The refused image leaves the band untouched.
        assertEquals(1, band.firmwareVersion);

        // the suffix back to the image's; Stop during the transfer: the band keeps firmware 1 and the screen says so
        dfuFileSuffix("bin");
        // With the suffix matching again, the downloaded image shows as selected without another
        // download.
        assertTrue("image taken", String.valueOf(file.getSubTitle()).startsWith("update_"));
        // No filter pass this time; the filter was checked on the first attempt.
        pickBand(false);
        assertTrue("sending", Backend.await(() -> progress.a.getProgress() > 0));
        // Progress strictly between 0 and 100 makes sure Stop is pressed mid-transfer, not before
        // sending or after it finishes.
        assertTrue(progress.a.getProgress() < 100);
        ota.findViewById(R.id.id_stop).performClick();
        String aborted = DfuTextMapper.getErrorMessage(ota, 1, 259);
        assertTrue("says stopped", Backend.await(() -> aborted.equals(message(progress))));
        assertEquals(1, band.firmwareVersion);

        // again: sent with progress, activation confirmed, the band runs version 2
        pickBand(false);
        // The activation question comes from the cfm_content string. Until it is confirmed, the
        // band stays at 1 even though progress already reads 100.
        String activate = ota.getString(R.string.cfm_content);
        assertTrue("asks to activate", Backend.await(() -> dialog(activate) != null));
        assertEquals(1, band.firmwareVersion);
        assertEquals("image sent", 100, progress.a.getProgress());
        confirm(dialog(activate));
        assertTrue("band runs the new firmware", Backend.await(() -> band.firmwareVersion == 2));
        // The completion toast is compared with the literal text the app shows.
        assertEquals("升级完成", ShadowToast.getTextOfLatestToast());
    }

    /** The device row opens the scanner; the band picked there is connected. With filter, the scan filter is tried first. */
    private void pickBand(boolean filter) throws Exception {
        ota.findViewById(R.id.id_item_device).performClick();
        // The scanner is built from the intent the update screen started, so it gets the screen's
        // extras.
        Intent pick = ConnectedBand.next(ota, ScannerActivity.class);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, pick).setup().get();
        RecyclerView list = scanner.findViewById(R.id.devices_list);
        assertTrue("band listed", Backend.await(() -> bandRows(list) > 0));
        if (filter) {
            // After the filter on X9, the count is read without waiting, because scanNameFilter
            // has already idled the looper after rescanning. With M001, the band comes back.
            scanNameFilter(scanner, "X9");
            assertEquals("filtered out", 0, bandRows(list));
            scanNameFilter(scanner, "M001");
            assertTrue("band listed again", Backend.await(() -> bandRows(list) > 0));
        }
        // Binds the list's child views before the loop reads them. Only device rows have
        // textview_address, and each such row is clicked.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.textview_address) != null) {
                list.getChildAt(i).performClick();
            }
        }
        // Separately built activities do not pass results to each other, so the scanner's result
        // is delivered to the update screen by hand under the original request intent.
        shadowOf(ota).receiveResult(pick, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // connected: the work mode shows
        SettingsItem state = ota.findViewById(R.id.id_item_state);
        // A non-empty state subtitle is the sign that the connection is up.
        assertTrue("connected", Backend.await(() -> !android.text.TextUtils.isEmpty(state.getSubTitle())));
    }

    /** Sets the image file suffix on the DFU settings screen opened from the update screen's menu. */
    private void dfuFileSuffix(String value) {
        controller.pause();
        shadowOf(ota).clickMenuItem(R.id.action_settings);
        Intent open = ConnectedBand.next(ota, SettingsActivity.class);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, open).setup();
        ShadowLooper.idleMainLooper();
        EditTextPreference suffix = null;
        // suffix stays null if no DfuSettingsFragment is attached, and the next line then fails
        // with a NullPointerException.
        for (Fragment page : settings.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof DfuSettingsFragment) {
                suffix = ((DfuSettingsFragment) page).findPreference("rtk_dfu_file_suffix");
            }
        }
        // callChangeListener runs the preference's listener, which must accept the value; setText
        // then stores it.
        assertTrue(suffix.callChangeListener(value));
        suffix.setText(value);
        settings.pause().stop().destroy();
        controller.resume();
        ShadowLooper.idleMainLooper();
    }

    /** Sets the name filter on the scan filter screen opened from the scanner's menu, then scans again. */
    private static void scanNameFilter(ScannerActivity scanner, String name) {
        shadowOf(scanner).clickMenuItem(R.id.menu_scan_filter);
        Intent open = ConnectedBand.next(scanner, com.realsil.sdk.support.settings.SettingsActivity.class);
        ActivityController<com.realsil.sdk.support.settings.SettingsActivity> settings =
                Robolectric.buildActivity(com.realsil.sdk.support.settings.SettingsActivity.class, open).setup();
        ShadowLooper.idleMainLooper();
        ScanFilterFragment page = (ScanFilterFragment) settings.get().getSupportFragmentManager()
                .findFragmentByTag("ScannerFilterPreferenceFragment");
        EditTextPreference filter = page.findPreference("rtk_edittext_bt_scan_filter_name");
        assertTrue(filter.callChangeListener(name));
        filter.setText(name);
        settings.pause().stop().destroy();
        // The settings screen's result is delivered with no data. The scan menu item then starts a
        // new scan, which runs with the new filter.
        shadowOf(scanner).receiveResult(open, Activity.RESULT_OK, null);
        shadowOf(scanner).clickMenuItem(R.id.menu_scan);
        ShadowLooper.idleMainLooper();
    }

    /** the band's rows in the scanner's list */
    private int bandRows(RecyclerView list) {
        com.realsil.sdk.support.scanner.ScannerDeviceAdapter adapter = (com.realsil.sdk.support.scanner.ScannerDeviceAdapter) list.getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only rows of view type 1 are cast to ScanResult2; rows of other types are skipped,
            // and only rows with the band's address are counted.
            if (adapter.getItemViewType(i) == 1 && band.mac.equals(((ScanResult2) adapter.getItem(i)).device.getAddress())) {
                rows++;
            }
        }
        return rows;
    }

    /** The showing dialog with this text, or null. */
    static Dialog dialog(String text) {
        // getShownDialogs also holds dismissed dialogs, so only those still showing are searched.
        // The first one whose text contains the argument is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            StringBuilder sb = new StringBuilder();
            if (d.isShowing() && d instanceof android.app.AlertDialog) {
                // For framework AlertDialogs, the title and message are joined; any other showing
                // dialog, including androidx ones, has its whole view tree dumped into the text.
                sb.append(shadowOf((android.app.AlertDialog) d).getTitle()).append(shadowOf((android.app.AlertDialog) d).getMessage());
            } else if (d.isShowing()) {
                Screens.dump(d.getWindow().getDecorView(), "", sb);
            }
            if (sb.indexOf(text) >= 0) {
                return d;
            }
        }
        return null;
    }

    /** the progress block's message line */
    static String message(ProgressView progress) {
        // The ProgressView's first child is expected to be the TextView holding the message.
        return String.valueOf(((android.widget.TextView) progress.getChildAt(0)).getText());
    }

    static void confirm(Dialog d) {
        // androidx and framework AlertDialogs are separate types with their own getButton. Any
        // other Dialog reaches the framework cast and throws ClassCastException.
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs the work the button click posted, so callers see its effect immediately.
        ShadowLooper.idleMainLooper();
    }
}
