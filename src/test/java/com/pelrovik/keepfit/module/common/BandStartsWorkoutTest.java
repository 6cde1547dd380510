/*
 * Drives a band through the LoggedIn helper. Home is opened with the band attached, the band
 * reports a workout start, and the test checks which activity home starts and with which extras. A
 * start with code 1 must open RunningActivity with the running sport name and send type "M005". A
 * start with code 7 must open VolleyBallActivity with the basketball sport name.
 */
package com.pelrovik.keepfit.module.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.pelrovik.keepfit.healthy.activity.RunningActivity;
import com.pelrovik.keepfit.healthy.activity.VolleyBallActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A workout started on the band opens its screen in the app, already running (M005). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BandStartsWorkoutTest {
    /**
     * Created inside the test and closed in tearDown whatever the outcome.
     */
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void bandRunOpensGpsWorkoutAndBandBasketballTheTimedOne() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        // A one-slot array lets the lambda store the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];

        user.band.startWorkout(1, 1); // running, start
        // getNextStartedActivity removes the intent it returns from the queue, so the second wait
        // sees only the intent the basketball start produced.
        Backend.await(() -> (started[0] = shadowOf(user.home).getNextStartedActivity()) != null);
        assertEquals(RunningActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(user.home.getString(R.string.running), started[0].getStringExtra(PrefKeys.SPORT_TYPE));
        assertEquals("M005", started[0].getStringExtra("send_type"));

        user.band.startWorkout(7, 1); // basketball, start
        Backend.await(() -> (started[0] = shadowOf(user.home).getNextStartedActivity()) != null);
        assertEquals(VolleyBallActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(user.home.getString(R.string.basketball), started[0].getStringExtra(PrefKeys.SPORT_TYPE));
    }
}
