package com.pelrovik.keepfit.healthy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.LoggedIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** J10: the health tab shows today's data from the band and HOME_INFO and the user's cards. */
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
        assertEquals("75%", ((TextView) user.home.findViewById(R.id.tv_step_percent)).getText().toString());
        RecyclerView cards = user.home.findViewById(R.id.rv_healthy_statu);
        assertEquals("header, five cards, footer", 7, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, user.home.findViewById(R.id.bind_ble_tips).getVisibility());
    }
}
