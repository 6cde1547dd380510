package com.realsil.sdk.support.logger;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Gets a log session back from its Uri.
 */
public final class LogSessionFactory {
    private LogSessionFactory() {
    }

    /** null for a null Uri, or a file Uri whose log no longer exists */
    public static LogSession fromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
            return null;
        }
        return new LogSession(uri);
    }
}
