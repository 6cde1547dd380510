/*
 * Opens ClockMarketActivity directly by intent on a phone-sized screen, with no connected band.
 * Its first pager page shows three recommended dials and a "more" link that opens
 * MoreDeviceFineRecommendActivity with three devices. The second page lists three of the user's
 * dials; clicking the second must mark its item chosen and show a popup found by its title text.
 * ThirdWechatActivity is then built the same way, and its QR-code button must lead to
 * QRcodeWechatActivity.
 */
package com.pelrovik.keepfit.device.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.device.activity.MoreDeviceFineRecommendActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The dial market (reached by its intent), its "more devices" page and style popup; the WeChat pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClockMarketActivityTest {

    @Test
    public void dialMarketMoreDevicesAndWechatPages() throws Exception {
        Screens.phone();
        // Built from an explicit intent, as the screen is reached in the app, rather than through
        // a connected band's row.
        ClockMarketActivity market = Robolectric.buildActivity(ClockMarketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClockMarketActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = market.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView dials = ConnectedBand.tall(market.findViewById(R.id.dial_recommed_rv));
        assertEquals("recommended dials", 3, dials.getAdapter().getItemCount());
        market.findViewById(R.id.tv_more).performClick();
        MoreDeviceFineRecommendActivity more = ConnectedBand.follow(market, MoreDeviceFineRecommendActivity.class);
        assertEquals("more devices", 3, ((RecyclerView) more.findViewById(R.id.device_recommed_rv)).getAdapter().getItemCount());

        // Switching pages and idling lets the second page's list fill before it is looked up.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView mine = ConnectedBand.tall(market.findViewById(R.id.device_choice_recyler_view));
        assertEquals("my dials", 3, mine.getAdapter().getItemCount());
        // Clicking child 1 ties to adapter position 1, which the next assertion reads.
        mine.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The adapter item at the clicked position must report isChoose as true.
        assertTrue("chosen", ((com.pelrovik.keepfit.entity.DeviceMineInfo)
                ((com.chad.library.adapter.base.BaseQuickAdapter) mine.getAdapter()).getItem(1)).isChoose());
        // The popup is found by its title text anywhere in the window's view tree.
        assertTrue("style popup", ConnectedBand.find(market.getWindow().getDecorView(), "表盘详情") != null);

        ThirdWechatActivity wechat = Robolectric.buildActivity(ThirdWechatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThirdWechatActivity.class)).setup().get();
        wechat.findViewById(R.id.bind_qrcode).performClick();
        // follow is expected to fail the test when the click starts no QRcodeWechatActivity.
        ConnectedBand.follow(wechat, QRcodeWechatActivity.class);
        Backend.dropScreens();
    }
}
