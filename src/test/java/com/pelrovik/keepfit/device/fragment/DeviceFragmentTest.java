package com.pelrovik.keepfit.device.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.entity.RealSportInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The device tab of a connected band shows it and its settings, and syncs today's steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceFragmentTest {

    @Test
    public void connectedTabShowsBandAndSyncReadsTodaysSteps() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            // Set after connecting but before the sync tap, so only the sync can bring 4321 into
            // the cache.
            c.band.steps = 4321;
            c.band.distance = 2500;
            assertEquals(ConnectedBand.NAME,
                    ((TextView) c.home.findViewById(R.id.tv_device_connected_name)).getText().toString());
            // The battery text arrives through the set-up chain, so it is awaited rather than read
            // once.
            assertTrue(Backend.await(() -> ((TextView) c.home.findViewById(R.id.tv_device_connected_battery_percent))
                    .getText().toString().equals(c.band.battery + "%")));
            RecyclerView list = ConnectedBand.tall(c.home.findViewById(R.id.device_choice_recycler_view));
            // tall lays the list out high enough that all seven rows are bound before they are
            // searched.
            assertEquals("header and six settings rows", 7, list.getAdapter().getItemCount());
            assertNotNull(ConnectedBand.find(list, c.home.getString(R.string.tv_other_name)));
            // The click goes to the row holding the label, not to the label view itself.
            list.findContainingItemView(ConnectedBand.find(list, "遥控拍照")).performClick();
            assertTrue("the camera remote row puts the band in camera mode", Backend.await(() -> c.band.cameraMode == 4));

            c.home.findViewById(R.id.tv_sync_data).performClick();
            // Polled because the read finishes asynchronously; the cache holds null until the
            // first write.
            assertTrue("today's steps read from the band", Backend.await(() -> {
                RealSportInfo info = CacheDiskUtils.getInstance().getParcelable("CACHE_SPORT_INFO", RealSportInfo.CREATOR);
                return info != null && info.step_real == 4321;
            }));
        }
    }
}
