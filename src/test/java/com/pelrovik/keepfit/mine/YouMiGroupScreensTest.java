/*
 * Opens group screens with explicit intents and checks where their buttons lead, then checks that
 * the invite screen lists another account known to the server. Two accounts are made first. One is
 * logged in. The other only exists to appear in the invite list, and it is given a nickname so its
 * row can be matched by text.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.group.InviteFriendsActivity;
import com.pelrovik.keepfit.mine.group.YouMiCreateGroupActivity;
import com.pelrovik.keepfit.mine.group.YouMiGroupActivity;
import com.pelrovik.keepfit.mine.group.YouMiGroupIntoActivity;
import com.pelrovik.keepfit.mine.group.YouMiGroupInvitefriendsIntoActivity;
import com.pelrovik.keepfit.mine.group.YouMiMyGroupHaveActivity;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The group screens no code opens (no caller is implied anywhere), reached by their intents. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiGroupScreensTest extends MeTabTest {
    @Test
    public void unopenedGroupScreensByTheirIntents() throws Exception {
        String token = MeTab.account(backend, "13800000081");
        MeTab.name(MeTab.account(backend, "13800000082"), "Fay");
        HomeActivity home = MeTab.home(token);

        // For each button, MeTab.click is given the class it expects the button to start. Both
        // buttons on the start screen are checked against the same activity instance.
        YouMiGroupActivity start = MeTab.open(new Intent(home, YouMiGroupActivity.class));
        MeTab.click(start, R.id.view_create, YouMiCreateGroupActivity.class);
        MeTab.click(start, R.id.view, YouMiGroupIntoActivity.class);
        YouMiMyGroupHaveActivity have = MeTab.open(new Intent(home, YouMiMyGroupHaveActivity.class));
        MeTab.click(have, R.id.create, YouMiCreateGroupActivity.class);

        // the people the server knows, to invite
        InviteFriendsActivity invite = MeTab.open(new Intent(home, InviteFriendsActivity.class));
        RecyclerView rows = invite.findViewById(R.id.recyclerView);
        // The invite rows come from the server after the screen opens, so the test waits on
        // GroupProfileActivityTest.shown(rows, 1) before it reads row 0 and its tv_device text.
        assertTrue("users listed", Backend.await(() -> GroupProfileActivityTest.shown(rows, 1)));
        assertTrue("Fay", "Fay".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_device)).getText()));

        YouMiGroupInvitefriendsIntoActivity into = MeTab.open(new Intent(home, YouMiGroupInvitefriendsIntoActivity.class));
        // The accept screen is checked by searching its whole decor view tree for a TextView
        // holding the fixed invitation text, not by a view id.
        assertNotNull(MeTab.find(into.getWindow().getDecorView(), TextView.class, v -> "好友邀请你加入群组".contentEquals(v.getText())));
    }
}
