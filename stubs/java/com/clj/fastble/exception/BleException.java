// Stand-in for FastBle's BleException (com.clj.fastble.exception, FastBle is not served by any
// registry): why an operation on a band failed, a code and a text. The app reads getDescription()
// and toString().
package com.clj.fastble.exception;

public class BleException {

    /** no answer within the connect time-out */
    public static final int ERROR_CODE_TIMEOUT = 100;
    /** the device is not connected, or does not offer the characteristic */
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
