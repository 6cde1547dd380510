/*
 * Runs a home screen with a measured value and its unit, two timer labels, an animated icon chosen
 * by age and sex, a horizontal tab list, and an AMap map that sits behind a placeholder image.
 * onCreateView wires the views, asks for location permission to set up the map and location
 * tracking, and fills the tabs. onResume re-reads the timer and birthday and hides the map again.
 * Tapping a tab stores its name in selectedPlayType. The start button reads that name to choose
 * between RunningActivity and VolleyBallActivity, and only acts while a device is connected. The
 * fragment forwards its own lifecycle callbacks to the MapView.
 */
package com.pelrovik.keepfit.healthy.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Consumer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.adapter.TabTextAdapter;
import com.pelrovik.keepfit.util.LocationHelper;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.healthy.activity.HealthySettingActivity;
import com.pelrovik.keepfit.healthy.activity.RunningActivity;
import com.pelrovik.keepfit.healthy.activity.VolleyBallActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.TimeDefaults;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthyHomeFragment extends Fragment {
    /**
     * Package-private so CityLocationListener can prefix its log lines with it.
     */
    final String tag = HealthyHomeFragment.class.getSimpleName();

    private TextView title;
    private TextView valueText;
    private TextView unitText;
    private MapView mapView;
    /**
     * Package-private so CityLocationListener can move the camera. It stays null until location
     * permission is granted, and onDestroyView clears it again.
     */
    AMap map;
    private RecyclerView recyclerView;
    private TabTextAdapter playTypeAdapter;
    private TextView topTimer;
    private TextView bottomTimer;
    private ImageView ageIcon;
    private ImageView startButton;
    private ImageView settingsButton;
    private ImageView mapPlaceholder;
    private final List<String> runningPlayTypes = new ArrayList<>(); //只有到这个项目内的数据项，需要去进入到跑步页面
    /**
     * This is the list handed to TabTextAdapter. onCreateView clears it and refills it from the
     * cities string array.
     */
    private List<String> playTypes = new ArrayList<>();
    /**
     * Replaced in onCreateView by the play_type_amb string, which is also in runningPlayTypes.
     * Pressing start without tapping a tab therefore opens RunningActivity.
     */
    private String selectedPlayType = "";

    /**
     * The anonymous ServiceConnection callbacks in the constructors are its only writers.
     */
    protected boolean bound;


    /**
     * title is assigned in onCreateView, so calling this before the view exists throws a
     * NullPointerException.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void showValue(String value) {
        valueText.setText(value);
        // The unit comes from the "is_metric_unit_sp" flag, which defaults to false. For example,
        // true shows measure_unit_kg, while false or an absent flag shows measure_unit_lb.
        boolean isKg = DeviceStateHelper.getPreferences().getBoolean("is_metric_unit_sp", false);
        unitText.setText(getString(isKg ? R.string.measure_unit_kg : R.string.measure_unit_lb));
    }

    public HealthyHomeFragment() {
        super();
        // the connection is created but never bound
        new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                bound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = false;
            }
        };
    }

    /**
     * contentLayoutId is not passed on, so Fragment's no-arg constructor runs implicitly and the
     * layout still comes from onCreateView.
     */
    public HealthyHomeFragment(int contentLayoutId) {
        // the connection is created but never bound
        new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                bound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = false;
            }
        };
    }

    private void reserved() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] cities = getResources().getStringArray(R.array.cities);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_healthy_home, container, false);


        title = view.findViewById(R.id.heathy_data_title);
        valueText = view.findViewById(R.id.healthy_data_value);
        unitText = view.findViewById(R.id.healthy_data_unit);
        mapView = view.findViewById(R.id.city_map);
        recyclerView = view.findViewById(R.id.healthy_city_list);
        topTimer = view.findViewById(R.id.header_timer);
        bottomTimer = view.findViewById(R.id.header_bottom_timer);
        ageIcon=view.findViewById(R.id.age_icon);
        startButton = view.findViewById(R.id.healthy_exercise_start);
        settingsButton = view.findViewById(R.id.healthy_setting);
        mapPlaceholder = view.findViewById(R.id.placeholder_img);

        // The MapView must get onCreate before getMap is used in requestLocationAndInitMap. The
        // other lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and
        // onDestroyView.
        mapView.onCreate(savedInstanceState);
        requestLocationAndInitMap();
        // The map starts hidden behind the placeholder. The start button reveals it.
        mapView.setVisibility(View.GONE);
        mapPlaceholder.setVisibility(View.VISIBLE);

        selectedPlayType = getResources().getString(R.string.play_type_amb);


        // onCreateView appends these four names on every call without clearing, so repeated
        // entries can build up, but contains() lookups in the start handler behave the same.
        runningPlayTypes.add(getString(R.string.play_type_amb));
        runningPlayTypes.add(getString(R.string.play_type_volleyball));
        runningPlayTypes.add(getString(R.string.play_type_badminton));
        runningPlayTypes.add(getString(R.string.play_type_bluetooth_ball));
        // Clearing first keeps a recreated view from listing each tab twice.
        playTypes.clear();
        // The tab labels are taken from the cities array resource.
        playTypes.addAll(Arrays.asList(getResources().getStringArray(R.array.cities)));

        playTypeAdapter = new TabTextAdapter(playTypes);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The tabs scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(playTypeAdapter);

        // An empty result falls back to the default timer text. Both labels always show the same
        // text. onResume repeats this so the labels refresh when the screen returns.
        String timer = SPUtils.getInstance().getString("header_timer");
        if (TextUtils.isEmpty(timer)) {
            timer = TimeDefaults.getDefaultTimer();
        }
        topTimer.setText(timer);
        bottomTimer.setText(timer);

        // This must run after playTypeAdapter and the buttons are assigned, because it registers
        // listeners on them.
        setupListeners();
        reserved();

        refreshAgeIcon();

        return view;
    }

    /**
     * Looks for the birthday in SPUtils first and falls back to PreferenceStore when it is empty.
     * It then parses the value, computes the age, and loads one of four looping GIFs into ageIcon.
     */
    private void refreshAgeIcon() {
        String birth = SPUtils.getInstance().getString(PrefKeys.BIRTHDAY,"");
        // A missing sex defaults to 0, and every value other than 1 selects the woman images.
        int sex = SPUtils.getInstance().getInt(PrefKeys.SEX,0);
        if(TextUtils.isEmpty(birth)){
            birth = (String) PreferenceStore.getInstance().get(PrefKeys.BIRTHDAY,"");
        }
        // The date is parsed as yyyy-MM-dd. An empty or malformed birthday throws ParseException,
        // which the catch below absorbs, so no image is loaded.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            int age= calculateAge(simpleDateFormat.parse(birth));
              // The comparison is strictly greater than 40. For example, age 41 with sex 1 loads
              // ic_senior_man, while age 40 with sex 1 loads young_man_message_age.
              if(age>40)
              {
                  if(sex==1)
                  {
                      // Uses the application context, so the load is not tied to this fragment's
                      // lifecycle. asGif makes the listener receive a GifDrawable.
                      Glide.with(MyApplication.getInstance())
                              .asGif().load(R.drawable.ic_senior_man).listener(new RequestListener<GifDrawable>() {
                          @Override
                          public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                              // A loop count of -1 is GifDrawable's loop-forever value, so the
                              // animation repeats endlessly.
                              resource.setLoopCount(-1);
                              // Returning false lets Glide continue and place the drawable into
                              // ageIcon itself.
                              return false;
                          }

                          @Override
                          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                              // Returning false leaves failure handling to Glide's default
                              // behavior.
                              return false;
                          }
                      }).into(ageIcon);
                  }else {
                      // Uses the same looping listener as the branch above, with the senior woman
                      // image.
                      Glide.with(MyApplication.getInstance())
                              .asGif().load(R.drawable.ic_senior_woman).listener(new RequestListener<GifDrawable>() {
                          @Override
                          public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                              resource.setLoopCount(-1);
                              return false;
                          }

                          @Override
                          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                              return false;
                          }
                      }).into(ageIcon);

                  }
              }else {
                  if(sex==1)
                  {
                      // Uses the same looping listener, with the younger man image.
                      Glide.with(MyApplication.getInstance())
                              .asGif().load(R.drawable.young_man_message_age).listener(new RequestListener<GifDrawable>() {
                          @Override
                          public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                              resource.setLoopCount(-1);
                              return false;
                          }

                          @Override
                          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                              return false;
                          }
                      }).into(ageIcon);
                  }else {
                      // Uses the same looping listener, with the younger woman image.
                      Glide.with(MyApplication.getInstance())
                              .asGif().load(R.drawable.young_woman_mess_age).listener(new RequestListener<GifDrawable>() {
                          @Override
                          public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                              resource.setLoopCount(-1);
                              return false;
                          }

                          @Override
                          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                              return false;
                          }
                      }).into(ageIcon);
                  }
              }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the number of whole years completed since birthDay. It subtracts the years, then
     * takes one away if this year's birthday has not arrived yet. For example, now is month 3, day
     * 10 and birth is month 3, day 12, thirty years earlier: 30 becomes 29. If now is month 2 and
     * birth is month 5, the result is also reduced. If now is month 7 and birth is month 5, it is
     * kept.
     */
    public static int calculateAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        // A birthDay later than the current instant is rejected instead of producing a negative
        // age.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 gives 1 to 12. Both dates are shifted the same
        // way, so the comparisons are unaffected.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused for the birth date, which is only safe because every "now"
        // field has already been read.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Equal months fall through to the day comparison. A birth month later in the year means
        // the birthday is still ahead, so the age is reduced.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }


    private void setupListeners() {
        // Besides the default set in onCreateView, this callback is the only place
        // selectedPlayType changes.
        playTypeAdapter.setOnTabSelectListener(playType -> {
            selectedPlayType = playType;
        });

        startButton.setOnClickListener(v -> {
            // Without a connected device, the handler shows a toast and returns. Nothing launches
            // and the map stays hidden.
            if (!DeviceStateHelper.isConnected()) {
                ToastUtils.showShort(getString(R.string.tips_device_need_connect));
                return;
            }
            String selected = selectedPlayType;
            // Types listed in runningPlayTypes go to RunningActivity. Every other selected name goes
            // to VolleyBallActivity with the same extras.
            if (runningPlayTypes.contains(selected)) {
                Intent intent = new Intent(getActivity(), RunningActivity.class);
                intent.putExtra(PrefKeys.PLAY_TYPE, selectedPlayType);
                // Both targets receive a play index of -1 alongside the selected name.
                intent.putExtra(PrefKeys.PLAY_INDEX, -1);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getActivity(), VolleyBallActivity.class);
                intent.putExtra(PrefKeys.PLAY_TYPE, selectedPlayType);
                intent.putExtra(PrefKeys.PLAY_INDEX, -1);
                startActivity(intent);
            }
            // The map is revealed after the activity launches. onResume hides it again when this
            // fragment comes back.
            mapView.setVisibility(View.VISIBLE);
            mapPlaceholder.setVisibility(View.GONE);
        });

        settingsButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), HealthySettingActivity.class);
            startActivity(intent);
        });
    }

    /**
     * RxPermissions asks for fine and coarse location together and emits one boolean, which is
     * true only if both are granted. On a grant, the map is obtained, location updates start,
     * tracking is attached, and the zoom buttons are hidden. On a denial, a long toast is shown.
     */
    private void requestLocationAndInitMap() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        // The map is fetched once per view and reused on later grants.
                        if (map == null) {
                            map = mapView.getMap();
                        }
                        // The listener keeps a reference to this fragment and reads its map field,
                        // which is why map is assigned first.
                        LocationHelper.getInstance().startLocation(true, new CityLocationListener(this));
                        // Tracking is attached to the map obtained just above, so the map must be
                        // non-null here.
                        LocationHelper.getInstance().setupMapTracking(map);
                        UiSettings settings = map.getUiSettings();
                        settings.setZoomControlsEnabled(false);
                    } else {
                        ToastUtils.showLong(getString(R.string.tips_location_denied));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //在fragment执行onDestroyView时执行mapView.onDestroy()，销毁地图
        if (mapView != null) {
            // mapView is checked for null because it is only assigned once onCreateView has run.
            mapView.onDestroy();
        }
        // Clearing map means the next view's grant calls getMap on its own new MapView, instead of
        // reusing the destroyed one.
        map = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates stop only when the fragment itself is destroyed, not when its view is.
        // Updates can therefore outlive a destroyed view until this runs.
        LocationHelper.getInstance().stopLocation();

    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mapView.onPause ()，暂停地图的绘制
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mapView.onResume ()，重新绘制加载地图
        if (mapView != null) {
            mapView.onResume();
        }

        // This re-reads the saved timer, so a value stored while another screen was showing
        // appears on return. Empty falls back to the default text.
        String timer = SPUtils.getInstance().getString("header_timer");
        if (TextUtils.isEmpty(timer)) {
            timer = TimeDefaults.getDefaultTimer();
        }
        topTimer.setText(timer);
        bottomTimer.setText(timer);

        // The birthday or sex may have been saved elsewhere in the meantime, so the icon is chosen
        // again.
        refreshAgeIcon();

        // Each return to this screen puts the map back behind the placeholder.
        mapView.setVisibility(View.GONE);
        mapPlaceholder.setVisibility(View.VISIBLE);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在fragment执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

}
