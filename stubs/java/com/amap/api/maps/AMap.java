// Stand-in for com.amap.api.maps.AMap, the map controller that MapView.getMap() returns (AMap 3D map
// SDK 7.7.0; its native map engine cannot load here, see MapView). It keeps the camera, the UI
// settings, the polylines and the my-location style, with the members the app calls. My-location
// is what the real map does with it: while enabled, fixes come from the AMap location client
// (com.amap.api.location), move the camera for the centring location types and go to the
// my-location listeners.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMyLocationChangeListener> myLocationListeners = new ArrayList<>();
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    /** The SDK's starting camera: centre of Beijing at zoom 10. */
    CameraPosition cameraPosition = new CameraPosition(new LatLng(39.92421106207774, 116.39786327434547), 10, 0, 0);

    AMap(Context context) {
        this.context = context;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline((IGlOverlayLayer) null, options);
        polylines.add(polyline);
        return polyline;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public final void addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListeners.add(listener);
    }

    /** Takes effect the next time my-location is enabled. */
    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * Enabling starts location with the style's type and interval (types 0 and 1 locate once), and
     * enabling again while it runs changes nothing. Disabling stops it.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient = null;
            }
            return;
        }
        if (locationClient != null) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE);
        option.setInterval(myLocationStyle.getInterval());
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(this::onLocation);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    /** A fix that failed (error code other than 0) shows nothing and reaches no listener. */
    private void onLocation(AMapLocation location) {
        if (location.getErrorCode() != 0) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(location);
        }
        for (OnMyLocationChangeListener listener : new ArrayList<>(myLocationListeners)) {
            listener.onMyLocationChange(location);
        }
    }
}
