package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.medal.YouMiMedalMyActivity;
import com.pelrovik.keepfit.mine.medal.YouMiMedaldetailsActivity;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The medal wall shows the twelve medals and counts those the server awarded; details by intent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiMedalMyActivityTest extends MeTabTest {
    @Test
    public void wallCountsAwardedMedals() throws Exception {
        String token = MeTab.account(backend, "13800000081");
        YouMiTopActivityTest.steps(token, 6000); // first step and 5000 steps: two medals
        HomeActivity home = MeTab.home(token);
        assertTrue("medals loaded", Backend.await(() -> ((android.widget.ImageView) home.findViewById(R.id.my_imageview1)).getDrawable() != null));
        YouMiMedalMyActivity wall = MeTab.open(MeTab.click(home, R.id.ll_medal_don, YouMiMedalMyActivity.class));
        assertTrue(((TextView) wall.findViewById(R.id.model_haved)).getText().toString().endsWith("(2)"));
        RecyclerView medals = wall.findViewById(R.id.model_rv);
        assertEquals(12, medals.getAdapter().getItemCount());
        assertTrue("more than one row of the wall on the screen", MeTab.rows(medals) > 3);

        // the user leaves for another app and comes back: the wall still shows its medals
        org.robolectric.android.controller.ActivityController<YouMiMedalMyActivity> again =
                org.robolectric.Robolectric.buildActivity(YouMiMedalMyActivity.class, wall.getIntent()).setup();
        again.pause().stop().restart().start().resume();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView back = again.get().findViewById(R.id.model_rv);
        assertEquals(12, back.getAdapter().getItemCount());
        again.pause().stop().destroy();

        // nothing in the app opens the details screen: reached by its intent
        YouMiMedaldetailsActivity details = MeTab.open(new Intent(RuntimeEnvironment.getApplication(), YouMiMedaldetailsActivity.class));
        assertNotNull(details.findViewById(R.id.title_bar7));
    }
}
