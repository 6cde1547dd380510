/*
 * Checks the sport tab. The settings screen stores the voice broadcast switch under a key in
 * SPUtils, where a workout can read it. The start button opens a workout for the chosen sport. The
 * loop clicks every sport in the list, presses start and records the sport-type extra with the
 * started screen's simple class name. The final string therefore lists each offered sport and its
 * screen in adapter order.
 */
package com.pelrovik.keepfit.healthy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.pelrovik.keepfit.healthy.activity.HealthySettingActivity;
import com.pelrovik.keepfit.healthy.activity.RunningActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.suke.widget.SwitchButton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The sport tab's settings are kept for the workout, and start opens the chosen workout. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SportTabTest {
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void settingsAreKeptAndStartOpensTheGpsWorkoutForTheChosenSport() throws Exception {
        user = new LoggedIn();
        user.homeWithBand();
        user.tab(LoggedIn.SPORT_TAB);
        user.home.findViewById(R.id.healthy_setting).performClick();
        HealthySettingActivity settings = LoggedIn.follow(user.home, HealthySettingActivity.class);
        ((SwitchButton) settings.findViewById(R.id.dnd_mode)).setChecked(false); // voice broadcast off
        ShadowLooper.idleMainLooper();
        // The key is read with a default of true, so only a stored false passes.
        assertFalse("the workout reads it", SPUtils.getInstance().getBoolean("voice-brodcast", true));

        user.home.findViewById(R.id.healthy_exercise_start).performClick();
        // No sport has been picked yet, so this is the start with the tab's default type.
        Intent run = shadowOf(user.home).getNextStartedActivity();
        assertEquals(RunningActivity.class.getName(), run.getComponent().getClassName());
        assertEquals(user.home.getString(R.string.play_type_amb), run.getStringExtra(PrefKeys.SPORT_TYPE));

        // each sport offered goes to the screen that counts its calories: walk, run, cycle and
        // climbing to the GPS workout, the app's other sports to the timed one
        LoggedIn.layout(user.home);
        RecyclerView sports = user.home.findViewById(R.id.healthy_city_list);
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < sports.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and laid out before its holder is looked up, since
            // off-screen positions have no holder.
            sports.scrollToPosition(i);
            LoggedIn.layout(user.home);
            sports.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_tab).performClick();
            user.home.findViewById(R.id.healthy_exercise_start).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only its
            // own start.
            Intent started = shadowOf(user.home).getNextStartedActivity();
            offered.append(started.getStringExtra(PrefKeys.SPORT_TYPE)).append(':')
                    .append(started.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(' ');
        }
        assertEquals("健步:RunningActivity 跑步:RunningActivity 骑行:RunningActivity 登山:RunningActivity "
                + "跑步机:VolleyBallActivity 篮球:VolleyBallActivity 足球:VolleyBallActivity 网球:VolleyBallActivity "
                + "瑜伽:VolleyBallActivity", offered.toString().trim());
    }
}
