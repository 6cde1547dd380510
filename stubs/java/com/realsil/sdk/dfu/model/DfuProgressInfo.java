// Stand-in for com.realsil.sdk.dfu.model.DfuProgressInfo (Realtek rtk-dfu, not served): how far the
// image transfer is; k() is the percentage.
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    private final int sentBytes;
    private final int totalBytes;

    public DfuProgressInfo(int sentBytes, int totalBytes) {
        this.sentBytes = sentBytes;
        this.totalBytes = totalBytes;
    }

    /** 0..100 */
    public int k() {
        return totalBytes <= 0 ? 0 : (int) (sentBytes * 100L / totalBytes);
    }

    @Override
    public String toString() {
        return String.format("DfuProgressInfo{%d/%d bytes, %d%%}", sentBytes, totalBytes, k());
    }
}
