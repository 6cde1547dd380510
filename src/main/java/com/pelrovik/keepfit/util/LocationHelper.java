/*
 * Wraps the AMap location SDK in a lazily created singleton. startLocation replaces any running
 * client with a new high-accuracy one and forwards each successful fix to a LocationCallback as
 * coordinates, city and area code; stopLocation halts the current client. Other helpers open the
 * app's settings page when fine location is not granted, and switch on an AMap's my-location layer
 * with an invisible accuracy circle.
 */
package com.pelrovik.keepfit.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import android.graphics.Color;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.pelrovik.keepfit.MyApplication;

/**
 * 统一封装的定位工具类
 * 负责定位初始化、参数配置和位置回调
 */
public class LocationHelper {

    // 定位回调接口
    public interface LocationCallback {
        void onLocation(LatLng latLng); // 定位成功，返回经纬度

        void onCity(String city);  // 定位成功，返回城市名

        void onAdCode(String adCode); // 定位成功，返回区域编码
    }

    //region 单例实现
    private LocationHelper() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which makes creation lazy and
     * thread-safe through class loading.
     */
    private static class LocationHolder {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }

    public static LocationHelper getInstance() {
        return LocationHolder.INSTANCE;
    }

    /**
     * 没有定位权限时打开应用详情页（packageName 对应的应用），让用户授予定位权限。蓝牙扫描需要定位权限。
     */
    public static void requestLocation(Activity activity, String packageName) {
        // Returns early when permission is already granted. Otherwise the user is sent to the app
        // details settings screen; no permission dialog is shown.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }
    //endregion

    //region 成员变量
    private AMapLocationClient locationClient;
    //endregion

    /**
     * 开始定位
     *
     * @param isOnceLocation 是否单次定位
     * @param callback       定位回调
     */
    public void startLocation(boolean isOnceLocation, LocationCallback callback) {
        // Stopping first keeps the earlier client from going on reporting to its old callback once
        // the field points at the new one.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        // 创建定位客户端
        locationClient = new AMapLocationClient(MyApplication.getInstance());

        // 设置定位监听器
        locationClient.setLocationListener(aMapLocation -> {
            // Only error code 0 counts as success; a failed fix is dropped with no callback at
            // all.
            if (aMapLocation.getErrorCode() == 0) {
                // 定位成功
                LatLng latLng = new LatLng(
                        aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()
                );

                if (callback != null) {
                    // The three callbacks fire in this fixed order on each successful fix, once
                    // per update in continuous mode.
                    callback.onLocation(latLng);
                    callback.onCity(aMapLocation.getCity());// 城市名
                    callback.onAdCode(aMapLocation.getAdCode());// 区域编码
                }
            }
        });

        // 配置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(isOnceLocation);//设置是否单次定位
        option.setOnceLocationLatest(isOnceLocation);
        option.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        option.setMockEnable(false);// 关闭模拟位置功能
        option.setLocationCacheEnable(false);//禁用缓存
        // 5 * 1000 = 5000 ms between updates when not in single-shot mode.
        option.setInterval(5 * 1000);//5秒刷新一次

        // 应用配置并开始定位
        locationClient.setLocationOption(option);
        // Each call stops the previous client and puts a new one in the field.
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // The client stays in the field after stopping, so a later startLocation still stops it
        // before replacing it.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 设置地图定位样式（定位类型 1）
     */
    public void setupMapTracking(AMap aMap) {
        // Updates the marker every 2000 ms. Stroke and fill have alpha 0, so only the marker shows
        // and the accuracy circle is invisible.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置地图定位样式（定位类型 0）
     */
    public void setupMapLocation(AMap aMap, Context context) {
        // Same style as setupMapTracking except for the location type value.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);
        myLocationStyle.myLocationType(0);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }
}
