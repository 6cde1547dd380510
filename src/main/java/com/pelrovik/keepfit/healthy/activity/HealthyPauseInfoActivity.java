/*
 * Shows a paused run on an AMap map and offers to end or continue it. initData reads the route
 * points from the intent extras under PrefKeys.ROUTE_POINTS. initView(Bundle) creates the map
 * state and sets up aMap with location display. The lifecycle overrides forward each call to
 * mapView. Pressing end draws the route as a polyline and opens RunningInfoDetailPopwindow.
 * Pressing continue does nothing. drawRoute needs both aMap and routePoints set beforehand.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.dialog.RunningInfoDetailPopwindow;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.ui.DINProCondensedMediumTextView;
import com.google.android.material.textview.MaterialTextView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;

/**
 * Description: 运动暂停后的相关信息  具体可以有用户选择继续或者结束运动
 */

public class HealthyPauseInfoActivity extends MyActivity  {
    @BindView(R.id.speed_tv)
    DINProCondensedMediumTextView speed_tv;
    @BindView(R.id.hour_tv)
    DINProCondensedMediumTextView hour_tv;
    @BindView(R.id.heat_tv)
    DINProCondensedMediumTextView heat_tv;

    @BindView(R.id.running_continue)
    MaterialTextView runningContinue;
    @BindView(R.id.running_end)
    MaterialTextView runningEnd;

    @BindView(R.id.running_pause_info_gps)
    MaterialTextView runningPauseInfoGps;
    @BindView(R.id.running_pause_info_sign)
    AppCompatImageView runningPauseInfoSign;
    @BindView(R.id.running_pause_info_kilo_number)
    DINProCondensedMediumTextView runningPauseInfoKiloNumber;

    /**
     * Kept so onDestroy can dismiss the popup if it is still showing.
     */
    private BasePopupView popupView2;

    private MyLocationStyle locationStyle;
    private MapView mapView = null;
    private AMap aMap = null;
    private ArrayList<LatLng> routePoints;


    /**
     * The null check makes repeated calls reuse the existing map without resetting the zoom (17)
     * or the location style.
     */
    private void setupMap() {

        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            enableMyLocation();
        }
    }

    private void enableMyLocation() {
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(4);
        // The location refresh interval is 2000 ms.
        locationStyle.interval(2000);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
    }


    private void showDetailPopup() {
        // The popup is built through XPopup.Builder.asCustom, and a reference is kept in
        // popupView2 for dismissal in onDestroy.
        BasePopupView basePopupView = new RunningInfoDetailPopwindow(this);

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.asCustom(basePopupView);
        popupView2 = basePopupView;
        popupView2.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_pause;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // This is an unchecked cast, so the sender must put an ArrayList of LatLng as a
            // Serializable under this key.
            routePoints = (ArrayList<LatLng>) extras.getSerializable(PrefKeys.ROUTE_POINTS);
        }

    }

    public void drawRoute() {
        //绘制轨迹
        PolylineOptions options = new PolylineOptions();
        // The line is 10 px wide and drawn in an opaque colour with RGB 1, 1, 1. The route is
        // drawn only when end is pressed.
        options.addAll(routePoints).width(10f).color(Color.argb(255, 1, 1, 1));
        aMap.addPolyline(options);

    }

    /**
     * mapView.onCreate must receive the saved state before getMap is called in setupMap. The
     * other lifecycle methods forward to mapView in the same way.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        setupMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup only while it is shown.
        if (popupView2 != null && popupView2. isShow()) {
            popupView2. dismiss();


        }
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.running_end, R.id.running_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.running_end:
                // The route is drawn onto the map before the summary popup opens over it.
                drawRoute();
                showDetailPopup();

                break;
            // Continue has no action.
            case R.id.running_continue:

                break;
        }
    }
}
