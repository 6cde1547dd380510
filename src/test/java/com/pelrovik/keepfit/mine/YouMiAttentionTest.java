/*
 * Covers following other users for one account while three others are named through the server.
 * The follow list's title bar opens the add screen, where three paths are tried in turn. The
 * user's own card must show a QR code that decodes to "U" plus the user's id. A scan result
 * carrying Bob's code follows him, Cara tapped on the suggestion screen is sent when that screen
 * is left, and Dan's follow button in a search result follows him. Each follow is confirmed by the
 * server's follow count rising from 1 to 3. A second test checks that a keyword with a space and
 * Chinese characters finds its user. NATIVE graphics mode gives the QR ImageView a real bitmap
 * whose pixels ZXing can read.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.mine.attention.SearchUserActivity;
import com.pelrovik.keepfit.mine.attention.YouMiAttentionActivity;
import com.pelrovik.keepfit.mine.attention.YouMiAttentionAddActivity;
import com.pelrovik.keepfit.mine.attention.YouMiAttentionNewFriendActivity;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Follows: my QR card, follow by a scanned code, from the suggestions and from a search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YouMiAttentionTest extends MeTabTest {
    @Test
    public void qrCardScanSuggestionAndSearchEachFollow() throws Exception {
        String token = MeTab.account(backend, "13800000051");
        // Three more accounts, each named next, so that suggestion and search rows can be told
        // apart by nickname.
        String[] others = {MeTab.account(backend, "13800000052"), MeTab.account(backend, "13800000053"), MeTab.account(backend, "13800000054")};
        MeTab.name(others[0], "Bob");
        MeTab.name(others[1], "Cara");
        MeTab.name(others[2], "Dan");
        HomeActivity home = MeTab.home(token);
        YouMiAttentionActivity list = MeTab.open(MeTab.click(home, R.id.ll_medal_guan, YouMiAttentionActivity.class));
        MeTab.titleRight(list, R.id.title_bar_attention);
        // The follow list's title-bar right button starts the add screen, and started picks that
        // intent out.
        YouMiAttentionAddActivity add = MeTab.open(MeTab.started(list, YouMiAttentionAddActivity.class));

        // my card: a QR code of my own code
        MeTab.titleRight(add, R.id.title_bar_attention_add);
        // After the add screen's own title-bar right button is tapped, the card is looked up on
        // the add activity itself.
        ImageView qr = add.findViewById(R.id.iv_qrcode);
        assertTrue("QR shown", Backend.await(() -> qr.getDrawable() instanceof BitmapDrawable));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row into one array, width times height long,
        // which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The card encodes "U" followed by the numeric id the server reports for this token, for
        // example "U" + 7 for id 7.
        assertEquals("U" + MeTab.id(token), code);
        // Back closes the card; the add activity is still used afterwards for the scan, suggestion
        // and search steps.
        add.onBackPressed();
        ShadowLooper.idleMainLooper();

        // Bob by the code the scanner read from his card
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.ll_scan_code).performClick();
        ShadowLooper.idleMainLooper();
        // The scan button starts the capture screen for a result, and the test answers that
        // request directly instead of running the camera.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The reply carries Bob's code in the same "U" + id form that the card showed.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "U" + MeTab.id(others[0])));
        // following returns -1 when a call fails, so a server error never matches an awaited
        // count.
        assertTrue("Bob followed", Backend.await(() -> following(token) == 1));

        // Cara from the suggestions, sent when the screen is left
        YouMiAttentionNewFriendActivity suggested = MeTab.open(MeTab.click(add, R.id.ll_search_ming_name, YouMiAttentionNewFriendActivity.class));
        RecyclerView rows = suggested.findViewById(R.id.recyclerview);
        // Two suggestion rows are awaited; the loop taps the add button only on the row named
        // Cara.
        assertTrue(Backend.await(() -> rows.getChildCount() == 2));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Cara".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_device)).getText())) {
                rows.getChildAt(i).findViewById(R.id.tv_add).performClick();
            }
        }
        // The chosen follow is sent on leaving the screen through the title bar's left button, so
        // the count is awaited only after that.
        MeTab.titleLeft(suggested, R.id.title_bar);
        assertTrue("Cara followed", Backend.await(() -> following(token) == 2));

        // Dan found by a search
        SearchUserActivity search = MeTab.open(MeTab.click(add, R.id.ll_screen, SearchUserActivity.class));
        EditText field = search.findViewById(R.id.et);
        shadowOf(search).setCurrentFocus(field); // the user is in the field (Robolectric tracks focus for the activity itself)
        field.setText("Dan");
        // IME_ACTION_SEARCH stands in for the keyboard's search key, which starts the query for
        // the typed name.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerview_search);
        assertTrue(Backend.await(() -> found.getChildCount() == 1));
        found.getChildAt(0).findViewById(R.id.btn_follow).performClick();
        assertTrue("Dan followed", Backend.await(() -> following(token) == 3));

        // the follow list shows all three
        YouMiAttentionActivity again = MeTab.open(MeTab.click(home, R.id.ll_medal_guan, YouMiAttentionActivity.class));
        RecyclerView followed = again.findViewById(R.id.recyclerview);
        // The list is reopened from Home so it loads afresh, and the adapter's item count is
        // awaited before the laid-out rows are counted.
        assertTrue(Backend.await(() -> followed.getAdapter().getItemCount() == 3));
        // rows counts only children of view type 0, so an empty view still laid out is not counted
        // as a line.
        assertEquals("a line each", 3, MeTab.rows(followed));
    }

    @Test
    public void searchFindsAKeywordWithSpaceAndChineseCharacters() throws Exception {
        String token = MeTab.account(backend, "13800000056");
        // The nickname holds a space and Chinese characters, and the search must carry both
        // through to the server intact.
        MeTab.name(MeTab.account(backend, "13800000057"), "小 明");
        HomeActivity home = MeTab.home(token);
        YouMiAttentionActivity list = MeTab.open(MeTab.click(home, R.id.ll_medal_guan, YouMiAttentionActivity.class));
        MeTab.titleRight(list, R.id.title_bar_attention);
        YouMiAttentionAddActivity add = MeTab.open(MeTab.started(list, YouMiAttentionAddActivity.class));
        SearchUserActivity search = MeTab.open(MeTab.click(add, R.id.ll_screen, SearchUserActivity.class));
        EditText field = search.findViewById(R.id.et);
        shadowOf(search).setCurrentFocus(field);
        field.setText("小 明");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerview_search);
        assertTrue("found", Backend.await(() -> found.getChildCount() == 1));
        // The row's name must come back exactly, the space included.
        assertEquals("小 明", ((TextView) found.getChildAt(0).findViewById(R.id.tv_device)).getText().toString());
    }

    /**
     * The number of accounts this token follows according to the server, or -1 when the call or
     * its parsing fails.
     */
    private static int following(String token) {
        try {
            return MeTab.call(ApiUrls.ATTENTION_LIST, token, null).getJSONArray("result").size();
        } catch (Exception e) {
            return -1;
        }
    }
}
