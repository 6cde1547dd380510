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
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher with the agreement accepted and nobody logged in: the login screen. */
    public static LoginActivity login() throws Exception {
        com.pelrovik.keepfit.module.helper.PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        return open(Screens.launch(), LoginActivity.class);
    }
}
