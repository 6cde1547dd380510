/*
 * Shows a running session on a map. The activity forwards its lifecycle to a MapView and turns on
 * the follow-me location dot with touch gestures off. Each location fix goes to trackLocation,
 * which measures the step from the previous fix, draws short segments and passes a running
 * distance to updateStats. Each camera move appends the camera center to trackPoints and redraws a
 * polyline over the whole list. Buttons swap the map container and a scroll panel, or add fixed
 * sample points and open a detail popup that onDestroy dismisses if it is still showing.
 */
package com.pelrovik.keepfit.healthy.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.healthy.dialog.RunningInfoDetailPopwindow;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.ui.DINProCondensedMediumTextView;
import com.google.android.material.textview.MaterialTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

public final class RunningInfoActivity extends MyActivity
        implements AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {

    private ScrollView scrollView;
    private RelativeLayout relativeLayout;
    @BindView(R.id.im_state_filter)
    AppCompatImageView ivMode;
    @BindView(R.id.button_container)
    LinearLayout sportContent;
    @BindView(R.id.tv_move_foward)
    MaterialTextView moveRightForPause;
    @BindView(R.id.image_sign)
    AppCompatImageView imageSign;

    @BindView(R.id.tv_heat)
    MaterialTextView heatText;
    @BindView(R.id.tv_kilo)
    DINProCondensedMediumTextView kiloText;
    @BindView(R.id.tv_total_kilo)
    DINProCondensedMediumTextView mKiloTextNum;
    @BindView(R.id.tv_total_hour)
    DINProCondensedMediumTextView mHourTextNum;

    @BindView(R.id.tv_speed)
    DINProCondensedMediumTextView speedText;
    @BindView(R.id.tv_total_speed)
    DINProCondensedMediumTextView mSpeedTextNum;
    @BindView(R.id.cm_passtime)
    Chronometer cmPasstime;

    private MapView mapView = null;
    private AMap aMap;
    /**
     * True after btn_show_data has brought the scroll panel to the front; im_state_filter acts
     * only while this is true, and it resets it.
     */
    private boolean panelHidden;

    /**
     * Last position, which is also the start point of the next measured step; null until the first
     * fix arrives.
     */
    private LatLng currentLatLng;
    /**
     * Filled only by onCameraChange and drawSampleTrack; trackLocation draws its own two-point
     * segments and never adds here.
     */
    private List<LatLng> trackPoints = new ArrayList<>(); // 轨迹点集合
    private long totalDistance; // 总路程
    /**
     * Running sum of accepted steps kept as a double so fractions are not lost; totalDistance is
     * its truncated copy, e.g. steps of 12.6 and 13.7 give 26.3 here and 26 there.
     */
    private double exactDistance;
    /**
     * Held so onDestroy can dismiss the popup; stays null until the first btn_reconnect_ble press.
     */
    private BasePopupView infoPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_info;
    }

    @Override
    public void initView(Bundle bundle) {
        scrollView = findViewById(R.id.scrollView);
        relativeLayout = findViewById(R.id.container);
        mapView = findViewById(R.id.map_movement_view);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(bundle);

        // setupMap must run before the listeners are set, because it is where aMap is obtained
        // from the MapView.
        setupMap();
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    private void setupMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(true);//设置定位蓝点
        // 定位、且将视角移动到地图中心点，定位点依照设备方向旋转，并且会跟随设备移动
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true); // 设置显示比例尺
        // Turns off touch gestures, so the user cannot pan or zoom the map by hand.
        aMap.getUiSettings().setAllGesturesEnabled(false);

    }

    private void showDetailPopup() {
        final RunningInfoDetailPopwindow runningInfoDetailPopwindow =
                new RunningInfoDetailPopwindow(this);
        new XPopup.Builder(this)
                .asCustom(runningInfoDetailPopwindow);
        // Stored before show so onDestroy can close it; each press creates a new popup and
        // replaces this reference.
        infoPopup = runningInfoDetailPopwindow;
        runningInfoDetailPopwindow.show();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LatLng currentCenter = cameraPosition.target;
        // Appends a copy of the camera target, so the list only grows; nothing here clears it.
        trackPoints.add(new LatLng(currentCenter.latitude, currentCenter.longitude));

        // Adds a new polyline through every point collected so far on each camera change; earlier
        // polylines stay on the map.
        aMap.addPolyline(
                new PolylineOptions()
                        .addAll(trackPoints)
                        .width(20f)
                        .color(Color.argb(235, 1,180, 247)));
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override protected void onDestroy() {
        mapView.onDestroy();
        // 退出弹窗
        if (infoPopup != null) {
            if (infoPopup.isShow()) {
                infoPopup.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 路径经纬度是否构成轨迹
        trackLocation(location);
    }

    @Override protected void initListeners() {
    }

    @Override protected void initData() {

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        // Pause and resume forward to the MapView after the activity's own handling.
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its state into the same bundle that initView later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.im_state_filter, R.id.btn_reconnect_ble, R.id.btn_show_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_data:
                relativeLayout.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                // Every press marks the panel hidden. im_state_filter below swaps the views back
                // while the panel is hidden.
                panelHidden = true;
                break;
            case R.id.im_state_filter:
                // Presses are ignored while the map container is already shown.
                if (panelHidden) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.INVISIBLE);
                    // panelHidden is always true here, so this sets it to false.
                    panelHidden = !panelHidden;
                }
                break;
            case R.id.btn_reconnect_ble:
                // The sample points are added before the popup opens and stay in trackPoints, so
                // later camera-change polylines include them.
                drawSampleTrack();
                showDetailPopup();
                break;
        }
    }

    private void trackLocation(Location location) {
        // On the first fix the previous point equals the current one, so the distance is 0 and
        // nothing is drawn or counted.
        if (currentLatLng == null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }

        LatLng lastLatLng = currentLatLng;

        // update
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        float distance = AMapUtils.calculateLineDistance(currentLatLng, lastLatLng);
        LogUtils.e(" 查看运动轨迹数据 >>> 移动的距离 " + distance);
        LogUtils.e(" 查看运动轨迹数据 >>> currentLatLng " + currentLatLng);
        LogUtils.e(" 查看运动轨迹数据 >>> lastLatLng " + lastLatLng);
        // Steps of exactly 0 or above 50 are skipped, but currentLatLng has already moved; e.g. a
        // jump of 80 draws nothing, and the next step is measured from the new point.
        if (distance > 50 || distance == 0) {

        } else {
            // 添加轨迹
            aMap.addPolyline(
                new PolylineOptions()
                    .add(lastLatLng, currentLatLng)
                    .width(10f)
                    .color(Color.argb(255, 1, 1, 1)));

            // 累计总距离
            exactDistance += distance;
            totalDistance = (long) exactDistance;
            LogUtils.e(" 查看运动轨迹数据 >>> totalDistance " + totalDistance);

            // TODO 讲总距离和现在的速度换算成 公里表示
            updateStats(totalDistance, location.getSpeed());
        }

    }

    public void drawSampleTrack() {
        // Appends nine fixed points to the shared list and draws one polyline through the whole
        // list, including any camera-change points already there.
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356164));
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356165));
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356167));
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356167));
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356168));
        trackPoints.add(new LatLng(22.72076162149286, 114.2680558035617));
        trackPoints.add(new LatLng(22.72076162149286, 114.2680558035617));
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356171));
        trackPoints.add(new LatLng(22.72076162149286, 114.26805580356172));
        aMap.addPolyline(
                new PolylineOptions()
                        .addAll(trackPoints)
                        .width(10f)
                        .color(Color.argb(255, 1, 1, 1)));
    }

    @SuppressLint("DefaultLocale")
    private void updateStats(long distance, float maxSpeedInstantaneous) {
        // Both values are shown as plain number strings, with no unit conversion or formatting.
        mKiloTextNum.setText("" + distance);
        mSpeedTextNum.setText("" + maxSpeedInstantaneous);

    }

}
