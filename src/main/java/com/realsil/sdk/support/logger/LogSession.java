package com.realsil.sdk.support.logger;

import android.net.Uri;

/**
 * One log session, known by the Uri of its log; the screens keep that Uri across recreation.
 */
public class LogSession {
    private final Uri sessionUri;

    LogSession(Uri sessionUri) {
        this.sessionUri = sessionUri;
    }

    public Uri getSessionUri() {
        return sessionUri;
    }
}
