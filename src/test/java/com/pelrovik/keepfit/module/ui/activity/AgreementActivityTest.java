/*
 * Opens the agreement screen with a page name in its KEY_URL extra. It checks that the title bar
 * shows the matching title and that the WebView loaded BASE_URL plus that name. The helper then
 * fetches the same URL from the test backend and returns the body, so the test can check each
 * page's text.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.hjq.bar.TitleBar;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The web agreement screen (nothing opens it: reached by its intent) titles and loads its page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AgreementActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is up before any screen opens. tearDown undoes both in the reverse order.
        backend = Backend.start();
        Screens.phone(); // web screens bind the band service
    }

    @After
    public void tearDown() {
        // Activities registered through Flow.track are closed first, then the backend they talk to
        // is stopped.
        Flow.close();
        backend.stop();
    }

    /**
     * Returns the body the backend serves at the URL the WebView recorded, because Robolectric's
     * WebView records loaded URLs without fetching or rendering them.
     */
    private static String shows(String page, int title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra(PrefKeys.KEY_URL, page);
        AgreementActivity activity = Flow.track(Robolectric.buildActivity(AgreementActivity.class, intent).setup().get());
        assertEquals(activity.getString(title), ((TitleBar) activity.findViewById(R.id.titleBar2)).getTitleView().getText().toString());
        // The WebView is read as the first child of web_content, not found by an id of its own.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.web_content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ApiUrls.BASE_URL + page, url);
        return Backend.call("GET", url, null);
    }

    @Test
    public void privacyPolicyAndUserAgreementPagesLoad() throws Exception {
        // Each page name pairs with its own title: privacyPolicy with agreement_title2 and
        // userAgreement with agreement_title1. The content check looks for one fixed sentence of
        // each page.
        assertTrue(shows("privacyPolicy", R.string.agreement_title2).contains("我们收集你的手机号"));
        assertTrue(shows("userAgreement", R.string.agreement_title1).contains("你应妥善保管账号和密码"));
    }
}
