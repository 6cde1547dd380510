// Stand-in for com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK 7.7.0), building the
// CameraUpdate stand-in that the AMap stand-in applies (the native map engine cannot load here, see
// MapView). Only the factories the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    /** Used by the AMap stand-in to centre on a my-location fix. */
    static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}
