package com.pelrovik.keepfit;

import android.app.Activity;
import android.view.View;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.server.KeepFitServer;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the start. Runs the backend replacement on a free loopback port, then the app as
 * Android starts it (MyApplication, then the launcher activity from the manifest), lets the main
 * looper run, prints what is on the screen and writes target/screenshots/start.png.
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
            Activity activity = Screens.launch();
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder tree = new StringBuilder(activity.getClass().getName()).append('\n');
            Screens.dump(root, "", tree);
            System.out.println(tree);
            File png = new File("target/screenshots/start.png");
            Screens.capture(root, png);
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
