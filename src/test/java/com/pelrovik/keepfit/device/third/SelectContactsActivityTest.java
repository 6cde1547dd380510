/*
 * Replaces the phone's contacts provider with a two-entry address book, then pushes both entries
 * to the band through the intro and select screens. One test checks what the band received. The
 * other deletes a saved contact through a search on the delete screen. It then checks that the
 * saved list, the delete list and the select screen's counter drop to one, while the band keeps
 * both. pushBoth is the shared path and returns the select screen still open, so its counter can
 * be read after the delete screen changes it.
 */
package com.pelrovik.keepfit.device.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/**
 * Contacts picked from the phone's address book are pushed to the band; deleting one of them
 * (the select screen's title-bar right) drops it from the saved list and the select screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectContactsActivityTest {

    /** The phone's address book (name, number, sort key). */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from the caller's projection, and addRow needs one value per column, so
            // a query asking for other than three columns would throw; rows are always name,
            // number, sort key in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The space and dash separators let the tests see that numbers are stripped before
            // sending, e.g. "138 0000 0001" reaches the band as 13800000001.
            cursor.addRow(new Object[]{"Anna", "138 0000 0001", "Anna"});
            cursor.addRow(new Object[]{"Bo", "139-0000-0002", "Bo"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void addressBook() {
        // Granted before any screen opens, so the select screen may read the provider at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under the contacts authority, so the app's queries against that authority
        // land on AddressBook.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new AddressBook());
    }

    @Test
    public void pickedContactsArePushedToTheBand() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            pushBoth(c);
            assertEquals("Anna", c.band.contacts.get(0)[0]);
            // Stored on the band without the address book's spaces.
            assertEquals("13800000001", c.band.contacts.get(0)[1]);
            assertEquals("Bo", c.band.contacts.get(1)[0]);
        }
    }

    @Test
    public void deletedContactLeavesTheSavedListAndTheSelectScreen() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            SelectContactsActivity screen = pushBoth(c);
            // The counter reads the pushed count over 100; with both entries pushed it is "2/100".
            assertEquals("2/100", ((TextView) screen.findViewById(R.id.push_data_count)).getText().toString());

            ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(2).performClick(); // title bar's right
            DeleteContactsActivity delete = ConnectedBand.follow(screen, DeleteContactsActivity.class);
            RecyclerView saved = ConnectedBand.tall(delete.findViewById(R.id.recycler_view));
            assertEquals(2, saved.getAdapter().getItemCount());
            EditText search = delete.findViewById(R.id.search_et);
            search.setText("Bo");
            // The search narrows the delete list to the one matching row, so child 0 is Bo.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // Anna hidden by the search
            ShadowLooper.idleMainLooper();
            assertEquals(1, saved.getAdapter().getItemCount());
            saved.getChildAt(0).findViewById(R.id.contacts_check).performClick(); // Bo
            delete.findViewById(R.id.push_data).performClick();
            ShadowLooper.idleMainLooper();

            // The saved list lives in the "device_contacts" store as a string, read with "[]" as
            // the default when absent.
            String left = PreferenceStore.getInstance("device_contacts").get("contacts", "[]").toString();
            assertTrue(left, left.contains("Anna") && !left.contains("Bo"));
            assertEquals(1, saved.getAdapter().getItemCount());
            TextView count = screen.findViewById(R.id.push_data_count);
            // Awaited because the select screen changes only after the delete screen has saved.
            assertTrue("select screen updated, " + count.getText(),
                    Backend.await(() -> "1/100".contentEquals(count.getText())));
            // Still two: deleting edits the saved list only and sends nothing to the band.
            assertEquals(2, c.band.contacts.size()); // nothing sent to the band
        }
    }

    /** Opens the select screen from the device tab, selects the whole address book and pushes it. */
    private static SelectContactsActivity pushBoth(ConnectedBand c) throws InterruptedException {
        ContactsSetActivity intro = c.openRow(R.string.tv_contact_name, ContactsSetActivity.class);
        intro.findViewById(R.id.btn_next).performClick();
        SelectContactsActivity screen = ConnectedBand.follow(intro, SelectContactsActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Awaited because the provider is read asynchronously and the adapter may still be null.
        assertTrue("address book read", Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        screen.findViewById(R.id.select_all).performClick();
        screen.findViewById(R.id.push_data).performClick();
        assertTrue("pushed to the band", Backend.await(() -> c.band.contacts.size() == 2));
        return screen;
    }
}
