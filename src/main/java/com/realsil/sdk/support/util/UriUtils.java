/*
 * Formats a Uri and its scheme, authority, path, query and fragment as one line for logging; any
 * absent part prints as null.
 */
package com.realsil.sdk.support.util;

import android.net.Uri;

/**
 * A Uri broken into its parts for the log.
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static String toLogString(Uri uri) {
        if (uri == null) {
            return "uri=null";
        }
        return "uri=" + uri + ", scheme=" + uri.getScheme() + ", authority=" + uri.getAuthority()
                + ", path=" + uri.getPath() + ", query=" + uri.getQuery() + ", fragment=" + uri.getFragment();
    }
}
