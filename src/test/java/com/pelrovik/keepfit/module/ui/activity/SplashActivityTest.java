/*
 * Drives SplashActivity under Robolectric against a Backend that is started before each test and
 * stopped after it. PreferenceStore is cleared first, so each case begins as a first run unless
 * the test seeds values. Tests either tap the agreement popup or let the splash route by itself,
 * then read the started screen through next. The declined case swaps the JVM security manager in
 * for the click only, so the app's exit call is recorded as a status instead of ending the test
 * run.
 */
package com.pelrovik.keepfit.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** First-run agreement and routing by the saved login, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // PreferenceStore is a singleton shared by every test in the JVM; without this, the
        // agreement flag and login values from an earlier test would change where the splash
        // routes.
        PreferenceStore.getInstance().clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the class name of the activity the splash started, or null if Backend.await returns
     * before one appears.
     */
    private static String next(Activity activity) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity consumes the intent it returns. The first disjunct stops polling
        // once an intent is held, so a later poll cannot overwrite it with null.
        Backend.await(() -> next.get() != null || (next.getAndSet(shadowOf(activity).getNextStartedActivity()) != null));
        return next.get() == null ? null : next.get().getComponent().getClassName();
    }

    @Test
    public void firstRunAgreementAcceptedIsKeptAndRoutesToLogin() throws Exception {
        Activity splash = Screens.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // The agreement views are looked up in the splash window's own view tree; if they moved to
        // a separate window, this would return null and the assertion below would fail.
        android.view.View sure = splash.getWindow().getDecorView().findViewById(com.pelrovik.keepfit.R.id.tv_sure);
        assertNotNull("agreement popup", sure);
        sure.performClick();
        // get returns Object, so the stored flag is cast. True proves that tapping the confirm
        // view saved the agreement before routing.
        assertTrue((Boolean) PreferenceStore.getInstance().get("CACHE_USER_AGREE", false));
        assertEquals(LoginActivity.class.getName(), next(splash));
    }

    @Test
    public void declinedAgreementClearsEverythingAndExits() throws Exception {
        PreferenceStore.getInstance().put(PrefKeys.PHONE, "13800000000");
        Activity splash = Screens.launch();
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        // checkExit records the code and throws, so System.exit unwinds back into the test instead
        // of stopping the JVM. The empty checkPermission lets every other check made during the
        // click pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            splash.getWindow().getDecorView().findViewById(com.pelrovik.keepfit.R.id.tv_cancel).performClick();
        } catch (SecurityException expected) {
            // System.exit(0), stopped here
        } finally {
            // Restored in finally, so later tests run under the previous manager even if the click
            // throws something unexpected.
            System.setSecurityManager(before);
        }
        // status starts at -1, so 0 here proves that exit was reached with code 0.
        assertEquals(0, status[0]);
        assertEquals("", PreferenceStore.getInstance().get(PrefKeys.PHONE, ""));
        assertFalse((Boolean) PreferenceStore.getInstance().get("CACHE_USER_AGREE", false));
    }

    @Test
    public void savedPasswordLoginLogsInAgainAndRoutesByFirstFlag() throws Exception {
        backend.register("13800000001", "secret1");
        PreferenceStore store = PreferenceStore.getInstance();
        store.put("CACHE_USER_AGREE", true);
        store.put(PrefKeys.TOKEN, "stale-token");
        store.put(PrefKeys.LOGIN_TYPE, 1);
        store.put(PrefKeys.ACCOUNT, "13800000001");
        store.put(PrefKeys.PASSWORD, "secret1");
        Activity splash = Screens.launch();
        // a new account has not filled in its profile yet
        assertEquals(loginAddSexInfoActivity.class.getName(), next(splash));
        assertTrue("the splash closes", splash.isFinishing());
        assertFalse("stale-token".equals(store.get(PrefKeys.TOKEN, "")));
    }

    @Test
    public void noSavedTokenGoesToLogin() throws Exception {
        // With the agreement accepted there is no popup, and with no token saved the splash goes
        // straight to login.
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        Activity splash = Screens.launch();
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }
}
