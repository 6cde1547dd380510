/*
 * Drives the band's "other settings" screen against a simulated band. It seeds one band setting,
 * opens the screen from the device tab and checks that the screen shows what the band holds. It
 * then flips each switch, taps find and edits the heart-rate limit, waiting each time until the
 * band's own fields change. Backend.await polls, so each check allows for the write reaching the
 * band later.
 */
package com.pelrovik.keepfit.device.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.suke.widget.SwitchButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The band's settings are read onto the screen and each change is written to the band. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OtherSetActivityTest {

    @Test
    public void settingsAreReadFromAndWrittenToTheBand() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            // Seeded before the screen opens, so the hand label can only come from reading the
            // band.
            c.band.settings[0] = 2; // worn on the right
            OtherSetActivity screen = c.openRow(R.string.tv_other_name, OtherSetActivity.class);
            TextView hand = screen.findViewById(R.id.hand_location);
            assertTrue("read from the band", Backend.await(() -> screen.getString(R.string.right).contentEquals(hand.getText())));
            SwitchButton raise = screen.findViewById(R.id.bright_screen);
            assertTrue(raise.isChecked());

            // Turning raise-to-wake off shows up on the band as the value 2 in its second setting,
            // not as 0.
            raise.setChecked(false);
            assertTrue("raise to wake off", Backend.await(() -> c.band.settings[1] == 2));
            ((SwitchButton) screen.findViewById(R.id.dnd_mode)).setChecked(true);
            assertTrue("do not disturb on", Backend.await(() -> c.band.settings[3] == 1));
            ((SwitchButton) screen.findViewById(R.id.sedentary_reminder)).setChecked(true);
            assertTrue("sedentary reminder on", Backend.await(() -> c.band.settings[2] == 1));

            // Each tap of find is counted by the band, so exactly one tap must give a count of
            // one.
            screen.findViewById(R.id.find_wear).performClick();
            assertTrue("find band", Backend.await(() -> c.band.findRequests == 1));

            EditText limit = screen.findViewById(R.id.et_get_info);
            limit.setText("150");
            // The limit is sent only when the field loses focus, so the listener is called
            // directly; setText alone writes nothing to the band.
            limit.getOnFocusChangeListener().onFocusChange(limit, false);
            assertTrue("heart-rate alarm", Backend.await(() -> c.band.heartRateLimit == 150));
            limit.setText("99");
            limit.getOnFocusChangeListener().onFocusChange(limit, false);
            // 99 is refused: the field is cleared and the band still holds 150 from the write
            // before.
            assertEquals("out of range is refused", "", limit.getText().toString());
            assertEquals(150, c.band.heartRateLimit);
        }
    }
}
