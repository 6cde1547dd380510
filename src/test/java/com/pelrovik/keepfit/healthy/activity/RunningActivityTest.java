package com.pelrovik.keepfit.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.api.ApiUrls;
import java.util.ArrayList;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A walk started on the band tells the band it started; pause and resume reach the band, the lock holds the buttons, the distance is saved as a walk. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RunningActivityTest {
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void walkStartsAndPauseResumeReachTheBand() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        // the weight the Me tab keeps from the user's profile; calories (and so saving) rest on it
        PreferenceStore.getInstance().put(PrefKeys.WEIGHT, 60);
        user.band.startWorkout(2, 1); // the band's walk
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(user.home).getNextStartedActivity()) != null);
        RunningActivity run = Robolectric.buildActivity(RunningActivity.class, started[0]).setup().get();
        assertTrue("band told the run started", Backend.await(() -> user.band.workout != null && user.band.workout[1] == 1));

        run.findViewById(R.id.pauseButton).performClick();
        assertTrue("band paused", Backend.await(() -> user.band.workout[1] == 3));
        run.findViewById(R.id.resumeButton).performClick();
        assertTrue("band resumed", Backend.await(() -> user.band.workout[1] == 4));
        run.findViewById(R.id.lockButton).performClick();
        assertFalse("locked: pause and stop don't take touches", run.findViewById(R.id.pauseButton).isEnabled()
                || run.findViewById(R.id.stopButton).isEnabled());
        run.findViewById(R.id.lockButton).performClick();
        assertTrue("unlocked", run.findViewById(R.id.pauseButton).isEnabled());

        fix(39.9000, 116.4000, 10_000);
        fix(39.9030, 116.4000, 20_000);
        String shown = run.findViewById(R.id.dataDistanceText) == null ? null
                : ((TextView) run.findViewById(R.id.dataDistanceText)).getText().toString();
        assertTrue("distance shown after ~330 m: " + shown, Double.parseDouble(shown) > 0);

        // finish: pause, stop, confirm, the band's stop acknowledgement shows the summary, upload
        run.findViewById(R.id.pauseButton).performClick();
        assertTrue("band paused again", Backend.await(() -> user.band.workout[1] == 3));
        run.findViewById(R.id.stopButton).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertTrue("band stopped", Backend.await(() -> user.band.workout[1] == 2));
        run.findViewById(R.id.uploadButton).performClick();
        assertTrue("saved and closed", Backend.await(run::isFinishing));
        JSONObject home = user.ask(ApiUrls.HOME_INFO).getJSONObject("result");
        assertEquals(shown, home.getString("sportDistance").substring(0, shown.length()));
        assertEquals("saved as a walk", 1, user.backend.server.store.records.stream()
                .filter(r -> r.kind.equals("sport")).findFirst().get().data.getIntValue("type"));
    }

    /** A GPS fix as the phone's location service gives it. */
    private static void fix(double lat, double lon, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(time * 1_000_000L);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // the location service drops a fix less than the requested interval (5 s) after the last
        // one, so fixes need their own times: undated fixes leave only the first and "0.0"
        shadowOf(lm).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }
}
