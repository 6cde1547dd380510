// Stand-in for com.hjq.base.event.EventBusHelper of the app's "base" module (AndroidProject
// template, never published); also the class the obfuscated com.hjq.base.j.b_2 named. Posts
// EventMessages on greenrobot EventBus (served).
package com.hjq.base.event;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    /** Kept by EventBus, so a subscriber that registers later still receives the last one. */
    public static void postSticky(EventMessage message) {
        EventBus.getDefault().postSticky(message);
    }
}
