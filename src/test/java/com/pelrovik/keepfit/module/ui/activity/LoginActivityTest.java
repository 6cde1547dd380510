/*
 * Tests the login screen on FlowTest's fresh backend and cleared preference store: a password
 * login for a registered phone, a visitor's quick login after a confirm dialog, and the field
 * rules, agreement tick and wrong password that keep either login from going through. Each success
 * is checked in two places: the next activity the screen starts, and the server itself.
 * serverProfile sends the token the app saved straight to the personal-info endpoint, so a "000"
 * reply proves the server issued that token, and the account it returns shows whom it names.
 * LOGIN_TYPE records 1 after a password login and 2 after a quick login.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login with phone and password, quick login; the field rules and refusals they rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest extends FlowTest {
    /** The profile the server keeps for the user a token names (code "999" if it names nobody). */
    static JSONObject serverProfile(String token) throws Exception {
        // A plain HTTP request to the same URL the app calls, sending the token in the header the
        // app uses for it.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.PERSONAL_INFO).openConnection();
        c.setRequestProperty(PrefKeys.TOKEN_HEADER, token);
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body as UTF-8 and parses it as JSON; the result code is inside the
            // body.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * setText fires the screen's text watchers, which is how the commit button's enabled state
     * changes in the tests below without idling the looper.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void passwordLoginKeepsTheTokenAndOpensTheProfileSteps() throws Exception {
        // The account must exist on the backend before it can log in.
        backend.register("13800000011", "secret1");
        LoginActivity login = Flow.login();
        type(login, "13800000011", "secret1");
        ((CheckBox) login.findViewById(R.id.btn_agree_check)).setChecked(true);
        login.findViewById(R.id.btn_login_commit).performClick();
        // a new account has no profile yet
        assertEquals(loginAddSexInfoActivity.class.getName(), Flow.next(login).getComponent().getClassName());
        // The empty default would make serverProfile fail with a code other than "000" if the app
        // had saved no token.
        String token = (String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, "");
        JSONObject profile = serverProfile(token);
        assertEquals("000", profile.getString("code"));
        assertEquals("13800000011", profile.getJSONObject("result").getString("account"));
        // 1 marks a password login, and the quick-login test expects 2.
        assertEquals(1, PreferenceStore.getInstance().get(PrefKeys.LOGIN_TYPE, 0));
        assertEquals(true, PreferenceStore.getInstance().get(PrefKeys.IS_LOGIN, false));
    }

    @Test
    public void quickLoginAfterConfirmMakesAVisitorAndOpensTheProfileSteps() throws Exception {
        LoginActivity login = Flow.login();
        TextView quick = login.findViewById(R.id.btn_login_commit2);
        assertEquals(login.getString(R.string.login_direct_login), quick.getText().toString());
        ((CheckBox) login.findViewById(R.id.btn_agree_check)).setChecked(true);
        quick.performClick();
        // The quick login is only sent after this confirm dialog's positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(loginAddSexInfoActivity.class.getName(), Flow.next(login).getComponent().getClassName());
        JSONObject profile = serverProfile((String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""));
        assertEquals("000", profile.getString("code"));
        // The visitor account comes back with an empty account field.
        assertEquals("a visitor has no phone", "", profile.getJSONObject("result").getString("account"));
        assertEquals(2, PreferenceStore.getInstance().get(PrefKeys.LOGIN_TYPE, 0));
    }

    @Test
    public void fieldRulesAgreementTickAndWrongPasswordAreRefused() throws Exception {
        backend.register("13800000012", "secret1");
        LoginActivity login = Flow.login();
        android.view.View commit = login.findViewById(R.id.btn_login_commit);
        // With both fields empty, the commit button starts out disabled.
        assertFalse(commit.isEnabled());
        type(login, "1380000001", "secret1");
        // Ten digits is one short of a phone number, so the button stays off even though the
        // password is long enough.
        assertFalse("phone of 10 digits", commit.isEnabled());
        type(login, "13800000012", "secre");
        assertFalse("password under 6", commit.isEnabled());
        // Both field rules now hold; the password is wrong, which only the server can tell.
        type(login, "13800000012", "secret2");
        assertTrue(commit.isEnabled());
        // not ticked: neither login is sent
        commit.performClick();
        login.findViewById(R.id.btn_login_commit2).performClick();
        ShadowLooper.idleMainLooper();
        // No dialog means quick login did not even ask for confirmation without the tick.
        assertNull(ShadowDialog.getLatestDialog());
        // The store was cleared in setUp, so a null LOGIN_TYPE shows that no login was recorded.
        assertNull(PreferenceStore.getInstance().get(PrefKeys.LOGIN_TYPE, null));
        // ticked, wrong password: the server's refusal is shown and nobody is logged in
        ((CheckBox) login.findViewById(R.id.btn_agree_check)).setChecked(true);
        commit.performClick();
        // The toast carries the server's refusal message; await polls because the reply arrives
        // later.
        assertTrue(Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no activity and leaves the token unset.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""));
    }
}
