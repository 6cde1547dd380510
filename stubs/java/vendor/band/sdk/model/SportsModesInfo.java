// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): data of the band's multi-sport modes, which the stand-in band does not have.
package vendor.band.sdk.model;

public class SportsModesInfo {
}
