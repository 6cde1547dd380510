// Stand-in for com.amap.api.location.AMapLocationClient of AMap's location SDK (com.amap.api:location
// 5.3.1, served and kept in the pom; its AMapLocation, AMapLocationClientOption, AMapLocationListener
// and CoordinateConverter are used as served). The real client delivers no fix here: with mock
// locations off, as the app sets them, it drops every GPS fix the test device gives (it delivers them
// with mock locations on), and its network location needs the maker's servers.
// This plain client delivers the phone's own location from Android's LocationManager (GPS provider),
// shifted to GCJ-02 inside China as the SDK does. It looks up no address, so city and ad code stay
// empty.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final LocationListener gpsListener = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Fixes come at the option's interval until stopLocation, or once in single-shot mode. Without
     * the location permission the listener gets error 12, as from the SDK.
     */
    public void startLocation() {
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    option.isOnceLocation() ? 0 : option.getInterval(), 0, gpsListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(LocationManager.GPS_PROVIDER);
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo(e.getMessage());
            if (listener != null) {
                listener.onLocationChanged(failed);
            }
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
    }

    private void deliver(Location fix) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation(fix);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setCoordType(AMapLocation.COORD_TYPE_WGS84);
        if (CoordinateConverter.isAMapDataAvailable(fix.getLatitude(), fix.getLongitude())) {
            try {
                DPoint gcj = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                        .coord(new DPoint(fix.getLatitude(), fix.getLongitude())).convert();
                location.setLatitude(gcj.getLatitude());
                location.setLongitude(gcj.getLongitude());
                location.setCoordType(AMapLocation.COORD_TYPE_GCJ02);
            } catch (Exception e) {
                // convert() declares Exception; the fix then stays in WGS-84 and says so.
            }
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
