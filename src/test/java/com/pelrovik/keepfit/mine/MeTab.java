package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Me-tab test steps: a logged-in user, Home on the me tab, an entry clicked and its screen opened. */
final class MeTab {
    private MeTab() {}

    /** The screens a test opened, closed again by close() so none outlives its test. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Destroys the screens the test opened, last first (a test's end, as leaving the app). */
    static void close() throws InterruptedException {
        // answers still on their way land first, while their screens are alive
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> screen = opened.get(i);
            try {
                screen.pause().stop();
            } catch (RuntimeException ignored) {
                // already paused or stopped
            }
            try {
                screen.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        opened.clear();
    }

    /** Registers phone on the server and logs in with the password; returns the token. */
    static String account(Backend backend, String phone) throws Exception {
        backend.register(phone, "secret1");
        JSONObject body = new JSONObject();
        body.put("account", phone);
        body.put("loginType", 1);
        body.put("password", "secret1");
        return JSON.parseObject(Backend.call("POST", ApiUrls.LOGIN, body.toJSONString()))
                .getJSONObject("result").getString("accessToken");
    }

    /** The server's answer to url for the user of token, as JSON. */
    static JSONObject call(String url, String token, Object json) throws Exception {
        String sep = url.contains("?") ? "&" : "?";
        return JSON.parseObject(Backend.call("POST", url + sep + "token=" + token, json == null ? null : JSON.toJSONString(json)));
    }

    /** The app as a logged-in user opens it: agreement accepted, token saved, Home on the me tab. */
    static HomeActivity home(String token) throws Exception {
        // a fresh process: the app's process-wide holders start empty (they outlive a test here)
        com.pelrovik.keepfit.entity.JsonBody.getInstance().setBody(new com.pelrovik.keepfit.entity.JsonBody.Body());
        MineState.getInstance().setListChanged(false);
        MineState.getInstance().setDataChanged(false);
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        PreferenceStore.getInstance().put(PrefKeys.TOKEN, token);
        Screens.phone();
        org.robolectric.android.controller.ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(screen);
        HomeActivity home = screen.get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(2131362307);
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Clicks view id on from and returns the intent it started for type (past others it started before). */
    static Intent click(Activity from, int id, Class<?> type) {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return started(from, type);
    }

    /** The data rows a list has laid out (its empty view, still shown before the data, is no row). */
    static int rows(androidx.recyclerview.widget.RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 0) {
                rows++;
            }
        }
        return rows;
    }

    /** Taps view id, which opens the picture selector, and picks a small PNG there (named after name). */
    static void pickPicture(Activity screen, int id, String name) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = File.createTempFile(name, ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(png.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(
                new ArrayList<>(Collections.singletonList(media))));
    }

    static Intent started(Activity from, Class<?> type) {
        return ConnectedBand.next(from, type);
    }

    /** Opens the screen the intent names, as Android would, and lets its first requests answer. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(screen);
        T activity = screen.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The first shown view under root that the test accepts (depth first), or null. */
    static <V extends android.view.View> V find(android.view.View root, Class<V> type, java.util.function.Predicate<V> test) {
        if (type.isInstance(root) && root.isShown() && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text on the activity's window (a popup's row or button). */
    static void tapText(Activity activity, String text) {
        android.widget.TextView view = find(activity.getWindow().getDecorView(), android.widget.TextView.class,
                v -> text.contentEquals(v.getText()));
        assertNotNull("shown: " + text, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the right button of the title bar barId (its third part: left, title, right). */
    static void titleRight(Activity activity, int barId) {
        ((android.view.ViewGroup) activity.findViewById(barId)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the left button of the title bar barId. */
    static void titleLeft(Activity activity, int barId) {
        ((android.view.ViewGroup) activity.findViewById(barId)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The user id the server gives the account of token. */
    static int id(String token) throws Exception {
        return call(ApiUrls.PERSONAL_INFO, token, null).getJSONObject("result").getIntValue("id");
    }

    /** Names the account of token. */
    static void name(String token, String nickname) throws Exception {
        JSONObject body = new JSONObject();
        body.put("nickname", nickname);
        call(ApiUrls.UPDATE_PERSONAL_INFO, token, body);
    }
}
