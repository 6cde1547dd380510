/*
 * Seeds a known profile, opens personal settings from the me tab and edits each of the five list
 * rows in turn: name, gender, birthday, height and weight. After each edit it reads the profile
 * back from the server. It then returns a picked picture through the picker's result intent to set
 * the avatar, and finally logs out. Logout must clear the stored token and make the server reject
 * the old one.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.pelrovik.keepfit.module.ui.activity.LoginActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Personal settings change the profile on the server, upload the avatar, and log out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone screen: all five rows on it
public class YouMiPersonalSettingsTest extends MeTabTest {
    @Test
    public void editsEachFieldUploadsAvatarAndLogsOut() throws Exception {
        String token = MeTab.account(backend, "13800000011");
        // The starting values give each edit a known target. Birthday 1990-05-07 moved back five
        // years becomes 1985-05-07, and height 160 and weight 55 become 175 and 65.
        MeTab.call(ApiUrls.UPDATE_PERSONAL_INFO, token, JSONObject.parseObject(
                "{\"nickname\":\"Old\",\"sex\":0,\"birthday\":\"1990-05-07\",\"stature\":160,\"weight\":55}"));
        HomeActivity home = MeTab.home(token);
        android.widget.TextView shown = home.findViewById(R.id.name);
        assertTrue("profile loaded", Backend.await(() -> "Old".contentEquals(shown.getText())));
        assertEquals("个人设置", ((android.widget.TextView) home.findViewById(R.id.ll_medal_setup)).getText().toString());
        YouMiPersonalSettings settings = MeTab.open(MeTab.click(home, R.id.ll_medal_setup, YouMiPersonalSettings.class));
        ListView rows = settings.findViewById(R.id.listView);
        // Fetches a fresh copy of the profile on every get(). Checked exceptions are wrapped in
        // RuntimeException because a Supplier cannot throw them.
        Supplier<JSONObject> server = () -> {
            try {
                return MeTab.call(ApiUrls.PERSONAL_INFO, token, null).getJSONObject("result");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };

        // The rows are addressed by position 0 to 4. The name editor is then taken as the most
        // recent dialog, and its first EditText found is filled in.
        row(rows, 0);
        Dialog name = ShadowDialog.getLatestDialog();
        MeTab.find(name.getWindow().getDecorView(), EditText.class, v -> true).setText("Grace");
        MeTab.find(name.getWindow().getDecorView(), android.widget.TextView.class,
                v -> settings.getString(R.string.confirm_name).contentEquals(v.getText())).performClick();
        assertTrue("name", Backend.await(() -> "Grace".equals(server.get().getString("nickname"))));

        row(rows, 1);
        MeTab.tapText(settings, settings.getString(R.string.male));
        assertTrue("gender", Backend.await(() -> server.get().getIntValue("sex") == 1));

        row(rows, 2);
        WheelView year = MeTab.find(settings.getWindow().getDecorView(), WheelView.class, v -> true);
        // Moves the first WheelView found back five items. The assertion expects 1985-05-07 from
        // 1990-05-07, so one item is one year and the month and day are kept.
        year.setCurrentItem(year.getCurrentItem() - 5);
        MeTab.find(settings.getWindow().getDecorView(), android.view.View.class, v -> v.getId() == R.id.tv_confirm).performClick();
        assertTrue("birthday", Backend.await(() -> "1985-05-07".equals(server.get().getString("birthday"))));

        row(rows, 3);
        // The height and weight pickers are located by the same raw wheel id and the same raw
        // confirm id, written as plain numbers.
        WheelView height = MeTab.find(settings.getWindow().getDecorView(), WheelView.class, v -> v.getId() == 2131362698);
        // The item index is the target value minus the wheel's first value. For height that is 175
        // − 100 = 75, and for weight below it is 65 − 30 = 35.
        height.setCurrentItem(175 - 100);
        MeTab.find(settings.getWindow().getDecorView(), android.view.View.class, v -> v.getId() == 2131362126).performClick();
        assertTrue("height", Backend.await(() -> server.get().getIntValue("stature") == 175));

        row(rows, 4);
        WheelView weight = MeTab.find(settings.getWindow().getDecorView(), WheelView.class, v -> v.getId() == 2131362698);
        weight.setCurrentItem(65 - 30);
        MeTab.find(settings.getWindow().getDecorView(), android.view.View.class, v -> v.getId() == 2131362126).performClick();
        assertTrue("weight", Backend.await(() -> server.get().getIntValue("weight") == 65));

        // The storage permission is granted before the avatar tap, and the test then expects the
        // tap to start an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.view).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("avatar", ".png");
        // A small temporary .png file becomes the crop path of the picked media. The avatar check
        // expects the server's imageUrl to end in ".png".
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCutPath(png.getPath());
        // PictureSelector.putIntentResult packs the one-item media list into a result intent.
        // receiveResult delivers it to settings against the captured picker intent.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        assertTrue("avatar", Backend.await(() -> server.get().getString("imageUrl").endsWith(".png")));

        settings.findViewById(R.id.mAppCompatTextView).performClick();
        ShadowLooper.idleMainLooper();
        MeTab.started(settings, LoginActivity.class);
        // The local token must already be empty right after the logout click and idle.
        assertEquals("", PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""));
        // On the server side, a profile call with the old token must return code "999". An
        // exception counts as "not yet".
        assertTrue("token revoked", Backend.await(() -> {
            try {
                return "999".equals(MeTab.call(ApiUrls.PERSONAL_INFO, token, null).getString("code"));
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * Clicks the visible child at the given position, then idles the main looper so that any
     * dialog or picker the click posts is shown before the caller looks for it.
     */
    private static void row(ListView rows, int position) {
        rows.performItemClick(rows.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }
}
