// Stand-in for com.realsil.sdk.dfu.model.Throughput (Realtek rtk-dfu, not served): the transfer rate
// handed along with a DFU process state.
package com.realsil.sdk.dfu.model;

public class Throughput {
    private final int bytesPerSecond;

    public Throughput(int bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    @Override
    public String toString() {
        return bytesPerSecond + " B/s";
    }
}
