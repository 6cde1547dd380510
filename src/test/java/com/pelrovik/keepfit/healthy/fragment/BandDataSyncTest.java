/*
 * Checks that opening the health records pulls hourly step counts from a simulated band and
 * uploads per-day totals to the test server. Each test opens a ConnectedBand in
 * try-with-resources, marks the user logged in, sets the stored last-sync time and fills some
 * hours on chosen days. openHealthRecords then switches to the health tab and clicks the step
 * header. It waits until the server holds at least the given number of days and returns the steps
 * stored per day.
 */
package com.pelrovik.keepfit.healthy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.entity.CurrentTimeInfo;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import java.util.Calendar;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Opening the health records syncs the band's hourly steps of the past days and uploads them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BandDataSyncTest {

    @Test
    public void bandsHourlyStepsReachTheServer() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            PreferenceStore.getInstance().put(PrefKeys.IS_LOGIN, true);
            SPUtils.getInstance().remove(PrefKeys.KEY_SPORT_SYNC_TIME); // never synced before
            // Two hours on the same day: the assertion below expects their third arguments summed,
            // 1200 + 300 = 1500.
            c.band.setHourly(1, 8, 1200, 900, 40);
            c.band.setHourly(1, 18, 300, 200, 10);
            c.band.setHourly(3, 9, 777, 500, 20);
            // Two days are awaited because the band holds data for two distinct days.
            Map<String, Integer> stored = openHealthRecords(c, 2);
            assertEquals(Integer.valueOf(1500), stored.get(DateUtils.getDateString(1)));
            assertEquals(Integer.valueOf(777), stored.get(DateUtils.getDateString(3)));
        }
    }

    @Test
    public void aSyncSixDaysAgoUploadsEveryDaySince() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            PreferenceStore.getInstance().put(PrefKeys.IS_LOGIN, true);
            // A last sync six days back, stored as JSON; the month is saved one-based because
            // Calendar.MONTH starts at zero.
            Calendar last = Calendar.getInstance();
            last.add(Calendar.DAY_OF_MONTH, -6);
            CurrentTimeInfo synced = new CurrentTimeInfo();
            synced.setYear(last.get(Calendar.YEAR));
            synced.setMonth(last.get(Calendar.MONTH) + 1);
            synced.setDay(last.get(Calendar.DAY_OF_MONTH));
            SPUtils.getInstance().put(PrefKeys.KEY_SPORT_SYNC_TIME, JSON.toJSONString(synced));
            c.band.setHourly(1, 8, 1200, 900, 40);
            c.band.setHourly(5, 9, 777, 500, 20);
            Map<String, Integer> stored = openHealthRecords(c, 2);
            // The day keyed by getDateString(5) must reach the server even though a sync time was
            // already stored.
            assertEquals(Integer.valueOf(777), stored.get(DateUtils.getDateString(5)));
        }
    }

    /** The health tab's step header opens the records, which sync the band; the server's steps by day once days have come. */
    private static Map<String, Integer> openHealthRecords(ConnectedBand c, int days) throws Exception {
        ((BottomNavigationView) c.home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_health);
        // Idling lets the tab switch commit its fragment before its views are searched.
        ShadowLooper.idleMainLooper();
        assertTrue("home cards loaded", Backend.await(() -> c.home.findViewById(R.id.tv_step_count) != null));

        View header = c.home.findViewById(R.id.tv_step_count);
        // The click listener sits on some ancestor of the step count view, so the loop climbs
        // parents until one has a listener.
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        assertTrue("hourly steps uploaded", Backend.await(() -> c.backend.server.stepsByDay("13800000011").size() >= days));
        // The map is fetched again after the wait, so it includes every day uploaded by then.
        return c.backend.server.stepsByDay("13800000011");
    }
}
