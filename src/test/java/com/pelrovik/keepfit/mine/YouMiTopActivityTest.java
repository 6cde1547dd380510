/*
 * Provides the shared steps helper that other tests call, and checks the daily ranking screen. An
 * account follows a named friend, both upload steps, and the friend with more steps must head the
 * podium with zero praises. Praising that entry must show "1" on the screen after its reload, and
 * the server must count it on the friend's own ranking row.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The daily ranking lists me and those I follow by steps; a praise is counted on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiTopActivityTest extends MeTabTest {
    /**
     * Uploads one record for today at hour 10 with the given count. Dating it LocalDate.now() puts
     * it on the day the ranking shows when the test runs.
     */
    static void steps(String token, int steps) throws Exception {
        MeTab.call(ApiUrls.UPLOAD_STEPS, token, JSONArray.parseArray(
                "[{\"dateString\":\"" + LocalDate.now() + "\",\"dayHour\":10,\"stepNum\":" + steps + "}]"));
    }

    @Test
    public void rankingShowsStepsAndPraiseIsCounted() throws Exception {
        String token = MeTab.account(backend, "13800000041");
        String friend = MeTab.account(backend, "13800000042");
        // The friend's id is read first because the follow request needs the numeric id.
        JSONObject friendInfo = MeTab.call(ApiUrls.PERSONAL_INFO, friend, null).getJSONObject("result");
        MeTab.call(ApiUrls.UPDATE_PERSONAL_INFO, friend, JSONObject.parseObject("{\"nickname\":\"Walker\"}"));
        MeTab.call(ApiUrls.FOLLOW_USERS, token, JSONObject.parseObject("{\"friendIds\":[" + friendInfo.getIntValue("id") + "]}"));
        steps(token, 3000);
        steps(friend, 9000);

        HomeActivity home = MeTab.home(token);
        YouMiTopActivity top = MeTab.open(MeTab.click(home, R.id.ll_medal_top, YouMiTopActivity.class));
        TextView first = top.findViewById(R.id.tev_name);
        // With 9000 against 3000 the friend must come first. Waiting on its name ensures the list
        // has arrived before the exact reads below.
        assertTrue("podium", Backend.await(() -> "Walker".contentEquals(first.getText())));
        assertEquals("9000", ((TextView) top.findViewById(R.id.tev_number1)).getText().toString());
        assertEquals("0", ((TextView) top.findViewById(R.id.praiseNumTv1)).getText().toString());

        top.findViewById(R.id.img_zhan1).performClick();
        TextView praised = top.findViewById(R.id.praiseNumTv1);
        assertTrue("praise shown after the reload", Backend.await(() -> "1".contentEquals(praised.getText())));
        // RANK_LIST is called with the friend's token, and its "obj" row gives the praise count
        // that the assertion checks.
        JSONObject row = MeTab.call(ApiUrls.RANK_LIST, friend, null).getJSONObject("result").getJSONObject("obj");
        assertEquals("server counted the praise", 1, row.getIntValue("praisedNum"));
    }
}
