// Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK 7.7.0). The real one is a message for
// the native map engine, which cannot load here (see MapView); this one holds the new centre and
// zoom, each left unchanged when absent, for the AMap stand-in's moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition camera) {
        return new CameraPosition(target != null ? target : camera.target,
                zoom != null ? zoom : camera.zoom, camera.tilt, camera.bearing);
    }
}
