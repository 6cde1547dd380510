package com.realsil.sdk.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelrovik.keepfit.R;
import com.realsil.sdk.support.ui.LocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** J46: Realtek support screens that nothing in the app opens, reached by their intents. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupportScreensTest {

    @Test
    public void localDeviceInfoShowsThePhone() {
        Intent intent = new Intent("rtk.action.local.DEVICE_INFO").setClass(RuntimeEnvironment.getApplication(), LocalActivity.class);
        LocalActivity local = Robolectric.buildActivity(LocalActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        WebView web = local.findViewById(R.id.webview);
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html, html.contains(android.os.Build.MODEL));
    }
}
