package com.pelrovik.keepfit.module.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.Screens;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;

/** The account screens' tests: follow the intents the app starts, from the launcher on. */
public final class Flow {
    private Flow() {}

    /** The activities a test opened; they stay alive after it unless closed. */
    private static final java.util.List<Activity> opened = new java.util.ArrayList<>();

    /** Remembers an activity the test opened, for {@link #close()}; returns it. */
    public static <T extends Activity> T track(T activity) {
        opened.add(activity);
        return activity;
    }

    /**
     * After a test: the activities it opened stop taking the app's events (as on destroy), so
     * events of the next test in this JVM (such as "999", which opens a dialog in every
     * registered screen) reach only its own screens.
     */
    public static void close() {
        for (Activity activity : opened) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(activity)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
            }
        }
        opened.clear();
    }

    /** The next activity the given one starts (waiting for the server up to 10 s), or null. */
    public static Intent next(Activity activity) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        Backend.await(() -> next.get() != null || next.getAndSet(shadowOf(activity).getNextStartedActivity()) != null);
        return next.get();
    }

    /** Opens the activity that from started, which must be of the given type. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = next(from);
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return track(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** From the launcher with the agreement accepted and nobody logged in: the login screen. */
    public static LoginActivity login() throws Exception {
        com.pelrovik.keepfit.module.helper.PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        return open(track(Screens.launch()), LoginActivity.class);
    }
}
