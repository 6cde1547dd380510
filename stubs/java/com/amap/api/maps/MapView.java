// Stand-in for com.amap.api.maps.MapView of AMap's 3D map SDK (com.amap.api:3dmap 7.7.0, served and
// kept in the pom). The SDK draws through a native map engine built only for Android processors; it
// cannot load here, and the real view then ignores every camera move and never reports a location.
// This plain view keeps the members the app calls: the lifecycle calls and getMap(), which returns
// the AMap stand-in beside it. It draws no map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(getContext().getApplicationContext());
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            CameraPosition camera = savedInstanceState.getParcelable(KEY_CAMERA);
            if (camera != null) {
                getMap().cameraPosition = camera;
            }
        }
    }

    /** Nothing is drawn, so there is no drawing to resume. */
    public final void onResume() {
    }

    /** Nothing is drawn, so there is no drawing to pause. */
    public final void onPause() {
    }

    /** Stops the my-location updates the map started. */
    public final void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            outState.putParcelable(KEY_CAMERA, map.cameraPosition);
        }
    }
}
