/*
 * Tests the profile steps a new account goes through after its first password login. On the first
 * screen the user picks sex, birthday, height and weight; on the second, nickname, avatar and step
 * goal; saving there opens Home. Wheel pickers are set by finding the popup's visible WheelViews
 * in the activity window and choosing item indexes, and each tap is followed by a looper idle so
 * Butter Knife takes the next tap. The full run checks that the server saved every value; the
 * other test checks that each step refuses to go on while a value is missing.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** First-login profile: sex, birthday, height, weight, then nickname, avatar, step goal, save, Home. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileStepsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Preferences are cleared so no token or flag from an earlier test takes this login down
        // another path.
        PreferenceStore.getInstance().clear();
        // A freshly registered account has no profile yet, which is why its login opens the
        // profile steps.
        backend.register("13800000041", "secret1");
    }

    @After
    public void tearDown() {
        Flow.close();
        // Posted work left by the test runs before the backend it might call is stopped.
        ShadowLooper.idleMainLooper();
        backend.stop();
    }

    /** A new account logs in; the app opens the first profile step. */
    private static loginAddSexInfoActivity firstStep() throws Exception {
        LoginActivity login = Flow.login();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000041");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.btn_agree_check)).setChecked(true);
        click(login.findViewById(R.id.btn_login_commit));
        return Flow.open(login, loginAddSexInfoActivity.class);
    }

    private static void wheels(View view, List<WheelView> out) {
        // Visits the view tree depth first, collecting only visible wheels, so the list order is
        // the order the items passed to pick are applied in.
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns the shown popup's wheel(s) to the given items and confirms with the given button. */
    private static void pick(Activity activity, int confirm, int... items) {
        List<WheelView> found = new ArrayList<>();
        wheels(activity.getWindow().getDecorView(), found);
        for (int i = 0; i < items.length; i++) {
            found.get(i).setCurrentItem(items[i]);
        }
        // The confirm button is looked up in the activity's own window, the same place the wheels
        // were found.
        click(activity.getWindow().getDecorView().findViewById(confirm));
    }

    /** A tap, then the frame it is handled in (Butter Knife's clicks take one tap a frame). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileStepsSaveTheProfileOnTheServerAndOpenHome() throws Exception {
        loginAddSexInfoActivity sexStep = firstStep();
        click(sexStep.findViewById(R.id.choose_sex_female_ll));
        click(sexStep.findViewById(R.id.add_birth_date));
        pick(sexStep, R.id.pv_ok, 90, 4, 2); // 1990, May, 3rd
        click(sexStep.findViewById(R.id.add_height));
        // The height wheel's index is the height minus 100, so index 75 gives 175, the stature
        // checked on the server below.
        pick(sexStep, R.id.confirm, 175 - 100);
        click(sexStep.findViewById(R.id.add_weight));
        // The weight wheel's index is the weight minus 30, so index 30 gives 60 kg.
        pick(sexStep, R.id.confirm, 60 - 30);
        // Indexes 90, 4 and 2 come out as this date, so the year wheel starts at 1900 and the
        // month and day wheels start at index 0.
        assertEquals("1990-05-03", ((TextView) sexStep.findViewById(R.id.add_birth_date)).getText().toString());
        click(sexStep.findViewById(R.id.add_info_nextstep));
        loginAddNameInfoActivity nameStep = Flow.open(sexStep, loginAddNameInfoActivity.class);

        EditText nickname = nameStep.findViewById(R.id.add_info_input_nickname);
        click(nameStep.findViewById(R.id.refresh_nickname));
        // The refresh asks the server for a nickname; the field fills in once the reply arrives.
        assertTrue("nickname from the server", Backend.await(() -> nickname.getText().length() > 0));

        // avatar: storage allowed, the gallery opens; a picture picked there comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(nameStep.findViewById(R.id.iv_wrist_selected));
        // A second idle lets the permission-checked click go on to start the gallery.
        ShadowLooper.idleMainLooper();
        Intent gallery = Flow.next(nameStep);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // A real 8x8 PNG in the cache gives the upload an existing file to send.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The path and the compressed path both name the same file, and the item is marked
        // compressed.
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        // Hands the picked item back to the name step as if the gallery had returned it.
        shadowOf(nameStep).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        View defaultAvatar = nameStep.findViewById(R.id.iv_wrist_default);
        // The default avatar is hidden once the upload's reply comes back, so await polls for
        // that.
        assertTrue("avatar uploaded", Backend.await(() -> defaultAvatar.getVisibility() == View.GONE));

        // On this screen, the add_weight id opens the step-goal picker.
        click(nameStep.findViewById(R.id.add_weight));
        pick(nameStep, R.id.confirm, 9); // 10000 steps
        click(nameStep.findViewById(R.id.add_info_nextstep));
        assertEquals(HomeActivity.class.getName(), Flow.next(nameStep).getComponent().getClassName());

        // Reads the profile straight from the server with the saved token, so every value checked
        // here is known to have been saved.
        JSONObject saved = LoginActivityTest.serverProfile((String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""))
                .getJSONObject("result");
        // Picking female is stored as sex 0.
        assertEquals(0, saved.getIntValue("sex"));
        assertEquals("1990-05-03", saved.getString("birthday"));
        assertEquals(175, saved.getIntValue("stature"));
        assertEquals(60, saved.getIntValue("weight"));
        assertEquals(nickname.getText().toString(), saved.getString("nickname"));
        assertEquals(10000, saved.getIntValue("sportsGoal"));
        // The avatar URL points into the backend's upload path, so the picked file went through
        // the upload.
        assertTrue(saved.getString("imageUrl"), saved.getString("imageUrl").startsWith(backend.server.baseUrl() + "files/upload/"));
        assertFalse(saved.getBooleanValue("firstFlag"));
        // After the save, the first-login flag is off both on the server and in local preferences.
        assertEquals(false, PreferenceStore.getInstance().get(PrefKeys.FIRST_FLAG, true));
    }

    @Test
    public void eachStepRefusesToGoOnWithAValueMissing() throws Exception {
        // No sex is tapped here, yet the step goes on once birthday, height and weight are set;
        // the toasts show these are checked in that order.
        loginAddSexInfoActivity sexStep = firstStep();
        View next = sexStep.findViewById(R.id.add_info_nextstep);
        click(next);
        assertEquals(sexStep.getString(R.string.hint_no_edittext_birthday), ShadowToast.getTextOfLatestToast());
        click(sexStep.findViewById(R.id.add_birth_date));
        pick(sexStep, R.id.pv_ok, 90, 4, 2);
        click(next);
        assertEquals(sexStep.getString(R.string.hint_no_edittext_height), ShadowToast.getTextOfLatestToast());
        click(sexStep.findViewById(R.id.add_height));
        // By the same offset, index 70 gives a height of 170.
        pick(sexStep, R.id.confirm, 70);
        click(next);
        assertEquals(sexStep.getString(R.string.hint_no_edittext_weight), ShadowToast.getTextOfLatestToast());
        // With the weight still missing, nothing has been started.
        assertEquals(null, shadowOf(sexStep).getNextStartedActivity());
        click(sexStep.findViewById(R.id.add_weight));
        // Index 20 gives a weight of 50.
        pick(sexStep, R.id.confirm, 20);
        click(next);
        loginAddNameInfoActivity nameStep = Flow.open(sexStep, loginAddNameInfoActivity.class);
        View save = nameStep.findViewById(R.id.add_info_nextstep);
        click(save);
        // With nothing filled in, the nickname is asked for first.
        assertEquals(nameStep.getString(R.string.hint_no_edittext_nick_name), ShadowToast.getTextOfLatestToast());
        ((EditText) nameStep.findViewById(R.id.add_info_input_nickname)).setText("跑者");
        click(save);
        // With a nickname but no step goal, the goal is asked for, and the profile is not saved.
        assertEquals(nameStep.getString(R.string.hint_select_target), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(nameStep).getNextStartedActivity());
    }
}
