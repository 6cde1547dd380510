/*
 * Covers the group page reached from the me tab's my-groups list, with accounts, follows and
 * groups set up directly through MeTab calls to the test backend. page opens the owner's one group
 * and waits until its details show. shown waits for list data to be rendered as rows. group
 * creates a group and returns its id, and members reads its member count from GROUP_DETAIL. The
 * tests check three paths: a second account joins by scanning the QR card, decoded here with
 * ZXing; an invited followed friend becomes a member and gets a message; and settings upload a new
 * picture and save a new type.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.mine.group.GroupInfoInviteNewMemberActivity;
import com.pelrovik.keepfit.mine.group.GroupProfileActivity;
import com.pelrovik.keepfit.mine.group.YouMiGroupSettingActivity;
import com.pelrovik.keepfit.mine.group.YouMiMyGroupActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The group page's QR card joins another account by scan, invites a followed friend, and saves settings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupProfileActivityTest extends MeTabTest {
    /** The owner's group page, opened from my groups on the me tab. */
    private static GroupProfileActivity page(String token) throws Exception {
        // Each test's owner has exactly one group, so the first row opened below is the one the
        // test created.
        YouMiMyGroupActivity groups = MeTab.open(MeTab.click(MeTab.home(token), R.id.ll_medal_group, YouMiMyGroupActivity.class));
        RecyclerView list = groups.findViewById(R.id.recycleView);
        assertTrue("my groups", Backend.await(() -> shown(list, 1)));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        GroupProfileActivity page = MeTab.open(MeTab.started(groups, GroupProfileActivity.class));
        // The page counts as loaded once group_num shows any text.
        assertTrue("group page", Backend.await(() -> ((TextView) page.findViewById(R.id.group_num)).getText().length() > 0));
        return page;
    }

    /** The list holds n items from the server, laid out as n rows (not its empty view). */
    static boolean shown(RecyclerView list, int n) {
        // Both checks are needed: the data size alone can match before layout, and the child count
        // alone could count an empty view as a row.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n && list.getChildCount() == n;
    }

    private static int group(String token, String name) throws Exception {
        // Every group starts with typeCode 1, which the settings test later requires to change.
        return MeTab.call(ApiUrls.CREATE_GROUP, token, JSONObject.parseObject("{\"name\":\"" + name + "\",\"intro\":\"x\",\"imageUrl\":\"\",\"typeCode\":\"1\"}"))
                .getJSONObject("result").getIntValue("groupId");
    }

    private static int members(String token, int groupId) {
        // Any failure turns into -1, so a caller polling with Backend.await keeps waiting instead
        // of throwing.
        try {
            return MeTab.call(ApiUrls.GROUP_DETAIL + groupId, token, null).getJSONObject("result").getJSONObject("groupUser").getIntValue("userNum");
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void qrCardScannedByAnotherAccountJoinsTheGroup() throws Exception {
        String owner = MeTab.account(backend, "13800000071");
        String other = MeTab.account(backend, "13800000072");
        int groupId = group(owner, "Hikers");
        GroupProfileActivity page = page(owner);
        MeTab.titleRight(page, R.id.titleBar19);
        // Searched by id from the window's root view.
        ImageView qr = MeTab.find(page.getWindow().getDecorView().getRootView(), ImageView.class, v -> v.getId() == R.id.iv_qrcode);
        assertTrue("QR card", Backend.await(() -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row, width times height in all;
        // RGBLuminanceSource reads that array and HybridBinarizer prepares it for QRCodeReader.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        MeTab.close();

        // the other account scans it from its own my-groups screen
        YouMiMyGroupActivity groups = MeTab.open(MeTab.click(MeTab.home(other), R.id.ll_medal_group, YouMiMyGroupActivity.class));
        // Granted so the join button can start the scanner without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        groups.findViewById(R.id.join).performClick();
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(groups).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The decoded card text is handed back as the scanner's result, so the app processes
        // exactly what the card encodes.
        shadowOf(groups).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", code));
        assertTrue("told", Backend.await(() -> "已加入群组「Hikers」".equals(ShadowToast.getTextOfLatestToast())));
        // Two members: the owner and the account that scanned.
        assertEquals("joined", 2, members(owner, groupId));
    }

    @Test
    public void invitedFriendBecomesMemberAndIsTold() throws Exception {
        String owner = MeTab.account(backend, "13800000073");
        String friend = MeTab.account(backend, "13800000074");
        MeTab.name(friend, "Eve");
        // Following first is what puts the friend on the invite list.
        MeTab.call(ApiUrls.FOLLOW_USERS, owner, JSONObject.parseObject("{\"friendIds\":[" + MeTab.id(friend) + "]}"));
        int groupId = group(owner, "Swimmers");
        GroupProfileActivity page = page(owner);
        GroupInfoInviteNewMemberActivity invite = MeTab.open(MeTab.click(page, R.id.invite_layout, GroupInfoInviteNewMemberActivity.class));
        RecyclerView rows = invite.findViewById(R.id.recycleView);
        assertTrue("followed friend listed", Backend.await(() -> shown(rows, 1)));
        // The row shows the name set through MeTab.name above.
        assertEquals("Eve", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_device)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.tv_add).performClick();
        assertTrue("member", Backend.await(() -> members(owner, groupId) == 2));
        // The friend's MESSAGE_LIST is read as raw JSON text, which only needs to mention the
        // group's name.
        assertTrue("told", MeTab.call(ApiUrls.MESSAGE_LIST, friend, null).toJSONString().contains("Swimmers"));
    }

    @Test
    public void settingsSaveNewImageAndType() throws Exception {
        String owner = MeTab.account(backend, "13800000075");
        int groupId = group(owner, "Cyclists");
        GroupProfileActivity page = page(owner);
        YouMiGroupSettingActivity settings = MeTab.open(MeTab.click(page, R.id.view_intosetting, YouMiGroupSettingActivity.class));
        RecyclerView types = settings.findViewById(R.id.typeRecycleView);
        assertTrue("loaded", Backend.await(() -> types.getChildCount() > 1));
        assertEquals("Cyclists", ((TextView) settings.findViewById(R.id.groupName)).getText().toString());

        MeTab.pickPicture(settings, R.id.ivImage, "cycle");
        ShadowLooper.idleMainLooper(); // the upload starts and shows its loading dialog
        // imageUrl is a private field of the settings screen; reflection reads it to see when the
        // upload has answered.
        java.lang.reflect.Field uploaded = settings.getClass().getDeclaredField("imageUrl");
        uploaded.setAccessible(true);
        assertTrue("uploaded", Backend.await(() -> {
            try {
                // Waits for the URL and for no showing dialog owned by this screen, so the type is
                // picked only after the loading dialog has closed.
                return uploaded.get(settings) != null && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                        .noneMatch(d -> d.isShowing() && d.getOwnerActivity() == settings);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        // Picks the second type row; since the group began with typeCode 1, the saved type must
        // differ from it.
        types.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        MeTab.titleRight(settings, R.id.title_bar);
        assertTrue("saved", Backend.await(() -> "群组信息修改成功".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject saved = MeTab.call(ApiUrls.GROUP_SETTING_INFO + groupId, owner, null).getJSONObject("result");
        // The saved image URL read back from GROUP_SETTING_INFO must be an uploaded web address.
        assertTrue("new image", saved.getString("imageUrl").startsWith("http"));
        assertEquals("Cyclists", saved.getString("name"));
        assertTrue("new type", !"1".equals(saved.getString("typeCode")));
    }
}
