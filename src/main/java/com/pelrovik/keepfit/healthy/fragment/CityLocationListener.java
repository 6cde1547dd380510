package com.pelrovik.keepfit.healthy.fragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.a0;
import com.blankj.utilcode.util.s;
import com.pelrovik.keepfit.util.LocationHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;

/**
 * Receives results from LocationHelper for HealthyHomeFragment. It moves the fragment's map camera
 * and passes the city and ad code on under PrefKeys keys.
 */
class CityLocationListener implements LocationHelper.LocationCallback {
    CityLocationListener(HealthyHomeFragment healthyHomeFragment) {
        this.healthyHomeFragment = healthyHomeFragment;
    }

    final HealthyHomeFragment healthyHomeFragment;

    @Override
    public void onLocation(LatLng point) {
        // Uses the fragment's map field, which must be non-null before location starts. 17f is the
        // zoom level.
        healthyHomeFragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 17f));
    }

    @Override
    public void onCity(String city) {
        s.b(healthyHomeFragment.tag + " 【IM】 【IM】定位城市信息 " + city);
        a0.b().b(PrefKeys.CITY, city);
    }

    @Override
    public void onAdCode(String adCode) {
        a0.b().b(PrefKeys.AD_CODE, adCode);
    }
}
