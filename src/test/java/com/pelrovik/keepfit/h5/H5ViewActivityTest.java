/*
 * Opens health-tab cards as a logged-in user with a band and drives each page's JavascriptBridge
 * directly, as the web page would. Each bridge call is checked at up to three ends: the JavaScript
 * evaluated back into the WebView, the simulated band, and the server's HOME_INFO answer or stored
 * steps. cardPage is the shared route from the tab to a page: it waits for seven cards, drains
 * earlier started screens, taps one and builds the started H5ViewActivity. findWebView then
 * locates the WebView in that window.
 */
package com.pelrovik.keepfit.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.pelrovik.keepfit.mine.TargetSettingActivity;
import com.pelrovik.keepfit.module.h5.JavascriptBridge;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** A health card opens its web page; the page's bridge calls reach the band, the app and the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: the card grid does not scroll
public class H5ViewActivityTest {
    /**
     * Set inside each test and closed after it, so the band and the caches don't carry over into
     * the next test.
     */
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void heartRateCardPageMeasuresOnTheBandAndOpensPages() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        user.band.heartRate = 81;
        H5ViewActivity page = cardPage(2); // header, sport record, heart rate
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .startsWith(user.backend.server.baseUrl() + "heartRate?lang="));
        // The token is the last query parameter, so the loaded URL must end with it.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&token=" + user.token));
        // A second instance built from the same intent is recreated to show the page URL is loaded
        // again after a rebuild.
        ActivityController<H5ViewActivity> turned = Robolectric.buildActivity(H5ViewActivity.class, page.getIntent()).setup();
        turned.recreate(); // e.g. the phone turned: the system rebuilds the page from its saved state
        ShadowLooper.idleMainLooper();
        WebView rebuilt = findWebView(turned.get().getWindow().getDecorView());
        assertTrue(shadowOf(rebuilt).getLastLoadedUrl(), shadowOf(rebuilt).getLastLoadedUrl()
                .startsWith(user.backend.server.baseUrl() + "heartRate?lang="));
        // That second instance is finished before the bridge calls; all later checks use the first
        // page's WebView.
        turned.pause().stop().destroy();
        // The bridge is the object the first page registered on its WebView under the name
        // "webkit".
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(web).getJavascriptInterface("webkit");

        // The band's reading of 81 comes back as the callback's argument and is also written to
        // the disk cache.
        bridge.heartRateSingle("");  // the page's "measure" button
        assertTrue("band's reading handed back to the page", Backend.await(() ->
                String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("heartRateSingle.callback('81')")));
        assertEquals(81, CacheDiskUtils.getInstance().getParcelable(PrefKeys.HEART_RATE_CACHE, HeartRateInfo.CREATOR).rate);
        user.band.bloodPressureHigh = 139; // above 127: a signed byte would turn it negative
        user.band.bloodPressureLow = 82;
        bridge.bloodPressureSingle("");
        assertTrue("blood pressure handed to the page", Backend.await(() ->
                String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("bloodPressureSingle.callback('139,82')")));
        // HOME_INFO returns the uploaded systolic value as the string "139".
        assertTrue("and uploaded", Backend.await(() ->
                "139".equals(user.ask(ApiUrls.HOME_INFO).getJSONObject("result").getString("systolicPressure"))));

        // "setTarget" opens the target setting screen.
        bridge.openNavigator("setTarget");
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TargetSettingActivity.class.getName(), next.getComponent().getClassName());
        // A plain URL opens in H5Activity.
        bridge.openPage("http://127.0.0.1/help");
        ShadowLooper.idleMainLooper();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        bridge.closePage();
        ShadowLooper.idleMainLooper();
        assertTrue("closePage closes the screen", page.isFinishing());
    }

    @Test
    public void sleepAndStepsCallsSyncTheBandsDayToThePageAndTheServer() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        H5ViewActivity page = cardPage(4); // header, sport record, heart rate, blood pressure, sleep
        // what the band holds once the page is open (the card's sync before it found nothing)
        user.band.addSleep(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 1, 90, 60);
        // Two sleep periods of 90 and 240; the server's sleepDuration of 330 is their sum.
        user.band.addSleep(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 2, 240, 150);
        // Steps are set for the current hour only, so todaySteps must ask for that same hour.
        user.band.setHourly(0, hour, 1500, 1000, 60);
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(user.backend.server.baseUrl() + "sleepDay?"));
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(web).getJavascriptInterface("webkit");

        // The date is passed as yyyy-MM-dd, and the callback's argument starts with a JSON array.
        bridge.todaySleep(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()));
        assertTrue("tonight's sleep handed to the page", Backend.await(() ->
                String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("todaySleep.callback('[")));
        assertTrue("and stored on the server", Backend.await(() ->
                "330".equals(user.ask(ApiUrls.HOME_INFO).getJSONObject("result").getString("sleepDuration"))));

        // The argument is the date, a space, then the hour of day, matching the hour the band's
        // steps were set for.
        bridge.todaySteps(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()) + " " + hour);
        assertTrue("this hour's steps handed to the page", Backend.await(() ->
                String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"stepNum\":1500")));
        // The server keeps steps per day keyed by the same date string; the day's total equals
        // this hour's 1500.
        assertEquals(Integer.valueOf(1500), user.backend.server.stepsByDay(LoggedIn.PHONE)
                .get(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime())));

        // the tab's header shows the day's steps and opens their page
        WebView steps = findWebView(cardPage(0).getWindow().getDecorView());
        assertTrue(shadowOf(steps).getLastLoadedUrl(), shadowOf(steps).getLastLoadedUrl().startsWith(user.backend.server.baseUrl() + "hStepsDay?"));
    }

    /** Taps the health tab's card at position (0 the header) and follows it to its web page. */
    private H5ViewActivity cardPage(int position) throws Exception {
        user.tab(LoggedIn.HEALTH_TAB);
        RecyclerView cards = user.home.findViewById(R.id.rv_healthy_statu);
        // Seven adapter items, all laid out on the tall screen set in the test configuration.
        assertTrue(Backend.await(() -> cards.getAdapter().getItemCount() == 7));
        // Each call removes one recorded intent and the body is empty, so the loop leaves the
        // queue empty and the next started screen is the card's.
        while (shadowOf(user.home).getNextStartedActivity() != null) {
            // screens Home opened before
        }
        // findViewHolderForAdapterPosition returns null for positions not laid out; the tall
        // screen keeps every card laid out.
        View card = cards.findViewHolderForAdapterPosition(position).itemView;
        // the header sits in the adapter's header layout and takes the tap itself
        (position == 0 ? ((ViewGroup) card).getChildAt(0) : card).performClick();
        // peek leaves the intent in place so follow can still take it.
        assertTrue("band synced, then the page opens", Backend.await(() -> shadowOf(user.home).peekNextStartedActivity() != null));
        H5ViewActivity page = LoggedIn.follow(user.home, H5ViewActivity.class);
        assertNotNull("the card's page", findWebView(page.getWindow().getDecorView()));
        return page;
    }

    private static WebView findWebView(View view) {
        // Depth-first search in child order; returns the first WebView found, or null when there
        // is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
