// Stand-in for com.amap.api.maps.UiSettings, which AMap.getUiSettings() returns (AMap 3D map SDK
// 7.7.0; the real one hands every setting to the native map engine, which cannot load here, see
// MapView). It keeps the settings the app makes; the plain map shows no controls.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean myLocationButtonEnabled;
    private boolean compassEnabled;
    private boolean scaleControlsEnabled;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public final void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public final void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public final void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public final void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
