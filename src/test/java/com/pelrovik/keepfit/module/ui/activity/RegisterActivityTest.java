/*
 * Tests registration, reached from the login screen through Flow on FlowTest's fresh backend. The
 * first test asks for an SMS code, types the one the backend recorded, registers, and then proves
 * the account exists by logging in directly against the API. The second test checks the refusals:
 * a 10-digit phone is stopped on the screen, a malformed 11-character phone is refused by the
 * server, a short password keeps commit disabled, and a code that was never requested fails
 * registration. The login helper skips the screens, so its result code reflects only what the
 * server stored: "000" when the phone and password log in, "111" when they are refused.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code, from the login screen; the entries the screen and server refuse. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterActivityTest extends FlowTest {
    /**
     * Taps the register link on the login screen and returns the register screen it starts.
     */
    private static RegisterActivity openRegister() throws Exception {
        LoginActivity login = Flow.login();
        login.findViewById(R.id.tv_register).performClick();
        return Flow.open(login, RegisterActivity.class);
    }

    private static void type(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * Posts a password login (loginType 1) to the login API and returns only the result code.
     */
    private static String login(String phone, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("account", phone);
        body.put("loginType", 1);
        body.put("password", password);
        return JSON.parseObject(Backend.call("POST", ApiUrls.LOGIN, body.toJSONString())).getString("code");
    }

    @Test
    public void smsCodeStartsTheCountdownAndRegistersTheAccount() throws Exception {
        RegisterActivity register = openRegister();
        type(register, R.id.et_register_phone, "13800000021");
        TextView countdown = register.findViewById(R.id.cdv_register_countdown);
        countdown.performClick();
        // The countdown disables the button and shows seconds ending in " s", which happens only
        // after the server accepts the request.
        assertTrue("countdown runs", Backend.await(() -> !countdown.isEnabled() && countdown.getText().toString().endsWith(" s")));
        assertEquals(register.getString(R.string.code_send_success), ShadowToast.getTextOfLatestToast());
        // The backend records each code it sends, so the test can type the real one.
        String sms = backend.server.lastSms("13800000021");
        assertNotNull(sms);
        type(register, R.id.et_register_code, sms);
        type(register, R.id.et_register_password1, "secret1");
        register.findViewById(R.id.btn_register_commit).performClick();
        // Registration finishes the screen once the server's reply is handled.
        assertTrue(Backend.await(register::isFinishing));
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // The new phone and password can now log in.
        assertEquals("000", login("13800000021", "secret1"));
    }

    @Test
    public void shortPhoneShortPasswordAndWrongCodeAreRefused() throws Exception {
        RegisterActivity register = openRegister();
        View commit = register.findViewById(R.id.btn_register_commit);
        type(register, R.id.et_register_phone, "1380000002");
        register.findViewById(R.id.cdv_register_countdown).performClick();
        ShadowLooper.idleMainLooper();
        // Ten digits is caught on the screen with a toast, before any request is made.
        assertEquals(register.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());
        // No code is recorded for that phone, so none was requested.
        assertNull("no SMS sent", backend.server.lastSms("1380000002"));
        type(register, R.id.et_register_phone, "138-0000-02"); // 11 characters, refused by the server
        View countdown = register.findViewById(R.id.cdv_register_countdown);
        countdown.performClick();
        // The countdown stays enabled for the whole 2 s, so the server sent no code for the
        // malformed phone.
        assertFalse("no code sent, no countdown", Backend.await(() -> !countdown.isEnabled(), 2_000));
        type(register, R.id.et_register_phone, "13800000022");
        type(register, R.id.et_register_password1, "secre");
        assertFalse("password under 6", commit.isEnabled());
        type(register, R.id.et_register_password1, "secret1");
        // An 11-digit phone and a 6-character password enable commit even though the code is
        // empty.
        assertTrue(commit.isEnabled());
        // no code was asked for: the server refuses and the screen stays
        type(register, R.id.et_register_code, "0000");
        commit.performClick();
        assertTrue(Backend.await(() -> "注册失败：验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        // "111" shows the failed registration created no account.
        assertEquals("111", login("13800000022", "secret1"));
    }
}
