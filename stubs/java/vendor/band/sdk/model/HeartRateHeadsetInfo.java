// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): data of a heart-rate headset, which the stand-in band is not.
package vendor.band.sdk.model;

public class HeartRateHeadsetInfo {
}
