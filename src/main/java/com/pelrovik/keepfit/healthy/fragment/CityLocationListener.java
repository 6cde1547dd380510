/*
 * Handles callbacks from LocationHelper on behalf of one HealthyHomeFragment. A position fix moves
 * that fragment's map camera. The city name and ad code are written to SPUtils preferences under
 * PrefKeys entries for later reads.
 */
package com.pelrovik.keepfit.healthy.fragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.util.LocationHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;

class CityLocationListener implements LocationHelper.LocationCallback {
    CityLocationListener(HealthyHomeFragment healthyHomeFragment) {
        this.healthyHomeFragment = healthyHomeFragment;
    }

    final HealthyHomeFragment healthyHomeFragment;

    @Override
    public void onLocation(LatLng point) {
        // Reads the fragment's map field directly, so that field must be non-null when a fix
        // arrives. Zoom 17 gives a street-level view of the point.
        healthyHomeFragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 17f));
    }

    @Override
    public void onCity(String city) {
        LogUtils.e(healthyHomeFragment.tag + " 【IM】 【IM】定位城市信息 " + city);
        // Each callback overwrites the previously saved city, so readers of PrefKeys.CITY see the
        // latest fix.
        SPUtils.getInstance().put(PrefKeys.CITY, city);
    }

    @Override
    public void onAdCode(String adCode) {
        SPUtils.getInstance().put(PrefKeys.AD_CODE, adCode);
    }
}
