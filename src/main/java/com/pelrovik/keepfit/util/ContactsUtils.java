/*
 * Looks up a contact's display name by phone number through the contacts content provider. It
 * matches the stored number string exactly and returns the name from the last matching row, or
 * null when nothing matches or the query yields no cursor.
 */
package com.pelrovik.keepfit.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.LogUtils;

public class ContactsUtils {

    /**
     * 根据手机号获取联系人姓名
     *
     * @param context    上下文
     * @param phoneNum   手机号
     * @return 联系人姓名，未找到返回null
     */
    public static String getContactName(Context context, String phoneNum) {
        //获取ContentResolver对象
        ContentResolver resolver = context.getContentResolver();
        // 联系人对应的Uri
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 获取联系人的NAME字段
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // WHERE子句，根据号码进行搜索
        String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
        // The number is bound as a selection argument and compared as a literal string, so a
        // number stored with different spacing or prefix does not match.
        String[] selectionArgs = {phoneNum};

        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null); //返回一个cursor对象

        String name = null;
        if (cursor == null) {
            LogUtils.e("getPeople null");
            return null;
        } else {
            int numResult = cursor.getCount();
            LogUtils.e("getPeople cursor.getCount() = " + numResult);
        }

        // Each row overwrites name, so with two matches, "A" then "B", the method returns "B";
        // with zero rows it returns null.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            //联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            name = cursor.getString(nameFieldColumnIndex);
            LogUtils.e(name + " .... " + nameFieldColumnIndex);
        }
        cursor.close();
        return name;
    }

}
