package com.pelrovik.keepfit.system;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.pelrovik.keepfit.entity.ContactsInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads the phone's contacts: one entry per phone number, with the contact's name and its index
 * letter (from the contact's sort key, which is pinyin for a Chinese name; "#" when the name
 * does not start with a letter).
 */
public class ContactsProvider {

    public static ArrayList<ContactsInfo> readContacts(Context context) {
        ArrayList<ContactsInfo> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.SORT_KEY_PRIMARY};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    continue;
                }
                ContactsInfo info = new ContactsInfo();
                info.setName(name);
                info.setPhone(phone.replace(" ", "").replace("-", ""));
                info.setLetter(letterOf(cursor.getString(2), name));
                contacts.add(info);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    private static String letterOf(String sortKey, String name) {
        String text = TextUtils.isEmpty(sortKey) ? name : sortKey;
        String first = text.substring(0, 1).toUpperCase(Locale.US);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }
}
