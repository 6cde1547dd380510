/*
 * Drives four sport screens straight from their intents, one after another in a single test, under
 * Robolectric's paused looper, with a LoggedIn session made first and closed in tearDown. Posted
 * work runs only when the test idles the main looper, so each click that should change the screen
 * is followed by an idle call. The test registers itself on the default EventBus only just before
 * the mode picker, so the events list holds only what is posted from then on. tearDown then
 * unregisters it.
 */
package com.pelrovik.keepfit.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.model.LatLng;
import com.hjq.base.event.EventMessage;
import com.lxj.xpopup.XPopup;
import com.pelrovik.keepfit.healthy.LoggedIn;
import com.pelrovik.keepfit.healthy.dialog.HealthyGuideDialog;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sport screens nothing in the app opens, reached by their intents: the countdown leads
 * to the live run screen, the paused-run screen opens and closes, the sport-mode picker announces
 * the chosen mode, the guide opens and its popup, once read, is marked seen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnopenedSportScreensTest {
    /**
     * Assigned at the start of the test and closed by tearDown after each run.
     */
    private LoggedIn user;
    /**
     * Every EventMessage delivered while this instance is registered, in arrival order; only the
     * last one is asserted.
     */
    private final ArrayList<EventMessage> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Unregistering before closing the session means no later post can reach this instance.
        EventBus.getDefault().unregister(this);
        user.close();
    }

    /**
     * EventBus finds this public annotated method once the test registers the instance, and hands
     * it each EventMessage posted.
     */
    @Subscribe
    public void on(EventMessage event) {
        events.add(event);
    }

    @Test
    public void countdownPauseInfoModePickerAndGuideByTheirIntents() throws Exception {
        user = new LoggedIn();
        android.app.Application app = RuntimeEnvironment.getApplication();
        CountDownActivity countdown = Robolectric.buildActivity(CountDownActivity.class, new Intent(app, CountDownActivity.class)).setup().get();
        // Five seconds of looper time lets the countdown's delayed steps run out, after which it
        // is finishing and has started the next screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue("countdown closes", countdown.isFinishing());
        // Returns the RunningInfoActivity the finished countdown started, as a live instance the
        // test can click on.
        RunningInfoActivity info = LoggedIn.follow(countdown, RunningInfoActivity.class);
        info.findViewById(com.pelrovik.keepfit.R.id.btn_show_data).performClick();
        ShadowLooper.idleMainLooper(); // Butter Knife takes one click a frame
        // INVISIBLE on the map container is the state after the data panel is shown.
        assertEquals("data shown over the map", android.view.View.INVISIBLE, info.findViewById(com.pelrovik.keepfit.R.id.container).getVisibility());
        info.findViewById(com.pelrovik.keepfit.R.id.im_state_filter).performClick();
        assertEquals("the filter brings the map back", android.view.View.VISIBLE, info.findViewById(com.pelrovik.keepfit.R.id.container).getVisibility());

        // Two points, so the route handed over in the ROUTE_POINTS extra has a segment to draw.
        ArrayList<LatLng> route = new ArrayList<>();
        route.add(new LatLng(22.72, 114.26));
        route.add(new LatLng(22.73, 114.27));
        ActivityController<HealthyPauseInfoActivity> paused = Robolectric.buildActivity(HealthyPauseInfoActivity.class,
                new Intent(app, HealthyPauseInfoActivity.class).putExtra(PrefKeys.ROUTE_POINTS, route)).setup();
        paused.get().findViewById(com.pelrovik.keepfit.R.id.running_end).performClick(); // draws the route
        ShadowLooper.idleMainLooper();
        paused.pause().stop().destroy(); // one super.onDestroy: the service is unbound once

        // Registered only now, so the events compared below come from the picker and not from the
        // earlier screens.
        EventBus.getDefault().register(this);
        HealthySportModeActivity picker = Robolectric.buildActivity(HealthySportModeActivity.class,
                new Intent(app, HealthySportModeActivity.class)).setup().get();
        LoggedIn.layout(picker);
        RecyclerView modes = picker.findViewById(com.pelrovik.keepfit.R.id.recycler_view);
        // The holder at position 1 exists only because the layout call above measured the list.
        modes.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        // Only the newest event is checked, so any message posted earlier does not affect the
        // result.
        assertEquals(10021, events.get(events.size() - 1).getCode());

        HealthyGuideActivity guide = Robolectric.buildActivity(HealthyGuideActivity.class, new Intent(app, HealthyGuideActivity.class)).setup().get();
        // The popup is built and shown by the test through XPopup, with the guide screen as its
        // context.
        HealthyGuideDialog guideDialog = new HealthyGuideDialog(guide);
        new XPopup.Builder(guide).asCustom(guideDialog).show();
        ShadowLooper.idleMainLooper();
        guideDialog.findViewById(com.pelrovik.keepfit.R.id.knowTv).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("the guide closes", guideDialog.isShow());
        // With a default of true, the assertion passes only if the dialog actually stored false
        // under SHOW_HEALTHY_GUIDE.
        assertEquals("and is marked seen", false, PreferenceStore.getInstance().get(PrefKeys.SHOW_HEALTHY_GUIDE, true));
    }
}
