package com.pelrovik.keepfit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.server.KeepFitServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the start. Runs the backend replacement on a free loopback port, then the app as
 * Android starts it (MyApplication, then the launcher activity from the manifest), lets the main
 * looper run, prints what is on the screen and writes target/screenshots/start.png; then accepts
 * the agreement and shows the screen Splash routes to (next.png).
 * Surefire's default patterns skip it: `mvn -B -q test -Dtest=StartMain`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain {
    @Test
    public void start() throws Exception {
        KeepFitServer server = KeepFitServer.start(0, null);
        try {
            ApiUrls.setBaseUrl(server.baseUrl());
            Screens.phone();
            Activity activity = Screens.launch();
            show(activity, "start");
            // the person at the phone accepts the agreement; Splash then routes (Login on a fresh install)
            View sure = activity.getWindow().getDecorView().findViewById(R.id.tv_sure);
            if (sure != null) {
                sure.performClick();
                Intent next = null;
                for (int i = 0; i < 30 && next == null; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
                }
                if (next != null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    show(Robolectric.buildActivity(type, next).setup().get(), "next");
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String name) throws java.io.IOException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder(activity.getClass().getName()).append('\n');
        Screens.dump(root, "", tree);
        System.out.println(tree);
        File png = new File("target/screenshots/" + name + ".png");
        Screens.capture(root, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
