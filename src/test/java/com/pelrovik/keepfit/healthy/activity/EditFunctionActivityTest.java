/*
 * Opens the card editor from the health tab, removes the second listed card, saves, and checks
 * that the editor closes and the tab's list shrinks from seven adapter items to six. The editor's
 * list loads five entries asynchronously. It is laid out at phone size so its rows exist before
 * their views are read.
 */
package com.pelrovik.keepfit.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.LoggedIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Editing the health cards stores the choice on the server and the health tab shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditFunctionActivityTest {
    private LoggedIn user;

    @After
    public void tearDown() {
        user.close();
    }

    @Test
    public void removingHeartRateCardIsSavedAndLeavesTheHealthTab() throws Exception {
        user = new LoggedIn();
        user.home();
        user.tab(LoggedIn.HEALTH_TAB);
        RecyclerView cards = user.home.findViewById(R.id.rv_healthy_statu);
        assertTrue(Backend.await(() -> cards.getAdapter().getItemCount() == 7));
        // Moves to the last of the seven adapter items before the edit entry is tapped.
        cards.scrollToPosition(6);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        user.home.findViewById(R.id.ll_start_edit).performClick();
        EditFunctionActivity edit = LoggedIn.follow(user.home, EditFunctionActivity.class);
        RecyclerView list = edit.findViewById(R.id.function_recycleView);
        assertTrue("FUNCTION_LIST loaded", Backend.await(() -> list.getAdapter().getItemCount() == 5));
        // Without this layout pass the list has no child rows and getChildAt returns null.
        LoggedIn.layout(edit);
        // The second row's title is checked before the tap, so the removal targets a known card.
        assertEquals(edit.getString(2131887383), ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).findViewById(R.id.iv_add).performClick(); // heart rate: remove
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue("closed after SAVE_FUNCTION", Backend.await(edit::isFinishing));
        // Counts adapter items, so one removed card takes the count from seven to six.
        assertTrue("health tab reloads four cards", Backend.await(() -> cards.getAdapter().getItemCount() == 6));
    }
}
