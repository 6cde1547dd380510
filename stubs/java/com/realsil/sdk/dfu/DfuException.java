// Stand-in for com.realsil.sdk.dfu.DfuException (Realtek rtk-dfu, not served): a DFU failure with its
// error number (the codes of the app's R.array.error_code).
package com.realsil.sdk.dfu;

public class DfuException extends Exception {
    private final int errorNumber;

    public DfuException(String message, int errorNumber) {
        super(message);
        this.errorNumber = errorNumber;
    }

    public int getErrorNumber() {
        return errorNumber;
    }
}
