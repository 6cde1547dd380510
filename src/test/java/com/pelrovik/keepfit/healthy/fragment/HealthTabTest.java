/*
 * Exercises the health tab through a LoggedIn session, once with a band bound and once without.
 * The first test gives the band step values and checks the count, the goal percentage, the card
 * list and the hidden bind tip, then opens the device tab from the + popup. The second has no
 * band: it reads the remaining steps from the server's default goal and opens the add-device
 * screen. It then changes the goal on the server, refreshes by calling the swipe layout's own
 * listener, and lets the bind tip switch to the device tab.
 */
package com.pelrovik.keepfit.healthy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.device.activity.AddDeviceActivity;
import com.pelrovik.keepfit.healthy.LoggedIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The health tab shows today's data from the band and HOME_INFO and the user's cards; without a band, the bind tip and add device; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HealthTabTest {
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void healthTabShowsBandStepsServerGoalAndCards() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        user.band.steps = 6000;
        user.band.distance = 4200;
        user.band.calories = 210;
        user.tab(LoggedIn.HEALTH_TAB);
        TextView steps = user.home.findViewById(R.id.tv_step_count);
        assertTrue("band steps shown: " + steps.getText(), Backend.await(() -> "6000".contentEquals(steps.getText())));
        // 75% is 6000 steps against an 8000-step goal, the goal the second test reads from the
        // server: 6000 / 8000 = 0.75.
        assertEquals("75%", ((TextView) user.home.findViewById(R.id.tv_step_percent)).getText().toString());
        RecyclerView cards = user.home.findViewById(R.id.rv_healthy_statu);
        assertEquals("header, five cards, footer", 7, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, user.home.findViewById(R.id.bind_ble_tips).getVisibility());

        // "+" then "add device" with a band bound: the device tab
        user.home.findViewById(R.id.addDevice).performClick();
        // The + button shows a PopupWindow; the latest one recorded by the application shadow
        // holds the addDeviceTv entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addDeviceTv).performClick();
        ShadowLooper.idleMainLooper();
        BottomNavigationView bar = user.home.findViewById(R.id.bv_home_navigation);
        // Menu index 2 is the device tab, so its id must become the selected one.
        assertEquals("the device tab is highlighted", bar.getMenu().getItem(2).getItemId(), bar.getSelectedItemId());
    }

    @Test
    public void withoutABandTheTipLeadsToTheDeviceTabAndRefreshTakesTheServersGoal() throws Exception {
        user = new LoggedIn();
        user.home();
        user.tab(LoggedIn.HEALTH_TAB);
        TextView remaining = user.home.findViewById(R.id.tv_step_remaining);
        // The text must match exactly, so both the wording and the 8000 come from the tab's
        // rendering of the server's goal.
        assertTrue("server's goal: " + remaining.getText(), Backend.await(() -> "距离目标还差8000步".contentEquals(remaining.getText())));
        View tip = user.home.findViewById(R.id.bind_ble_tips);
        assertEquals("no band: the bind tip shows", View.VISIBLE, tip.getVisibility());

        // "+" then "add device": no band yet, so the add-device screen
        user.home.findViewById(R.id.addDevice).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.addDeviceTv).performClick();
        ShadowLooper.idleMainLooper();
        // With no band bound, the same entry starts AddDeviceActivity instead of switching tabs.
        LoggedIn.follow(user.home, AddDeviceActivity.class);

        // the goal changed elsewhere; pulling the tab down asks HOME_INFO again
        Backend.call("POST", ApiUrls.UPDATE_USER_INFO + "?token=" + user.token, "{\"sportsGoal\":12000}");
        SwipeRefreshLayout pull = user.home.findViewById(R.id.healthy_refresh);
        // the pull gesture's end is a spinner animation Robolectric does not draw; it then calls the
        // listener the tab gave the layout, as here
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set on first, so the later assertion proves the tab turns it off once the
        // data is back.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        assertTrue("new goal: " + remaining.getText(), Backend.await(() -> "距离目标还差12000步".contentEquals(remaining.getText())));
        assertFalse("spinner gone", pull.isRefreshing());

        // The tip is clicked only after the refresh, while it is still visible because no band was
        // bound.
        tip.performClick();
        ShadowLooper.idleMainLooper();
        BottomNavigationView bar = user.home.findViewById(R.id.bv_home_navigation);
        assertEquals("the tip opens the device tab", bar.getMenu().getItem(2).getItemId(), bar.getSelectedItemId());
    }
}
