/*
 * Tests the forgotten-password flow on FlowTest's backend with one registered account: from the
 * login screen to PasswordForgetActivity, where an SMS code is asked for and typed, then
 * PasswordResetActivity, where a new password is entered. The reset helper drives the screens up
 * to the reset step and returns it, typing either the code the server sent or one sure to differ
 * from it. The forget screen only checks the code's length and then moves on, so a wrong code is
 * refused only when the reset is submitted, which the second test checks.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: code (PasswordForgetActivity), new password (PasswordResetActivity), login. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordForgetActivityTest extends FlowTest {
    @Before
    public void registerTheAccount() throws Exception {
        // The account is registered with its old password before every test, so the flow has a
        // phone to reset.
        backend.register("13800000031", "oldpass1");
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Login → forgotten password → code asked for → the reset screen with what was typed. */
    private PasswordResetActivity reset(boolean wrongCode) throws Exception {
        LoginActivity login = Flow.login();
        login.findViewById(R.id.tv_forget).performClick();
        PasswordForgetActivity forget = Flow.open(login, PasswordForgetActivity.class);
        TextView countdown = forget.findViewById(R.id.countdownView);
        // With wrongCode set, the helper also checks that a malformed phone is refused before the
        // real one is typed.
        if (wrongCode) { // 11 characters the server refuses: no code sent, no countdown
            type(forget, R.id.et_forget_phone, "138-0000-31");
            countdown.performClick();
            // An await with a 2 s limit returns false when the countdown is still enabled, that
            // is, when no code was sent.
            assertFalse("refused", Backend.await(() -> !countdown.isEnabled(), 2_000));
        }
        type(forget, R.id.et_forget_phone, "13800000031");
        countdown.performClick();
        // A disabled countdown shows the code request succeeded and the countdown began.
        assertTrue("countdown runs", Backend.await(() -> !countdown.isEnabled()));
        assertEquals(forget.getString(R.string.code_sent_text), ShadowToast.getTextOfLatestToast());
        View next = forget.findViewById(R.id.btn_forget_commit);
        type(forget, R.id.et_forget_code, "123");
        // Three digits is too short, so the next button stays off.
        assertFalse("code of 3", next.isEnabled());
        // The backend keeps the last code it sent to each phone.
        String sms = backend.server.lastSms("13800000031");
        // For a wrong code, any value other than the sent one will do: a sent "4821" gives "0000",
        // and a sent "0000" gives "1111".
        type(forget, R.id.et_forget_code, !wrongCode ? sms : sms.equals("0000") ? "1111" : "0000");
        assertTrue(next.isEnabled());
        next.performClick();
        // The forget screen finishes as it hands over to the reset screen.
        assertTrue(forget.isFinishing());
        return Flow.open(forget, PasswordResetActivity.class);
    }

    @Test
    public void codeThenNewPasswordThenLoginWithIt() throws Exception {
        PasswordResetActivity reset = reset(false);
        type(reset, R.id.et_password_reset_pwd_one, "newpass1");
        type(reset, R.id.et_password_reset_pwd_two, "newpass1");
        reset.findViewById(R.id.bt_password_reset_commit).performClick();
        // A successful reset sends the user back to a new login screen.
        LoginActivity login = Flow.open(reset, LoginActivity.class);
        assertEquals(reset.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        type(login, R.id.et_login_phone, "13800000031");
        type(login, R.id.et_password, "newpass1");
        ((CheckBox) login.findViewById(R.id.btn_agree_check)).setChecked(true);
        login.findViewById(R.id.btn_login_commit).performClick();
        // Logging in with the new password reaches the first profile step, which proves the server
        // stored it.
        assertEquals(loginAddSexInfoActivity.class.getName(), Flow.next(login).getComponent().getClassName());
    }

    @Test
    public void unequalOrShortPasswordsAndAWrongCodeAreRefused() throws Exception {
        PasswordResetActivity reset = reset(true);
        View commit = reset.findViewById(R.id.bt_password_reset_commit);
        type(reset, R.id.et_password_reset_pwd_one, "newpass1");
        type(reset, R.id.et_password_reset_pwd_two, "newpass2");
        // Passwords that differ keep the button disabled.
        assertFalse("not equal", commit.isEnabled());
        type(reset, R.id.et_password_reset_pwd_one, "newp1");
        type(reset, R.id.et_password_reset_pwd_two, "newp1");
        // Equal passwords under 6 characters keep it disabled too.
        assertFalse("under 6", commit.isEnabled());
        type(reset, R.id.et_password_reset_pwd_one, "newpass1");
        type(reset, R.id.et_password_reset_pwd_two, "newpass1");
        commit.performClick();
        // The field rules hold, so the request is sent, and the server refuses the wrong code from
        // the forget step.
        assertTrue(Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        ShadowLooper.idleMainLooper();
        // After the refusal is handled, the reset screen is still open.
        assertFalse(reset.isFinishing());
    }
}
