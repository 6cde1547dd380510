/*
 * Checks two me-tab entries for a freshly logged-in user: the about page shows the app version and
 * opens an agreement whose text comes from the server, and the language row switches the app to
 * Hebrew. The language test follows the app's own restart: Home finishes, the SplashActivity it
 * started is opened, and the locale is checked on the splash screen, on the application resources
 * and in MyApplication's language query. An extra @After runs after each test and puts the system
 * language back, so later tests start with it.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.language.MultiLanguages;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.pelrovik.keepfit.module.ui.activity.SplashActivity;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The about page with its agreement, and the language switch applied after the restart. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiAboutActivityTest extends MeTabTest {
    @After
    public void systemLanguageAgain() {
        MultiLanguages.setSystemLanguage(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aboutShowsVersionAndAgreement() throws Exception {
        HomeActivity home = MeTab.home(MeTab.account(backend, "13800000031"));
        YouMiAboutActivity about = MeTab.open(MeTab.click(home, R.id.ll_medal_about, YouMiAboutActivity.class));
        // endsWith lets the version name follow a label in the same text view.
        assertTrue(((TextView) about.findViewById(R.id.appversion)).getText().toString().endsWith(AppUtils.getAppVersionName()));
        AgreementActivity agreement = MeTab.open(MeTab.click(about, R.id.yonghu_agree, AgreementActivity.class));
        TextView text = agreement.findViewById(R.id.agree_txt);
        // More than 20 characters is taken as text loaded from the server rather than an empty
        // view.
        assertTrue("agreement text from the server", Backend.await(() -> text.getText().length() > 20));
    }

    @Test
    public void chosenLanguageIsAppliedAfterTheRestartThroughSplash() throws Exception {
        HomeActivity home = MeTab.home(MeTab.account(backend, "13800000032"));
        home.findViewById(R.id.ll_medal_language).performClick();
        // The option is found by its shown text on Home's window, since tapText searches the whole
        // decor view and so reaches a popup's rows as well.
        MeTab.tapText(home, home.getString(R.string.youmi_mi_set_lang_he));
        assertTrue("home closed", home.isFinishing());
        // started picks out the SplashActivity intent that Home sent before finishing, and open
        // builds it as a restart would.
        SplashActivity splash = MeTab.open(MeTab.started(home, SplashActivity.class));
        Locale hebrew = new Locale("he");
        assertEquals(hebrew.getLanguage(), splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(hebrew.getLanguage(), RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The query is built from the same language code that the locale checks above compare.
        assertEquals("?lang=" + hebrew.getLanguage(), MyApplication.getLangQuery());
    }
}
