/*
 * Holds two end-to-end flows through the group screens. Each seeds accounts, follows and steps
 * over the API before opening home. The first creates a group through the form with a picked
 * picture and invites three followed accounts over the API. It then opens the group page from the
 * reloaded list and praises one member on the group ranking, confirmed by the server's ranking.
 * The second creates a group over the API and submits an activity from the group page's form. It
 * hands that result back to the page, then follows the card to the activity detail and its
 * ranking.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.mine.group.GroupProfileActivity;
import com.pelrovik.keepfit.mine.group.YouMiCreateGroupActivity;
import com.pelrovik.keepfit.mine.group.YouMiGroupRankActivity;
import com.pelrovik.keepfit.mine.group.YouMiMyGroupActivity;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** A group created from my groups (image uploaded), its page, and praise on its ranking. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiMyGroupActivityTest extends MeTabTest {
    @Test
    public void createGroupOpenItsPageAndPraiseOnItsRanking() throws Exception {
        String token = MeTab.account(backend, "13800000061");
        // For i = 0, 1, 2 each other account is followed and given 8000 − 1000·i steps, so 8000,
        // 7000 and 6000. With the owner's 9000 this fixes the ranking order.
        String[] others = new String[3];
        for (int i = 0; i < 3; i++) {
            others[i] = MeTab.account(backend, "1380000006" + (i + 2));
            MeTab.call(ApiUrls.FOLLOW_USERS, token, JSONObject.parseObject("{\"friendIds\":[" + MeTab.id(others[i]) + "]}"));
            YouMiTopActivityTest.steps(others[i], 8000 - 1000 * i);
        }
        // Only the account with 6000 steps is named, so praises can find its row by nickname.
        MeTab.name(others[2], "Dee");
        YouMiTopActivityTest.steps(token, 9000);
        HomeActivity home = MeTab.home(token);
        // The groups screen stays open, and its list is read again after creation to see it
        // reload.
        YouMiMyGroupActivity groups = MeTab.open(MeTab.click(home, R.id.ll_medal_group, YouMiMyGroupActivity.class));
        YouMiCreateGroupActivity create = MeTab.open(MeTab.click(groups, R.id.create, YouMiCreateGroupActivity.class));

        // The picture is picked before submit so the created group carries an uploaded imageUrl,
        // checked below to start with "http".
        MeTab.pickPicture(create, R.id.img, "group");
        ((EditText) create.findViewById(R.id.group_name)).setText("Runners");
        ((EditText) create.findViewById(R.id.group_describle)).setText("Morning runs");
        RecyclerView types = create.findViewById(R.id.mRecyclerView);
        // Submit is pressed only once the group types have loaded from the server into
        // mRecyclerView.
        assertTrue("types loaded", Backend.await(() -> types.getAdapter().getItemCount() > 0));
        create.findViewById(R.id.activity_creategroup_create).performClick();
        // The create screen finishing is the signal that the request went through.
        assertTrue("created", Backend.await(create::isFinishing));
        // My groups is read straight from the server. The owner account is fresh, so the new group
        // is at index 0.
        JSONArray mine = MeTab.call(ApiUrls.MY_GROUPS, token, null).getJSONArray("result");
        assertEquals("Runners", mine.getJSONObject(0).getString("name"));
        assertTrue("uploaded image", mine.getJSONObject(0).getString("imageUrl").startsWith("http"));
        int groupId = mine.getJSONObject(0).getIntValue("groupId");
        // Members are added through the API, not the invite screen. Three members plus the owner
        // make 4, hence the "4/" prefix on the group page.
        for (String other : others) {
            MeTab.call(ApiUrls.GROUP_INVITE_MEMBER, token, JSONObject.parseObject("{\"groupId\":" + groupId + ",\"userId\":" + MeTab.id(other) + "}"));
        }

        RecyclerView list = groups.findViewById(R.id.recycleView);
        // The list on the screen opened earlier is checked for exactly one row, which shows it
        // reloaded after the create screen closed.
        assertTrue("my groups reloaded", Backend.await(() -> MeTab.rows(list) == 1));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // MeTab.started takes the intent the row click fired from the groups screen, and
        // MeTab.open runs it as a real activity.
        GroupProfileActivity page = MeTab.open(MeTab.started(groups, GroupProfileActivity.class));
        TextView num = page.findViewById(R.id.group_num);
        assertTrue("group page", Backend.await(() -> num.getText().toString().startsWith("4/")));

        YouMiGroupRankActivity rank = MeTab.open(MeTab.click(page, R.id.groupranklayout, YouMiGroupRankActivity.class));
        RecyclerView rows = rank.findViewById(R.id.mRecyclerView);
        // By steps the order is 9000, 8000, 7000, 6000, so the named account is fourth. The list
        // is expected to hold exactly that one row.
        assertTrue("fourth in the list", Backend.await(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).findViewById(R.id.img_like).performClick();
        // The praise is confirmed on the server for the named member rather than on the screen.
        assertTrue("one praise counted", Backend.await(() -> praises(token, groupId, "Dee") == 1));
    }

    /**
     * Finds the row with the given nickname on the group's ranking and returns its praisedNum. It
     * returns -1 when the call throws or no row matches, so the caller's "== 1" test stays false
     * in those cases.
     */
    private static int praises(String token, int groupId, String nickname) {
        try {
            // The group id is appended directly to GROUP_RANK to form the request path.
            JSONArray list = MeTab.call(ApiUrls.GROUP_RANK + groupId, token, null).getJSONObject("result").getJSONArray("list");
            for (int i = 0; i < list.size(); i++) {
                if (nickname.equals(list.getJSONObject(i).getString("nickname"))) {
                    return list.getJSONObject(i).getIntValue("praisedNum");
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    @Test
    public void activityCreatedFromTheGroupPageShowsItsDetailAndRanking() throws Exception {
        // This account is the group's only member, with 4000 steps, so it must head the activity
        // ranking later.
        String token = MeTab.account(backend, "13800000066");
        MeTab.name(token, "Ada");
        YouMiTopActivityTest.steps(token, 4000);
        // The group is created over the API with an empty imageUrl, which skips the picture step
        // used in the first flow.
        MeTab.call(ApiUrls.CREATE_GROUP, token, JSONObject.parseObject("{\"name\":\"Walkers\",\"intro\":\"x\",\"imageUrl\":\"\",\"typeCode\":\"1\"}"));
        HomeActivity home = MeTab.home(token);
        YouMiMyGroupActivity groups = MeTab.open(MeTab.click(home, R.id.ll_medal_group, YouMiMyGroupActivity.class));
        RecyclerView list = groups.findViewById(R.id.recycleView);
        assertTrue(Backend.await(() -> MeTab.rows(list) == 1));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        GroupProfileActivity page = MeTab.open(MeTab.started(groups, GroupProfileActivity.class));
        // Any text in group_num means the page data has arrived, so its buttons are pressed only
        // after that.
        assertTrue(Backend.await(() -> ((TextView) page.findViewById(R.id.group_num)).getText().length() > 0));

        page.findViewById(R.id.view).performClick();
        ShadowLooper.idleMainLooper();
        // The form is started for a result. Its intent is kept so the same intent can carry the
        // result back to the page.
        Intent form = shadowOf(page).getNextStartedActivityForResult().intent;
        com.pelrovik.keepfit.mine.group.YouMiGroupCreateActivity create = MeTab.open(form);
        ((EditText) create.findViewById(R.id.activityName)).setText("Spring walk");
        ((EditText) create.findViewById(R.id.stringTextLimit)).setText("20");
        ((EditText) create.findViewById(R.id.activityDescribe)).setText("Walk every day");
        String today = java.time.LocalDate.now().toString();
        ((TextView) create.findViewById(R.id.startTime)).setText(today); // as the date pickers write them
        ((TextView) create.findViewById(R.id.endTime)).setText(java.time.LocalDate.now().plusDays(6).toString());
        MeTab.pickPicture(create, R.id.selectedPicture, "walk");
        // Waits for the type list to fill and for every dialog owned by the form to be gone, so
        // submit is not pressed while one is still up.
        assertTrue("upload and lists done", Backend.await(() -> ((RecyclerView) create.findViewById(R.id.typeRecycleView)).getAdapter().getItemCount() > 0
                && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.getOwnerActivity() == create)));
        // The uploaded URL is read by reflection from the private field imageUrl. The wait
        // requires it to be non-null and non-empty before submit.
        java.lang.reflect.Field uploaded = create.getClass().getDeclaredField("imageUrl");
        uploaded.setAccessible(true);
        assertTrue("image uploaded", Backend.await(() -> {
            try {
                return uploaded.get(create) != null && !uploaded.get(create).toString().isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        create.findViewById(R.id.submit).performClick();
        assertTrue("activity created", Backend.await(create::isFinishing));
        // The form must finish with RESULT_OK. That same code is handed to the page below.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // The result is delivered to the page by hand against the captured form intent. The page
        // is then expected to show the new activity's card.
        shadowOf(page).receiveResult(form, Activity.RESULT_OK, null);
        TextView name = page.findViewById(R.id.activityName);
        assertTrue("activity card", Backend.await(() -> "Spring walk".contentEquals(name.getText())));
        com.pelrovik.keepfit.mine.group.YouMiGroupIntoActivity detail = MeTab.open(
                MeTab.click(page, R.id.view_have_activity, com.pelrovik.keepfit.mine.group.YouMiGroupIntoActivity.class));
        TextView detailName = detail.findViewById(R.id.activity_name);
        assertTrue("detail", Backend.await(() -> "Spring walk".contentEquals(detailName.getText())));
        com.pelrovik.keepfit.mine.group.YouMiGroupHDRankActivity rank = MeTab.open(
                MeTab.click(detail, R.id.activity_rank, com.pelrovik.keepfit.mine.group.YouMiGroupHDRankActivity.class));
        TextView first = rank.findViewById(R.id.tevName);
        // The only member is expected at the top of the activity ranking.
        assertTrue("activity ranking", Backend.await(() -> "Ada".contentEquals(first.getText())));
    }
}
