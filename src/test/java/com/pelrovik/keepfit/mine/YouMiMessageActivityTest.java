/*
 * Relies on the system message a fresh account gets from the server. The test first waits until
 * the me tab has stored the message info in JsonBody's shared body, then opens the message centre
 * by intent. Tapping the system group expands its nested list. Tapping its single message must set
 * readFlag on the server and hide that row's unread marker.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.entity.JsonBody;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The message centre (nothing opens it: by its intent) shows the unread count; a tap marks it read. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiMessageActivityTest extends MeTabTest {
    @Test
    public void unreadSystemMessageIsShownAndMarkedRead() throws Exception {
        String token = MeTab.account(backend, "13800000091"); // the server welcomes a new user
        HomeActivity home = MeTab.home(token);
        // The centre is opened only after getMessageInfo is non-null, so the unread count is
        // already in the shared body when the screen reads it.
        assertTrue("messages loaded on the me tab",
                Backend.await(() -> JsonBody.getInstance().getBody().getMessageInfo() != null));
        YouMiMessageActivity centre = MeTab.open(new Intent(home, YouMiMessageActivity.class));
        ListView groups = centre.findViewById(R.id.lv_expand);
        View system = groups.getChildAt(0);
        assertEquals("1", ((TextView) system.findViewById(R.id.new_msg_count)).getText().toString());

        // Item 0 is the system group. The idle runs the posted work of the click so the nested
        // lv_sub_expand list exists before it is read.
        groups.performItemClick(system, 0, 0);
        ShadowLooper.idleMainLooper();
        ListView messages = system.findViewById(R.id.lv_sub_expand);
        assertTrue(Backend.await(() -> messages.getChildCount() == 1));
        messages.performItemClick(messages.getChildAt(0), 0, 0);
        // Each poll re-reads the message list from the server. Any exception returns false, so an
        // error counts as "not yet read" instead of throwing out of the wait. Only the first
        // system message's readFlag is checked.
        assertTrue("read on the server", Backend.await(() -> {
            try {
                JSONObject list = MeTab.call(ApiUrls.MESSAGE_LIST, token, null).getJSONObject("result").getJSONObject("systemMessages");
                return list.getJSONArray("list").getJSONObject(0).getBooleanValue("readFlag");
            } catch (Exception e) {
                return false;
            }
        }));
        // The marker is checked only after the server reports the message as read.
        assertEquals(View.GONE, messages.getChildAt(0).findViewById(R.id.new_msg).getVisibility());
    }
}
