/*
 * Drives the home health screen: a header with today's steps, goal progress, distance and
 * calories, a two-column grid of health cards, and a tip that asks the user to bind a device.
 * requestHomeInfo posts to the home API. On success, handleHomeResponse rebuilds the card list and
 * the name list from the server's card values plus readings cached on disk. updateTodayInfo then
 * saves the goal and either clears stale cached figures or writes the goal to the device, and
 * updateSportInfo redraws the header from the cached RealSportInfo. Event bus messages, lifecycle
 * callbacks and pull-to-refresh re-run these steps or toggle the bind tip. Tapping the header or a
 * card opens H5ViewActivity with a position into statusNames, either directly or through an event
 * round trip.
 */
package com.pelrovik.keepfit.healthy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.hjq.language.MultiLanguages;
import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.MyGridLayoutManager;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.fragment.DeviceFragment;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.device.service.callback.HeartRateCallback;
import com.pelrovik.keepfit.entity.BloodOxygenInfo;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.CurrentTimeInfo;
import com.pelrovik.keepfit.entity.H5BeanInfo;
import com.pelrovik.keepfit.entity.HealthyStatuInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.HomeHealtyInfo;
import com.pelrovik.keepfit.entity.RealSportInfo;
import com.pelrovik.keepfit.entity.SportRecords;
import com.pelrovik.keepfit.event.EmptyPlaceholder;
import com.pelrovik.keepfit.h5.H5ViewActivity;
import com.pelrovik.keepfit.healthy.activity.EditFunctionActivity;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.ble.SportDataManager;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.NumberHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.TimeDefaults;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.pelrovik.keepfit.module.widget.CircleStepView;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.adapter.HealthyStatuAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.textview.MaterialTextView;
import com.hjq.base.BaseActivity;
import com.hjq.base.ToastHelper;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is also the adapter's item click listener, so card taps arrive in onItemClick with
 * the tapped position.
 */
@SuppressLint("ALL")
public final class HealthyStatuFragment extends BaseFragment2 implements BaseQuickAdapter.OnItemClickListener {
   
    @BindView(R.id.healthy_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_healthy_statu)
    RecyclerView statusRecycleView;

    @BindView(R.id.iv_del)
    AppCompatImageView mImageView;

    /**
     * Created once in initStatusGrid; handleHomeResponse also creates it lazily if a response
     * arrives before the grid exists.
     */
    private HealthyStatuAdapter statusAdapter;

    /**
     * These header widgets are looked up in bindViews from the inflated header view, so they stay
     * null until initStatusGrid has run.
     */
    private MaterialTextView remainingText;
    private MaterialTextView percentText;
    private MaterialTextView timerText;
    private MaterialTextView unitText;
    private MaterialTextView caloriesText;
    private MaterialTextView dateText;
    private MaterialTextView stepCountText;
    private MaterialTextView distanceText;
    private MaterialTextView timeText;
    private CircleStepView stepView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health3;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Rebuilt on each successful home response and handed to the adapter as its data.
     */
    private List<HealthyStatuInfo> statusList;
    /**
     * Always one entry longer than statusList, because handleHomeResponse puts the analysis label
     * at index 0 before any card name. Card position p therefore maps to name index p + 1.
     */
    private ArrayList<String> statusNames;

    /**
     * The bind tip's visibility is recomputed from DeviceStateHelper.isBound() in initData,
     * onResume, onDeviceBindChanged and the sticky event handler, and it is set directly by
     * several other event codes.
     */
    @BindView(R.id.bind_ble_tips)
    ConstraintLayout bindBleTips;

    /**
     * Loads the home cards and goal. The loading indicator is hidden on both callbacks, after the
     * response has been handled on success.
     */
    private void requestHomeInfo() {
        showLoading();
        String url = ApiUrls.HOME_INFO;

        // The tag(this) lets onDestroy cancel this request, so its callbacks do not run against a
        // destroyed fragment. The token falls back to an empty string when none is saved.
        PostRequest<String> stringPostRequest = OkGo.post(url)
                .tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert());

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);

                hideLoading();
                // An error only toasts; the grid and header keep whatever they last showed.
                ToastHelper.show(getActivity(), getString(com.pelrovik.keepfit.R.string.app_core_network_no));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("httpHomeInfo ==response \n" + response.body());

                handleHomeResponse(response);
                hideLoading();
            }

        });
    }

    /**
     * Must run before any response is handled, because bindViews fills the header fields that
     * updateTodayInfo and updateSportInfo write to.
     */
    private void initStatusGrid() {

        statusAdapter = new HealthyStatuAdapter(R.layout.item_healthy_statu);

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(HealthyStatuFragment.this.getContext(),
                2, GridLayoutManager.VERTICAL, false);

        statusRecycleView.setLayoutManager(layoutManager);
        statusRecycleView.setAdapter(statusAdapter);

        // The header and footer are inflated against the RecyclerView's parent only for layout
        // params; passing false leaves attaching them to the adapter.
        View headerView = getLayoutInflater().inflate(R.layout.layout_healthy_header_running, (ViewGroup) statusRecycleView.getParent(), false);
        View footerView = getLayoutInflater().inflate(R.layout.layout_healthy_footer_edit, (ViewGroup) statusRecycleView.getParent(), false);

        // The views are bound before being added to the adapter, so the header fields are usable
        // as soon as the header is shown.
        bindViews(headerView);
        bindEditClick(footerView);

        statusAdapter.addHeaderView(headerView);
        statusAdapter.addFooterView(footerView);

        statusAdapter.setOnItemClickListener(this);

        smartRefreshLayout.h(false);
        // The pull-to-refresh listener routes every pull through refreshData.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.b.d_2() {
            @Override
            public void b(com.scwang.smartrefresh.layout.a.j refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * requestHomeInfo only queues an asynchronous request, so the following call on the refresh
     * layout runs before the response arrives.
     */
    private void refreshData() {
        requestHomeInfo();
        smartRefreshLayout.c();
    }

    /**
     * Redraws the header from the last RealSportInfo cached on disk under CACHE_SPORT_INFO. With
     * no cached value it returns without touching any view or preference.
     */
    private void updateSportInfo() {
        RealSportInfo realSportInfo = CacheDiskUtils.getInstance().getParcelable("CACHE_SPORT_INFO", RealSportInfo.CREATOR);
        if (realSportInfo == null) {
            LogUtils.e("【IM】realSportInfo == null");
            return;
        }

        String distance = NumberHelper.formatDistance(realSportInfo.mileage_real);
        // The cached mileage is shown as is when the metric flag is set. Otherwise it is
        // multiplied by 1000 and divided by 1609.34 metres per mile; for example 5 becomes 5000 /
        // 1609.34 ≈ 3.107 before formatting.
        boolean isMetric = DeviceStateHelper.getPreferences().getBoolean("is_metric_unit_sp", false);
        if (isMetric) {
            distanceText.setText(distance);
        } else {
            distance = NumberHelper.formatDistance((float) (realSportInfo.mileage_real * 1000.0F / 1609.340));
            distanceText.setText(distance);
        }

        unitText.setText(getString(isMetric ? R.string.unit_ml : R.string.unit_mile));

        //首页的步数距离
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateHealthyStatus(distance);
        }

        // A goal of 0 (unset) skips the division and shows the unsettled text with 0% progress.
        int sportGoal = SPUtils.getInstance().getInt(PrefKeys.SPORT_GOAL, 0);
        int stepCount = realSportInfo.step_real;

        stepCountText.setText(String.valueOf(stepCount));
        int progress = 0;
        if (sportGoal > 0) {
            // Integer percent capped at 100. For a goal of 8000: 3000 steps gives 300000 / 8000 =
            // 37, 8000 steps gives 100 with miss 0 (the second mission text), and 9000 steps gives
            // 100 through the cap.
            progress = stepCount > sportGoal ? 100 : stepCount * 100 / sportGoal;

            int miss = sportGoal - stepCount;
            if (miss > 0) {
                String missTxt = String.format(Locale.getDefault(), getString(R.string.format_mission_1), miss);
                remainingText.setText(missTxt);
            } else {
                remainingText.setText(R.string.format_mission_2);
            }

        } else {
            remainingText.setText(R.string.unsettled);
        }


        // Calories are shown with one decimal place, for example 87.26 becomes "87.3". The same
        // string is sent to HomeActivity and saved to preferences.
        DecimalFormat df = new DecimalFormat("0.0");
        double calories = realSportInfo.calories_real / 1.0;

        String caloriesTxt = df.format(calories);
        caloriesText.setText(caloriesTxt);

        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).updateHealthyTitle(caloriesTxt);
        }

        percentText.setText(String.format(Locale.getDefault(), "%d%%", progress));
        // The circle view is driven in percent, with a maximum of 100.
        stepView.setCurrentCount(100, progress);

        // Each saved figure gets a timestamp JSON beside it. updateTodayInfo parses these
        // timestamps to reset the figures once they are no longer from today while no device is
        // bound. The distance saved is the displayed string, already in miles when the metric flag
        // is off.
        SPUtils.getInstance().put(PrefKeys.STEP_COUNT, stepCount);
        SPUtils.getInstance().put(PrefKeys.STEP_COUNT_TIME, DateUtils.getCurrentTimeJson());

        SPUtils.getInstance().put(PrefKeys.DISTANCE, distance);
        SPUtils.getInstance().put(PrefKeys.DISTANCE_TIME, DateUtils.getCurrentTimeJson());

        SPUtils.getInstance().put(PrefKeys.CALORIES, caloriesTxt);
        SPUtils.getInstance().put(PrefKeys.CALORIES_TIME, DateUtils.getCurrentTimeJson());

        SPUtils.getInstance().put(PrefKeys.STEP_PERCENT, progress);
        SPUtils.getInstance().put(PrefKeys.STEP_PERCENT_TIME, DateUtils.getCurrentTimeJson());
    }

    // 获取日常运动数据
    private void requestDailyData() {
        // Works out the year, month and day to request. Month is made 1-based.
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        int currMonth = calendar.get(Calendar.MONTH) + 1;
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);

        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMin = calendar.get(Calendar.MINUTE);

        // Minutes since midnight, so 10:00 is 600. At exactly 10:00 (600) today is kept; at 10:01
        // (601) the previous day is used.
        int nowMinute = nowHour * 60 + nowMin;

        int preDay;
        // 10:00 之后取前一天的数据
        if (nowMinute < 0 || nowMinute > 600) {
            preDay = currDay - 1;
            // On the 1st of a month preDay is 0. The calendar is then moved back 86 400 000 ms
            // (one day), and all three fields are re-read, giving the last day of the previous
            // month and, in January, the previous year.
            if (preDay <= 0) {
                calendar.setTime(new Date(System.currentTimeMillis() - 86400000L));
                currYear = calendar.get(Calendar.YEAR);
                currMonth = calendar.get(Calendar.MONTH) + 1;
                currDay = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                currDay = preDay;
            }
        }

        SportDataManager.getInstance().requestDailyData(currYear, currMonth, currDay, new SportDataManager.DataCallback() {
        });
    }

    /**
     * Writes the stored step goal to the connected device. It needs the host to be a MyActivity
     * with a non-null BLE binder, and otherwise only logs.
     */
    private void syncDeviceData() {
        FragmentActivity activity = getActivity();
        BleDeviceService.ServiceBinder deviceBinder = null;
        if (activity instanceof MyActivity) {
            deviceBinder = ((MyActivity) activity).getBleBinder();
        }
        if (deviceBinder == null) {
            LogUtils.e(TAG + " 【IM】 【IM】bleDeviceBinder == null");
            return;
        }

        BleDevice device = deviceBinder.getDevice();
        // Defaults to 0 when no goal has been saved; updateTodayInfo saves the server goal before
        // calling this.
        int mGoal = SPUtils.getInstance().getInt(PrefKeys.SPORT_GOAL, 0);
        //刷新目标步数
        writeDeviceData(deviceBinder, device, mGoal);
    }

    /**
     * The tip visibility here is set synchronously, while the home request completes later.
     */
    @Override
    protected void initData() {
        requestHomeInfo();

        boolean isBind = DeviceStateHelper.isBound();
        if (isBind) {
            bindBleTips.setVisibility(View.GONE);
        } else {
            bindBleTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it changes view visibility. It also reloads the home data,
     * since the card set depends on whether a device is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceBindChanged(EmptyPlaceholder emptyPlaceholder) {
        boolean isBind = DeviceStateHelper.isBound();
        if (isBind) {
            bindBleTips.setVisibility(View.GONE);
        } else {
            bindBleTips.setVisibility(View.VISIBLE);
        }

        requestHomeInfo();
    }

    @Override
    protected void initView() {
        initStatusGrid();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view is created, so DeviceStateHelper is set up before isBound is
        // called in initData, onResume or the event handlers.
        DeviceStateHelper.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any home request tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the view-created flag in preferences when the view is torn down.
        SPUtils.getInstance().put(PrefKeys.HEALTHY_VIEW_CREATED, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks binding on every resume, so the tip reflects changes made on other screens.
        boolean isBind = DeviceStateHelper.isBound();
        if (isBind) {
            bindBleTips.setVisibility(View.GONE);
        } else {
            bindBleTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStickyEventBusCome(EventMessage stickyEvent) {
        super.onStickyEventBusCome(stickyEvent);
        // Only two sticky codes are handled: one recomputes the tip and reloads the home data, the
        // other only hides the tip.
        if (stickyEvent.getCode() == 10002) {
            boolean isBind = DeviceStateHelper.isBound();
            if (isBind) {
                bindBleTips.setVisibility(View.GONE);
            } else {
                bindBleTips.setVisibility(View.VISIBLE);
            }

            requestHomeInfo();
        }

        if (stickyEvent.getCode() == 10213){
            bindBleTips.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the H5 page with a start index and the full name list. A RESULT_REFRESH result
     * reloads the home data with the loading indicator shown.
     */
    private void openH5Page(int pos, ArrayList<String> h5Infos) {

        Bundle bundle = new Bundle();
        bundle.putInt(PrefKeys.H5_POSITION, pos); //下面的index
        bundle.putStringArrayList(PrefKeys.H5_NAMES, h5Infos); //下面的数据

        Intent intent = new Intent();
        intent.setClass(getContext(), H5ViewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {

                if (resultCode == PrefKeys.RESULT_REFRESH) {
                    LogUtils.e("【IM】 刷新页面的UI");

                    showLoading();
                    requestHomeInfo();
                }
            }
        });
    }

    /**
     * Looks up the header widgets and wires the click handlers for the header, the tip's close
     * icon and the tip itself.
     */
    private void bindViews(View headerView) {
        stepView = headerView.findViewById(R.id.step_step_view);
        remainingText = headerView.findViewById(R.id.tv_step_remaining);
        percentText = headerView.findViewById(R.id.tv_step_percent);
        dateText = headerView.findViewById(R.id.tv_step_date);
        stepCountText = headerView.findViewById(R.id.tv_step_count);

        timerText = headerView.findViewById(R.id.tv_step_timer);
        distanceText = headerView.findViewById(R.id.tv_running_distance);
        timeText = headerView.findViewById(R.id.tv_running_time);
        unitText = headerView.findViewById(R.id.tv_running_unit);

        AssetManager assetManager = getActivity().getAssets();
        // The asset font is loaded on each bind and applied to the calories, distance and step
        // count numbers.
        Typeface typeface = Typeface.createFromAsset(assetManager, "fonts/ziti.otf");

        caloriesText = headerView.findViewById(R.id.tv_running_calories);
        caloriesText.setTypeface(typeface);


        distanceText.setTypeface(typeface);
        stepCountText.setTypeface(typeface);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header taps need a logged-in user and at least one loaded name. Index 0 opens on
                // the analysis entry that heads statusNames.
                if (!SPUtils.getInstance().getBoolean(PrefKeys.IS_LOGIN, false)) {
                    ToastUtils.show(getString(R.string.please_to_login));

                } else if (statusNames != null && statusNames.size() > 0) {
                    showH5Page(0, statusNames); // 记录数
                }
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindBleTips.setVisibility(View.GONE);
            }
        });

        bindBleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.e("taps 被点击");

                // The tip only navigates when hosted by HomeActivity: it switches to
                // DeviceFragment at index 2 and then posts event 10210.
                FragmentActivity activity = getActivity();
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).switchToFragmentAt(DeviceFragment.class, 2);

                    EventBusHelper.post(new EventMessage(10210));
                }
            }
        });
    }

    @Override
    // 更新一些需要更新的事件
    protected void handleEventMessage(EventMessage event) {
        super.handleEventMessage(event);
        LogUtils.e("【IM】 receiveEvent event.getCode() >>> " + event.getCode());

        // Dispatches on the event code. Codes that are not listed only reach the base handler and
        // the log.
        if (event.getCode() == 10058) {
            requestDailyData();

        } else if (event.getCode() == 10001) {
            showLoading();
            requestHomeInfo();

        } else if (event.getCode() == 10016) { // 更新步数
            // A RealSportInfo payload is cached first, so updateSportInfo reads it back. Any other
            // payload leaves the old cache, and the header is redrawn from it.
            Object o = event.getData();
            if (o instanceof RealSportInfo) {
                CacheDiskUtils.getInstance().put("CACHE_SPORT_INFO", (RealSportInfo) o);
            }

            updateSportInfo();
        } else if (event.getCode() == 10020) {
            bindBleTips.setVisibility(View.VISIBLE);
        } else if (event.getCode() == 10036) {
            bindBleTips.setVisibility(View.VISIBLE);

        } else if (event.getCode() == 10037) {
            // Only hides the tip when a device is bound; it never shows it.
            boolean isBind = DeviceStateHelper.isBound();
            if (isBind) {
                bindBleTips.setVisibility(View.GONE);
            }

        } else if (event.getCode() == 10042) {
            // The payload is expected to be the H5BeanInfo built in showH5Page; a null payload is
            // ignored.
            H5BeanInfo beanInfo = (H5BeanInfo) event.getData();
            if (beanInfo == null) return;
            openH5Page(beanInfo.getPos(), beanInfo.getH5Infos());

        } else if (event.getCode() == 10212) {
            requestHomeInfo();
        } else if (event.getCode() == 400012) {
            requestHomeInfo();
        }
    }

    /**
     * The footer's edit row opens EditFunctionActivity.
     */
    private void bindEditClick(View footerView) {
        footerView.findViewById(R.id.ll_start_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(EditFunctionActivity.class);
            }
        });
    }

    private void showH5Page(int pos, ArrayList<String> statusNames2) {

        // Returns when the fragment is detached, so nothing is posted or started without a
        // context.
        if (getContext() == null) return;

        // Unless the flag is set, the band's hourly steps are synced and uploaded first (10041);
        // Home then posts 10042, which opens the page.
        boolean mRequest = SPUtils.getInstance().getBoolean(PrefKeys.H5_REQUEST_FLAG, false);
        if (!mRequest) {
            // The bean carries the position and name list so the later 10042 handler can pass them
            // unchanged to openH5Page.
            H5BeanInfo beanInfo = new H5BeanInfo();
            beanInfo.setPos(pos);
            beanInfo.setH5Infos(statusNames2);
            EventBusHelper.post(new EventMessage(10041, beanInfo));
        } else {
            openH5Page(pos, statusNames2);
        }
    }

    /**
     * Called only after a successful home response. The order matters: the server goal is saved
     * before syncDeviceData and updateSportInfo read SPORT_GOAL.
     */
    private void updateTodayInfo(HomeHealtyInfo.ResultBean resultBean) {
        String currDate = TimeDefaults.getDateText();
        dateText.setText(currDate);
        SPUtils.getInstance().put("header_timer", TimeDefaults.getTimeText());
        timerText.setText(TimeDefaults.getTimeText());

        timeText.setText(TimeDefaults.getTimeText());

        if (resultBean != null) {
            int sportsGoal = resultBean.getSportsGoal();
            if (sportsGoal > 0) {
                SPUtils.getInstance().put(PrefKeys.SPORT_GOAL, sportsGoal);
                // Shows the whole goal as the remaining count; updateSportInfo then overwrites
                // this text when cached sport data exists.
                remainingText.setText(String.format(Locale.getDefault(), getString(R.string.format_mission_1), sportsGoal));
            }
        }

        // 未绑定设备时清除非当天的缓存数据

        boolean isBind = DeviceStateHelper.isBound();
        if (!isBind) {

            // Each stored figure has a timestamp JSON written by updateSportInfo. When that
            // timestamp is not today, the figure is reset: distance to "", steps to 0, calories to
            // "0.00" and percent to 0. An empty timestamp leaves the figure alone.
            String mileageStr = SPUtils.getInstance().getString(PrefKeys.DISTANCE_TIME, "");
            if (!TextUtils.isEmpty(mileageStr)) {
                CurrentTimeInfo currentTimeInfo = JSON.parseObject(mileageStr, CurrentTimeInfo.class);
                if (!DateUtils.isToday(currentTimeInfo.getYear(), currentTimeInfo.getMonth(), currentTimeInfo.getDay())) {
                    SPUtils.getInstance().put(PrefKeys.DISTANCE, "");
                }
            }

            String stepStr = SPUtils.getInstance().getString(PrefKeys.STEP_COUNT_TIME, "");
            if (!TextUtils.isEmpty(stepStr)) {
                CurrentTimeInfo currentTimeInfo = JSON.parseObject(stepStr, CurrentTimeInfo.class);
                if (!DateUtils.isToday(currentTimeInfo.getYear(), currentTimeInfo.getMonth(), currentTimeInfo.getDay())) {
                    SPUtils.getInstance().put(PrefKeys.STEP_COUNT, 0);
                }
            }

            String caloriesStr = SPUtils.getInstance().getString(PrefKeys.CALORIES_TIME, "");
            if (!TextUtils.isEmpty(caloriesStr)) {
                CurrentTimeInfo currentTimeInfo = JSON.parseObject(caloriesStr, CurrentTimeInfo.class);
                if (!DateUtils.isToday(currentTimeInfo.getYear(), currentTimeInfo.getMonth(), currentTimeInfo.getDay())) {
                    SPUtils.getInstance().put(PrefKeys.CALORIES, "0.00");
                }
            }

            String percentStr = SPUtils.getInstance().getString(PrefKeys.STEP_PERCENT_TIME, "");
            if (!TextUtils.isEmpty(percentStr)) {
                CurrentTimeInfo currentTimeInfo = JSON.parseObject(percentStr, CurrentTimeInfo.class);
                if (!DateUtils.isToday(currentTimeInfo.getYear(), currentTimeInfo.getMonth(), currentTimeInfo.getDay())) {
                    SPUtils.getInstance().put(PrefKeys.STEP_PERCENT, 0);
                }
            }
        } else {
            // With a bound and connected device, the goal is written to it instead of clearing
            // stale values.
            if (DeviceStateHelper.isConnected()) {
                syncDeviceData();
            }
        }

        updateSportInfo();
    }


    /**
     * Both onStart and onStop send the connect command after the goal write, so the device gets it
     * whichever callback fires. Rate updates are ignored.
     */
    private void writeDeviceData(BleDeviceService.ServiceBinder binder, BleDevice device, int mGoal) {

        binder.setGoal(device, mGoal, new HeartRateCallback() {

            @Override
            public void onStart() {
                LogUtils.e("【IM】查看写入的数据 === 目标  失败");
                binder.sendConnectCommand(device);
            }

            @Override
            public void onStop() {
                LogUtils.e("【IM】查看写入的数据 === 目标  成功");
                binder.sendConnectCommand(device);
            }

            @Override
            public void onRate(int rate) {

            }
        });
    }

    /**
     * On failure only the loading indicator is hidden; the old cards and names stay.
     */
    private void handleHomeResponse(com.lzy.okgo.model.Response<String> response) {
        String json = response.body();
        LogUtils.e("【IM】 运动数据 json >>> " + json);

        if (HttpRespond.onSuccess(json)) { // 成功的时候
            HomeHealtyInfo homeHealtyInfo = JSON.parseObject(json, HomeHealtyInfo.class);
            HomeHealtyInfo.ResultBean resultBean = homeHealtyInfo.getResult();

            List<HomeHealtyInfo.ResultBean.ListCardBean> listCard = resultBean.getListCard();

            // The existing lists are cleared and reused rather than replaced, so the adapter
            // receives the same list instance again.
            if (statusList != null) {
                statusList.clear();
            } else {
                statusList = new ArrayList<>();
            }

            if (statusNames != null) {
                statusNames.clear();
            } else {
                statusNames = new ArrayList<>();
            }

            // Index 0 is reserved for the analysis page; card names follow in card order.
            statusNames.add(getString(R.string.analysis));
            SPUtils.getInstance().getString(PrefKeys.HOME_CARD_CACHE, "");

            for (int i = 0; i < listCard.size(); i++) {
                HomeHealtyInfo.ResultBean.ListCardBean listCardBean = listCard.get(i);

                // Binding is re-checked for each card. While a device is bound, the card whose
                // value is "体温" is left out.
                boolean isBind = DeviceStateHelper.isBound();
                if (isBind && TextUtils.equals(listCardBean.getCardValue(), "体温")) {
                    continue;
                }
                addCardInfo(listCardBean);
            }

            // Covers a response that arrives before initView has built the grid.
            if (statusAdapter == null) {
                initStatusGrid();
            }

            statusAdapter.setNewData(statusList);

            updateTodayInfo(resultBean);
        } else {
            hideLoading();


        }
    }

    /**
     * 0、 运动记录
     * 1、 心率
     * 2、 血压
     * 3、 睡眠
     * 4、 血氧
     */
    private void addCardInfo(HomeHealtyInfo.ResultBean.ListCardBean listCardBean) {

        // Maps the server's card value to a type. A value that matches none of the cases keeps -1,
        // statuInfo stays null and nothing is added, so statusNames and statusList keep their
        // one-entry offset. Both lists must already exist, as handleHomeResponse ensures.
        int cardType = -1;
        String cardValue = listCardBean.getCardValue();
        switch (cardValue) {
            case "运动记录":
                cardType = 0;
                break;
            case "心率":
                cardType = 1;
                break;
            case "血压":
                cardType = 2;
                break;
            case "睡眠":
                cardType = 3;
                break;
            case "血氧":
                cardType = 4;
                break;
        }

        String name = "";

        HealthyStatuInfo statuInfo = null;
        switch (cardType) {
            case 0:
                name = getString(R.string.sport_recode);
                statuInfo = new HealthyStatuInfo(name, getString(R.string.running), R.mipmap.ic_running_01, R.mipmap.ic_running_shadow);
                // Each cached reading fills the card's time and value only if it was taken today.
                // An older entry is deleted from the disk cache and the card keeps its default
                // texts.
                SportRecords records = CacheDiskUtils.getInstance().getParcelable(PrefKeys.SPORT_RECORDS_CACHE, SportRecords.CREATOR);
                if (records != null) {
                    if (TimeUtils.isToday(records.time)) {

                        String timeTxt = TimeUtils.millis2String(records.time, "HH:mm");

                        statuInfo.function_test_time = timeTxt;
                        statuInfo.function_value = records.distance + getString(R.string.ml);

                    } else {
                        CacheDiskUtils.getInstance().remove(PrefKeys.SPORT_RECORDS_CACHE);
                    }
                }
                break;
            case 1:
                name = getString(R.string.stats_heart);
                statuInfo = new HealthyStatuInfo(name, getString(R.string.lately), R.mipmap.ic_heart_02, R.mipmap.ic_heart_01);
                HeartRateInfo heartRateInfo = CacheDiskUtils.getInstance().getParcelable(PrefKeys.HEART_RATE_CACHE, HeartRateInfo.CREATOR);
                if (heartRateInfo != null) {
                    if (TimeUtils.isToday(heartRateInfo.time)) {

                        String timeTxt = TimeUtils.millis2String(heartRateInfo.time, "HH:mm");
                        statuInfo.function_test_time = timeTxt;
                        statuInfo.function_value = heartRateInfo.rate + getString(R.string.state_heart_rate);

                    } else {
                        CacheDiskUtils.getInstance().remove(PrefKeys.HEART_RATE_CACHE);
                    }
                }
                break;
            case 2:
                name = getString(R.string.stats_diastolic_rate);
                statuInfo = new HealthyStatuInfo(name, getString(R.string.state_no_data_2), R.mipmap.ic_blood_01, R.mipmap.ic_blood_02);
                BloodPressureInfo bloodPressureInfo = CacheDiskUtils.getInstance().getParcelable(PrefKeys.BLOOD_PRESSURE_CACHE, BloodPressureInfo.CREATOR);
                if (bloodPressureInfo != null) {
                    if (TimeUtils.isToday(bloodPressureInfo.time)) {

                        String timeTxt = TimeUtils.millis2String(bloodPressureInfo.time, "HH:mm");
                        statuInfo.function_test_time = timeTxt;
                        // Shown as high/low followed by the unit string, for example 120/80.
                        statuInfo.function_value = bloodPressureInfo.highPressure + "/" + bloodPressureInfo.lowPressure + getString(R.string.state_blood_pressure);

                    } else {
                        CacheDiskUtils.getInstance().remove(PrefKeys.BLOOD_PRESSURE_CACHE);
                    }
                }
                break;
            case 3:
                name = getString(R.string.stats_sleep);
                statuInfo = new HealthyStatuInfo(name, getString(R.string.state_no_data), R.mipmap.ic_sleep_02, R.mipmap.ic_sleep_01);
                Calendar calendar = Calendar.getInstance();
                int currYear = calendar.get(Calendar.YEAR);
                int currMonth = calendar.get(Calendar.MONTH) + 1;
                int currDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Month and day are not zero-padded, so March 5 gives a key suffix ending in
                // "-3-5"; the writer of the sleep value must build the same key.
                String dateStr = currYear + "-" + currMonth + "-" + currDay;


                String sleepInfo = SPUtils.getInstance().getString("sleep_data_value" + dateStr);
                if (!StringUtils.isEmpty(sleepInfo)) {
                    statuInfo.function_value = sleepInfo;
                }
                break;
            case 4:
                name = getString(R.string.stats_blood_oxygen);
                statuInfo = new HealthyStatuInfo(name, getString(R.string.frequency), R.mipmap.ic_oxygen_02, R.mipmap.ic_oxygen_01);

                BloodOxygenInfo bloodOxygenInfo = CacheDiskUtils.getInstance().getParcelable(PrefKeys.BLOOD_OXYGEN_CACHE, BloodOxygenInfo.CREATOR);
                if (bloodOxygenInfo != null) {
                    if (TimeUtils.isToday(bloodOxygenInfo.time)) {
                        String timeTxt = TimeUtils.millis2String(bloodOxygenInfo.time, "HH:mm");
                        statuInfo.function_test_time = timeTxt;
                        statuInfo.function_value = String.format(getString(R.string.format_blood_oxygen), bloodOxygenInfo.saturation);

                    } else {
                        CacheDiskUtils.getInstance().remove(PrefKeys.BLOOD_OXYGEN_CACHE);
                    }
                }
                break;


        }

        // Unknown card types stop here, before either list is touched.
        if (statuInfo == null) return;
        statusNames.add(name);

        statusList.add(statuInfo);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Locale currLanguage = MultiLanguages.getAppLanguage();
        String currCountry = currLanguage.getCountry();
        String currLanguageName = currLanguage.getLanguage();

        // Card taps need a bound device; otherwise the login prompt is shown and nothing opens.
        boolean isBind = DeviceStateHelper.isBound();
        if (!isBind) {
            ToastUtils.show(getString(R.string.please_to_login));
            return;
        }

        // position is used as an index into the adapter's data list, and an empty list returns
        // early.
        List<HealthyStatuInfo> list = statusAdapter.getData();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        HealthyStatuInfo statuInfo = list.get(position);
        if (statuInfo == null) return;

        LogUtils.e("【IM】 点击的位置 position = " + position);
        // Adds 1 to skip the analysis entry at index 0 of statusNames.
        showH5Page(position + 1, statusNames); // 记录数
    }

}
