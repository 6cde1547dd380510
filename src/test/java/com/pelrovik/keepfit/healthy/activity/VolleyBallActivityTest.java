/*
 * Plays a timed workout end to end against the test Backend with a band attached.
 * basketballFromTheSportTab logs in, stores a weight of 60, picks the item at position 5 on the
 * sport tab and presses start. It then waits until the band holds the started state and the clock
 * shows its first seconds. One test lets a real minute pass to earn calories, ends the workout,
 * and checks the result screen and the HOME_INFO total after saving. The other ends within seconds
 * and checks that nothing opens or is saved. Both depend on wall-clock time, so the waits use
 * Backend.await with long timeouts.
 */
package com.pelrovik.keepfit.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A timed workout (basketball, started from the sport tab) counts down, runs, ends on its screen and its result is saved (SAVE_SPORT_RECORD). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VolleyBallActivityTest {
    /**
     * Assigned inside basketballFromTheSportTab and closed by tearDown after each test.
     */
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void basketballRunsAMinuteEndsAndItsResultIsStored() throws Exception {
        VolleyBallActivity workout = basketballFromTheSportTab();
        TextView calories = workout.findViewById(R.id.volletball_ca);
        // the screen counts real seconds and adds calories once a whole minute has passed
        assertTrue("calories after a minute", Backend.await(() -> !"0".contentEquals(calories.getText()), 120_000));
        // Kept as text so the result screen and the server total are compared with the exact value
        // shown.
        String burnt = calories.getText().toString();
        // Worked range: 60 times 0.13 is 7.8 and 60 times 0.17 is 10.2, so a one-minute total of 7
        // to 10 whole kcal is accepted.
        assertTrue("60 kg, 0.13-0.17 kcal per kg and minute: " + burnt, Integer.parseInt(burnt) >= 7 && Integer.parseInt(burnt) <= 10);

        workout.findViewById(R.id.running_end).performClick();
        ShadowLooper.idleMainLooper();
        // The end button first asks for confirmation in a dialog; alterConfirm is that dialog's
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.alterConfirm).performClick();
        // workout[1] is the state sent to the band: this file waits for 1 after the countdown and
        // for 2 after the end is confirmed.
        assertTrue("band told the workout ended", Backend.await(() -> user.band.workout[1] == 2));
        VolleyBallResultActivity result = LoggedIn.follow(workout, VolleyBallResultActivity.class);
        assertEquals(burnt, ((TextView) result.findViewById(R.id.volletball_ca)).getText().toString());
        // Calories appeared only after a whole minute, so the elapsed time on the result screen
        // must begin with 00:01:.
        assertTrue(((TextView) result.findViewById(R.id.volletball_result_time)).getText().toString().startsWith("00:01:"));

        result.findViewById(R.id.volletball_result_tv).performClick();
        assertTrue("saved and closed", Backend.await(result::isFinishing));
        JSONObject home = user.ask(ApiUrls.HOME_INFO).getJSONObject("result");
        // The burnCalorie sum from HOME_INFO must equal the saved calories, within 0.001 as a
        // double comparison.
        assertEquals(Double.parseDouble(burnt), home.getDoubleValue("burnCalorie"), 0.001);
    }

    @Test
    public void endingBeforeAnyCaloriesClosesWithoutAResult() throws Exception {
        VolleyBallActivity workout = basketballFromTheSportTab();
        TextView time = workout.findViewById(R.id.volletball_time);
        // substring(6) takes the seconds of an hh:mm:ss text, e.g. 00:00:04 gives 4.
        int shown = Integer.parseInt(time.getText().toString().substring(6));
        Thread.sleep(3_000); // a busy main thread: no tick for three seconds
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The shown time must jump by the whole sleep in one tick, e.g. from 4 to at least 7,
        // which holds only if elapsed time comes from the clock and not from counting ticks.
        assertTrue("the late tick counts all three: " + time.getText(),
                Integer.parseInt(time.getText().toString().substring(6)) >= shown + 3);
        workout.findViewById(R.id.running_end).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text anywhere in the dialog's window, not by an id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, workout.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertTrue("closed", Backend.await(workout::isFinishing));
        // Waiting a full second for any started activity and getting none shows that no result
        // screen was opened.
        assertFalse("no result screen", Backend.await(() -> shadowOf(workout).getNextStartedActivity() != null, 1_000));
        // burnCalorie is compared as text and stays at 0.00 when nothing was saved.
        assertEquals("nothing saved", "0.00", user.ask(ApiUrls.HOME_INFO).getJSONObject("result").getString("burnCalorie"));
    }

    /** Basketball picked on the sport tab and started: the countdown, then the clock. */
    private VolleyBallActivity basketballFromTheSportTab() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        // the weight the Me tab keeps from the user's profile; the per-minute calories rest on it
        PreferenceStore.getInstance().put(PrefKeys.WEIGHT, 60);
        user.tab(LoggedIn.SPORT_TAB);
        LoggedIn.layout(user.home);
        RecyclerView sports = user.home.findViewById(R.id.healthy_city_list);
        // Scrolling before the second layout creates the holder at position 5, the basketball
        // entry in the list SportTabTest checks; findViewHolderForAdapterPosition returns only
        // rows that are laid out.
        sports.scrollToPosition(5);
        LoggedIn.layout(user.home);
        sports.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_item_tab).performClick();
        // getNextStartedActivity removes each intent it returns, so this empties the queue and
        // follow below sees only what the start button opens.
        while (shadowOf(user.home).getNextStartedActivity() != null) {
            // screens Home opened before
        }
        user.home.findViewById(R.id.healthy_exercise_start).performClick();
        VolleyBallActivity workout = LoggedIn.follow(user.home, VolleyBallActivity.class);
        // workout stays null until the band gets its first command, hence the null check before
        // reading the state.
        assertTrue("after the countdown the band is told the workout started",
                Backend.await(() -> user.band.workout != null && user.band.workout[1] == 1));
        TextView time = workout.findViewById(R.id.volletball_time);
        // Accepts any time from 00:00:01 to 00:00:09, so the clock is known to run and the
        // early-end test still starts within its first ten seconds.
        assertTrue("time runs", Backend.await(() -> time.getText().toString().startsWith("00:00:0") && !"00:00:00".contentEquals(time.getText())));
        return workout;
    }
}
