/*
 * Opens Realtek support screens directly with Robolectric, one screen or pair per test, and checks
 * what each shows or starts. The local info page's HTML must name the phone model. Both pickers
 * must list a simulated band and return it. The help screen must load its English page, and both
 * language pages must be packaged. The permission screen's two buttons must start the system
 * settings pages for this package. pickBand serves both pickers: it lays out the list, taps the
 * device rows and reads the device from the result intent.
 */
package com.realsil.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;

import com.pelrovik.keepfit.R;
import com.realsil.sdk.support.permission.PermissionActivity;
import com.realsil.sdk.support.scanner.LeScannerActivity;
import com.realsil.sdk.support.scanner.LegacyScannerActivity;
import com.realsil.sdk.support.ui.HelpActivity;
import com.realsil.sdk.support.ui.LocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Realtek support screens that nothing in the app opens, reached by their intents. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupportScreensTest {

    @Test
    public void localDeviceInfoShowsThePhone() {
        // The action is set together with an explicit class, so the screen receives the same
        // action it would get when opened by that action.
        Intent intent = new Intent("rtk.action.local.DEVICE_INFO").setClass(RuntimeEnvironment.getApplication(), LocalActivity.class);
        LocalActivity local = Robolectric.buildActivity(LocalActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = local.findViewById(R.id.webview);
        // The page is checked through loadData content, not a URL, and the HTML itself is the
        // failure message.
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html, html.contains(android.os.Build.MODEL));
    }

    @Test
    public void pickersListTheBandAndReturnIt() throws Exception {
        // Removed in finally, so a failed pick does not leave the band in range for other tests.
        MBand band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        try {
            // LE picker: the band's advertisement
            LeScannerActivity le = Robolectric.buildActivity(LeScannerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LeScannerActivity.class)).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(band.mac, pickBand(le).getAddress());

            // classic picker: the phone's discovery finds the band
            LegacyScannerActivity legacy = Robolectric.buildActivity(LegacyScannerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LegacyScannerActivity.class)).setup().get();
            // Classic discovery is simulated by broadcasting ACTION_FOUND with the band's device,
            // its name and an RSSI of -50. The RSSI is passed as a short, the type this extra is
            // read back as.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.mac))
                    .putExtra(BluetoothDevice.EXTRA_NAME, band.name)
                    .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50));
            ShadowLooper.idleMainLooper();
            assertEquals(band.mac, pickBand(legacy).getAddress());
        } finally {
            MBand.hide(band);
        }
    }

    /** Taps the band's row in a picker; the device it hands back. */
    private static BluetoothDevice pickBand(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.devices_list);
        // Nothing lays out views in a unit test, so RecyclerView creates no children until it is
        // measured and laid out. measure(0, 0) passes unspecified specs, and a 1000 by 2000 layout
        // gives the rows room.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only device rows carry textview_address; each of them is clicked.
            if (list.getChildAt(i).findViewById(R.id.textview_address) != null) {
                list.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        Intent result = shadowOf(picker).getResultIntent();
        assertNotNull("band listed and picked", result);
        // The picker returns the chosen device under the "device" extra; a null result intent
        // fails the assertion above first.
        return result.getParcelableExtra("device");
    }

    @Test
    public void helpShowsItsPage() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)).setup().get();
        String url = shadowOf((WebView) help.findViewById(R.id.help_contents)).getLastLoadedUrl();
        assertEquals("file:///android_asset/html-en/index.html", url);
        // AssetManager.open throws if the asset is absent, so these two calls check that both the
        // English and the Chinese help pages are packaged.
        help.getAssets().open("html-en/index.html").close();
        help.getAssets().open("html-zh/index.html").close();
    }

    @Test
    public void permissionShortcutsOpenTheSystemPages() {
        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class).putExtra("indicator", 2)).setup().get();
        page.findViewById(R.id.btnSetBatteryOptimize).performClick();
        Intent battery = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The battery request names this app through a package: URI, while the notification page
        // takes the package in EXTRA_APP_PACKAGE.
        assertEquals("package:" + page.getPackageName(), String.valueOf(battery.getData()));
        page.findViewById(R.id.btnSetNotification).performClick();
        Intent notifications = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(page.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
