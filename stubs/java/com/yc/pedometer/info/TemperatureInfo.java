// Stand-in for the YC band SDK (vendor AAR, not served): TemperatureInfo, one body-temperature
// reading in degrees Celsius. The app also named it b.g.a.a.s, ble.sdk.model.data.TemperatureData and
// vendor.band.sdk.model.TemperatureInfo; those callers point here.
package com.yc.pedometer.info;

public class TemperatureInfo {
    private final float temperature;

    public TemperatureInfo(float temperature) {
        this.temperature = temperature;
    }

    public float getTemperature() {
        return temperature;
    }

    @Override
    public String toString() {
        return "TemperatureInfo{temperature=" + temperature + '}';
    }
}
