/*
 * Drives HomeActivity under Robolectric against a started Backend, with the agreement accepted and
 * a token saved before the activity is built. One test walks the four bottom-navigation items,
 * checks that each brings its page into the ViewPager and onto the screen, and then checks that
 * only a second back press finishes Home. The other test lets the server refuse the saved token,
 * then confirms the relogin dialog and checks that Splash is started with the relogin extra. In
 * paused looper mode, posted work runs only when a test idles the main looper, so every step that
 * posts is followed by an idle.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.device.fragment.DeviceFragment;
import com.pelrovik.keepfit.healthy.fragment.HealthyFragment;
import com.pelrovik.keepfit.healthy.fragment.HealthyHomeFragment;
import com.pelrovik.keepfit.mine.YouMiMeFragment;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Home's four tabs show their pages; a second back press within the window leaves.
 * A token the server no longer knows ("999") brings the relogin dialog, which opens Splash.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The token is a value this server never issued, so Home's first requests come back
        // refused, which the relogin test relies on.
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        PreferenceStore.getInstance().put(PrefKeys.TOKEN, "token");
        Screens.phone();
    }

    @After
    public void tearDown() {
        // Each test starts its own backend in setUp, so the one from this test is stopped here.
        backend.stop();
    }

    @Test
    public void fourTabsSwitchPagesAndDoubleBackLeaves() throws Exception {
        // Only create() runs at first, so the permission request made during creation can be read
        // before the rest of the lifecycle.
        ActivityController<HomeActivity> created = Robolectric.buildActivity(HomeActivity.class).create();
        // the call permission that lets the band answer and reject calls is asked for
        assertEquals(Manifest.permission.ANSWER_PHONE_CALLS, shadowOf(created.get()).getLastRequestedPermission().requestedPermissions[0]);
        // visible() attaches the window; without it isShown() below would be false for every page.
        HomeActivity home = created.start().postCreate(null).resume().visible().get();
        // Fragment transactions and other work the lifecycle posted run only now, because the
        // looper is paused.
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        BottomNavigationView nav = home.findViewById(R.id.bv_home_navigation);
        assertEquals(4, pager.getAdapter().getCount());
        // The items array lines up with pages by index: selecting items[i] must put page i into
        // the pager, as the assertion in the loop checks.
        int[] items = {2131362305, 2131362309, 2131362308, 2131362307};
        Class<?>[] pages = {HealthyFragment.class, HealthyHomeFragment.class, DeviceFragment.class, YouMiMeFragment.class};
        // The loop runs from the last tab down to the first, so each selection moves off the page
        // the previous one showed and it ends back on the first tab.
        for (int i = 3; i >= 0; i--) {
            nav.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // Picks the attached fragment of the expected class; get() throws when none is
            // attached, which fails the test.
            View page = home.getSupportFragmentManager().getFragments().stream()
                    .filter(pages[i]::isInstance).findFirst().get().getView();
            assertTrue(pages[i].getSimpleName(), page != null && page.isShown());
        }
        home.onBackPressed();
        // The clock moves 1 s after the first press, yet the second press still finishes Home, so
        // that gap falls within the back-press window.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse("one press only warns", home.isFinishing());
        home.onBackPressed();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(home.isFinishing());
    }

    @Test
    public void tokenTheServerRefusesBringsReloginToSplash() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's first calls go out with the saved token, which this server never issued
        String title = home.getString(R.string.system_pop);
        // The supplier searches the shown dialogs again on each call, because the dialog only
        // appears after the server's reply arrives on another thread.
        java.util.function.Supplier<android.app.AlertDialog> relogin = () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof android.app.AlertDialog && d.isShowing()
                        && title.contentEquals(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getTitle()))
                .map(d -> (android.app.AlertDialog) d).findFirst().orElse(null);
        // Backend.await keeps checking the condition and returns whether it came true before its
        // time limit.
        assertTrue("relogin dialog", Backend.await(() -> relogin.get() != null));
        relogin.get().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's posted handling, which starts Splash and finishes Home.
        ShadowLooper.idleMainLooper();
        android.content.Intent next = ConnectedBand.next(home, SplashActivity.class); // past what Home started before, e.g. the Bluetooth request
        assertTrue(next.hasExtra(PrefKeys.RELOGIN));
        assertTrue(home.isFinishing());
    }
}
