package com.pelrovik.keepfit.ota.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.realsil.sdk.dfu.support.view.ProgressView;
import com.realsil.sdk.support.scanner.ScannerActivity;
import com.realsil.sdk.support.view.SettingsItem;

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

/** J45: the firmware check after connecting offers an update, and the update screen brings it to the band. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RcuOtaActivityTest {

    @Test
    public void firmwareCheckOffersUpdateThatTheBandTakes() throws Exception {
        Backend backend = Backend.start();
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        String login = Backend.call("POST", ApiUrls.LOGIN, "{\"loginType\":2}"); // a visitor's quick login
        PreferenceStore.getInstance().put(PrefKeys.TOKEN,
                JSON.parseObject(login).getJSONObject("result").getString("accessToken"));
        PreferenceStore.getInstance().put(PrefKeys.KEY_BIRTHDAY, "1990-05-01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1000, 1000, 1000);
        Screens.phone();
        MBand band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        band.firmwareVersion = 1;
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class);
        try {
            HomeActivity home = homeScreen.setup().get();
            ShadowLooper.idleMainLooper();
            // what the add-device screen posts for the band tapped
            EventBusHelper.post(new EventMessage(10049, new BleDevice(
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.mac))));
            assertTrue("update offered", Backend.await(() -> dialog("发现新的固件是否进行升级") != null));
            confirm(dialog("发现新的固件是否进行升级"));
            Intent open = next(home, RcuOtaActivity.class);

            ActivityController<RcuOtaActivity> controller = Robolectric.buildActivity(RcuOtaActivity.class, open).setup();
            RcuOtaActivity ota = controller.get();
            SettingsItem file = ota.findViewById(R.id.id_item_file);
            assertTrue("downloaded", Backend.await(() -> String.valueOf(file.getSubTitle()).startsWith("update_")));

            ota.findViewById(R.id.id_item_device).performClick();
            Intent pick = next(ota, ScannerActivity.class);
            ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, pick).setup().get();
            RecyclerView list = scanner.findViewById(R.id.devices_list);
            assertTrue("band listed", Backend.await(() -> list.getAdapter().getItemCount() > 1
                    && list.getAdapter().getItemViewType(list.getAdapter().getItemCount() - 1) == 1));
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.textview_address) != null) {
                    list.getChildAt(i).performClick();
                }
            }
            shadowOf(ota).receiveResult(pick, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

            // connected: the band's info, the image checked against it, the work mode, then the update
            SettingsItem device = ota.findViewById(R.id.id_item_device);
            assertTrue("connected", Backend.await(() -> String.valueOf(device.getSubTitle()).contains(band.mac)
                    && ota.findViewById(R.id.id_start).isEnabled()));

            String activate = ota.getString(R.string.cfm_content);
            assertTrue("asks to activate", Backend.await(() -> dialog(activate) != null));
            assertEquals(1, band.firmwareVersion);
            assertEquals("image sent", 100, ((ProgressView) ota.findViewById(R.id.id_progressView)).a.getProgress());
            confirm(dialog(activate));
            assertTrue("band runs the new firmware", Backend.await(() -> band.firmwareVersion == 2));
            assertEquals("升级完成", ShadowToast.getTextOfLatestToast());
            controller.pause().stop().destroy();
        } finally {
            // the home screen's requests end here, not in the next test
            okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
            calls.cancelAll();
            homeScreen.pause().stop().destroy();
            Backend.await(() -> calls.runningCallsCount() == 0);
            ShadowLooper.idleMainLooper();
            MBand.hide(band);
            backend.stop();
        }
    }

    /** The showing dialog with this text, or null. */
    static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            StringBuilder sb = new StringBuilder();
            if (d.isShowing() && d instanceof android.app.AlertDialog) {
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

    static void confirm(Dialog d) {
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())));
        assertNotNull(type.getSimpleName() + " opened", intent);
        return intent;
    }
}
