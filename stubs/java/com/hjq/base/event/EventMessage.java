// Stand-in for com.hjq.base.event.EventMessage of the app's "base" module (AndroidProject template,
// never published). Also the class the obfuscated com.hjq.base.j.a_2 named. An EventBus message:
// an event code and an optional payload.
package com.hjq.base.event;

public class EventMessage {

    private final int code;
    private final Object data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
