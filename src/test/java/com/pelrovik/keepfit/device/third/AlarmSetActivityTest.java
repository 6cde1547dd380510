/*
 * Adds an alarm through the screens of a connected band. The alarm row opens AlarmSetActivity, its
 * add button leads to EditAlarmActivity, the wheels are set to hour 7 and minute 30, and the first
 * repeat entry is ticked. Clicking alarm_delete must write the band's first alarm slot as 1, 7,
 * 30, 1 and finish the edit screen. The alarm list must then show one entry.
 */
package com.pelrovik.keepfit.device.third;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.contrarywind.view.WheelView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** An alarm added on the alarm screen is written to the band and listed from it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlarmSetActivityTest {

    @Test
    public void addedAlarmIsWrittenToBandAndListed() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            AlarmSetActivity alarms = c.openRow(R.string.tv_alarm_name, AlarmSetActivity.class);
            alarms.findViewById(R.id.btn_add).performClick();
            EditAlarmActivity edit = ConnectedBand.follow(alarms, EditAlarmActivity.class);
            ((WheelView) edit.findViewById(R.id.hour)).setCurrentItem(7);
            ((WheelView) edit.findViewById(R.id.minute)).setCurrentItem(30);
            ConnectedBand.tall(edit.findViewById(R.id.recycle_repeat)).getChildAt(0).performClick(); // Monday
            // Clicking this view submits the edit; the write and the finishing screen asserted
            // below both follow from it.
            edit.findViewById(R.id.alarm_delete).performClick();

            assertTrue("written to the band", Backend.await(() -> c.band.alarms[0] != null));
            // Hour 7 and minute 30 match the wheel positions set above.
            assertArrayEquals(new int[]{1, 7, 30, 1}, c.band.alarms[0]);
            assertTrue(edit.isFinishing());
            RecyclerView list = alarms.findViewById(R.id.rv_alarm);
            // The list is awaited separately because it is filled from the band after the write.
            assertTrue("listed from the band", Backend.await(() -> list.getAdapter().getItemCount() == 1));
        }
    }
}
