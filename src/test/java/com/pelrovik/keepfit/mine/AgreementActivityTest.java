/*
 * Opens the login screen through Flow, clicks each agreement link and checks the AgreementActivity
 * it starts by its title and by text loaded from the server.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.hjq.bar.TitleBar;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.ui.activity.Flow;
import com.pelrovik.keepfit.module.ui.activity.FlowTest;
import com.pelrovik.keepfit.module.ui.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The login screen's agreement links open the user agreement and the privacy policy from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AgreementActivityTest extends FlowTest {
    /**
     * Clicks one link, opens the page it started, matches the title bar against the given string
     * resource and waits for the content to contain the phrase. The next call clicks again from
     * the same login screen.
     */
    private static void shows(LoginActivity login, int link, int title, String text) throws Exception {
        login.findViewById(link).performClick();
        AgreementActivity page = Flow.open(login, AgreementActivity.class);
        assertEquals(page.getString(title), ((TitleBar) page.findViewById(R.id.title_bar)).getTitleView().getText().toString());
        TextView content = page.findViewById(R.id.agree_txt);
        // The content arrives asynchronously, so the check waits instead of reading once.
        assertTrue(text, Backend.await(() -> content.getText().toString().contains(text)));
    }

    @Test
    public void loginLinksShowTheUserAgreementAndThePrivacyPolicy() throws Exception {
        LoginActivity login = Flow.login();
        shows(login, R.id.user_agreement, R.string.user_agreement, "你应妥善保管账号和密码");
        shows(login, R.id.privacy_agreement, R.string.secret_agreement, "我们收集你的手机号");
    }
}
