// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): the body-temperature listener; onTestResult gets the result of a measurement.
package vendor.band.sdk.listener;

import com.yc.pedometer.info.TemperatureInfo;

public interface TemperatureListener {
    void onSamplingResult(TemperatureInfo temperatureInfo);

    void onTestResult(TemperatureInfo temperatureInfo);
}
