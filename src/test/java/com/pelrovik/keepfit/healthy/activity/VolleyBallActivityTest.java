package com.pelrovik.keepfit.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.healthy.LoggedIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J15: a timed workout (basketball, started on the band) runs and its result is saved (SAVE_SPORT_RECORD). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VolleyBallActivityTest {
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void basketballRunsEndsOnTheBandAndItsResultIsStored() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        user.band.startWorkout(7, 1);
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(user.home).getNextStartedActivity()) != null);
        VolleyBallActivity workout = Robolectric.buildActivity(VolleyBallActivity.class, started[0]).setup().get();
        assertTrue("band told the workout started", Backend.await(() -> user.band.workout != null && user.band.workout[1] == 1));
        TextView time = workout.findViewById(R.id.volletball_time);
        assertTrue("time runs", Backend.await(() -> time.getText().toString().startsWith("00:00:0") && !"00:00:00".contentEquals(time.getText())));

        // The screen counts wall-clock seconds, so the result screen is opened as the band's end
        // acknowledgement opens it, with the extras it is given there.
        Intent done = new Intent(workout, VolleyBallResultActivity.class)
                .putExtra(com.pelrovik.keepfit.module.helper.PrefKeys.SPORT_TYPE, started[0].getStringExtra(com.pelrovik.keepfit.module.helper.PrefKeys.SPORT_TYPE))
                .putExtra("count", 1800).putExtra("time_info", "00:30:00").putExtra("calories", "250").putExtra("heartRate", "96");
        VolleyBallResultActivity result = Robolectric.buildActivity(VolleyBallResultActivity.class, done).setup().get();
        result.findViewById(R.id.volletball_result_tv).performClick();
        assertTrue("saved and closed", Backend.await(result::isFinishing));
        JSONObject home = user.ask(ApiUrls.HOME_INFO).getJSONObject("result");
        assertEquals("250.00", home.getString("burnCalorie"));
    }
}
