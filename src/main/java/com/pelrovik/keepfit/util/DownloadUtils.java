/*
 * Helpers around DownloadManager. installApk builds a view intent for a downloaded APK: on Android
 * N and later it uses a content URI from DownloadManager, and before that a file URI built from
 * getDownloadedFile. getDownloadedFile reads a download's local path from its query row.
 */
package com.pelrovik.keepfit.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.io.File;

public class DownloadUtils {

    /**
     * 获取应用的包名
     */
    public static String getAppPackageName(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Should not be null");
        }

        return context.getPackageName();
    }

    /**
     * 安装一个 APK 文件
     */
    public static void installApk(Context context, DownloadManager downloadManager, long downloadApkId) {
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Needed because the given context may not be an Activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadApkId);
                // The receiving installer can read the content URI only with this grant.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(getDownloadedFile(downloadManager, downloadApkId)),
                        "application/vnd.android.package-archive");
            }
            context.startActivity(install);
        } catch (Exception e) {
            // Any failure, including no activity to handle the intent, is only printed, so callers
            // get no signal that the install did not start.
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * 获取已下载的文件
     */
    public static File getDownloadedFile(DownloadManager downloadManager, long downloadId) {
        File downloadedFile = null;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String downloadFilePath = cursor.getString(columnIndex);
            String downloadFileName = null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                if (downloadFilePath != null) {
                    Uri downloadFileUri = Uri.parse(downloadFilePath);
                    downloadFileName = downloadFileUri.getPath();
                }
            } else {
                columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                downloadFileName = cursor.getString(columnIndex);
            }
            downloadedFile = new File(downloadFileName);
            } finally {
                cursor.close();
            }
        }

        // Null when the query returned no cursor.
        return downloadedFile;
    }
}
