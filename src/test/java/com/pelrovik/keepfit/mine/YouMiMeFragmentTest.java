/*
 * Seeds server state through direct API calls: a follow of a second account, a profile update and
 * an upload of today's steps. It then opens the home screen and checks the me tab's name, ID
 * label, medal image, follow count and avatar. The step upload gives the medal checked later, and
 * the single follow gives the count of "1".
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The me tab shows the server's profile, the first medal won and the number followed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiMeFragmentTest extends MeTabTest {
    @Test
    public void headerAvatarMedalAndFollowCountComeFromTheServer() throws Exception {
        String token = MeTab.account(backend, "13800000001");
        String friend = MeTab.account(backend, "13800000002");
        // The follow request takes numeric user ids, so the friend's id is read from its own
        // profile call.
        int friendId = MeTab.call(ApiUrls.PERSONAL_INFO, friend, null).getJSONObject("result").getIntValue("id");
        MeTab.call(ApiUrls.FOLLOW_USERS, token, JSONObject.parseObject("{\"friendIds\":[" + friendId + "]}"));
        MeTab.call(ApiUrls.UPDATE_PERSONAL_INFO, token, JSONObject.parseObject("{\"nickname\":\"Ada\",\"sex\":1,\"birthday\":\"1970-02-03\"}"));
        // The record is dated LocalDate.now(), so the 6000 steps count for the current day on
        // whatever day the test runs.
        JSONArray steps = JSONArray.parseArray("[{\"dateString\":\"" + LocalDate.now() + "\",\"dayHour\":10,\"stepNum\":6000}]");
        MeTab.call(ApiUrls.UPLOAD_STEPS, token, steps);
        // The account's own id is read after the update so the "ID:" label can be compared
        // exactly.
        int id = MeTab.call(ApiUrls.PERSONAL_INFO, token, null).getJSONObject("result").getIntValue("id");

        HomeActivity home = MeTab.home(token);
        TextView name = home.findViewById(R.id.name);
        ImageView medal = home.findViewById(R.id.my_imageview1);
        TextView follows = home.findViewById(R.id.zuijin_tv);
        // The name, medal and follow count are polled together because their data may arrive
        // separately. Reading each view once could catch it before its response lands.
        assertTrue("profile shown", Backend.await(() -> "Ada".contentEquals(name.getText())
                && medal.getDrawable() != null && "1".contentEquals(follows.getText())));
        assertEquals("ID:" + id, ((TextView) home.findViewById(R.id.account)).getText().toString());
        // shadowOf on the drawable exposes the resource it was created from. That is how this
        // particular medal image is told apart from any other.
        assertEquals("first medal won", R.drawable.sport_ondeday_done, shadowOf(medal.getDrawable()).getCreatedFromResId());
        ImageView avatar = home.findViewById(R.id.ima_head);
        // The avatar gets its own wait, apart from the profile wait. It only has to end up as a
        // Glide GifDrawable.
        assertTrue("animated avatar", Backend.await(() -> avatar.getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable));
    }
}
