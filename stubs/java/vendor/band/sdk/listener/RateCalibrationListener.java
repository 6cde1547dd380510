// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): the listener for the band's heart-rate calibration status.
package vendor.band.sdk.listener;

public interface RateCalibrationListener {
    void onRateCalibrationStatus(int status);
}
