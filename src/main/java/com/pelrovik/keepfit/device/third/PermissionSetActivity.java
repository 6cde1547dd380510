/*
 * Lists six capability rows, each marked on or off from a live check, and lets the user request
 * whatever is missing. initPermissionList must run before initData, because initData fills the
 * adapter that initPermissionList creates. After that, a row is identified only by its index 0 to
 * 5, and onItemChildClick, the result callbacks and updatePermissionState all rely on that index.
 * A row can change through the RxPermissions subscription, onRequestPermissionsResult for the
 * phone row, the battery-settings callback or a listener-state broadcast, and each of these
 * updates one row through updatePermissionState. The receiver registered in initView is
 * unregistered in onDestroy.
 */
package com.pelrovik.keepfit.device.third;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import io.reactivex.rxjava3.core.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.AppInitializer;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.PermissionSetAdapter;
import com.pelrovik.keepfit.device.service.NotificationPrefs;
import com.pelrovik.keepfit.entity.PermissionSetInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PermissionHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.BaseActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置界面。
 */
public final class PermissionSetActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Besides listing the rows, its parent serves as the inflation root for the header in
     * initPermissionList.
     */
    @BindView(R.id.rv_permission)
    RecyclerView rvPermission;
    private PermissionSetAdapter permissionAdapter;
    /**
     * Built when the activity is constructed, so it is ready before any row is clicked;
     * requestPermission sends its results into updatePermissionState.
     */
    private final RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager_layout;
    }

    @Override
    protected void initData() {
        // The order of rows here fixes every index used elsewhere: 0 notification access, 1
        // battery exemption, 2 location, 3 contacts, 4 phone, 5 SMS. Each flag is a snapshot taken
        // now, and later changes appear only through updatePermissionState.
        List<PermissionSetInfo> list = new ArrayList<>();
        //推送通知权限（控制：通知监听）
        list.add(new PermissionSetInfo(getString(R.string.setting_notification), getString(R.string.setting_notification_desc),
                AppInitializer.isNotificationListenerEnabled(this)));
        //允许程序后台运行
        list.add(new PermissionSetInfo(getString(R.string.unsuspended), getString(R.string.unsuspended_desc),
                isBatteryOptimizationIgnored()));
        //定位
        list.add(new PermissionSetInfo(getString(R.string.setting_location), getString(R.string.setting_location_dec),
                PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)));
        //通讯录
        list.add(new PermissionSetInfo(getString(R.string.setting_book), getString(R.string.setting_book_dec),
                PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS)));
        //电话
        list.add(new PermissionSetInfo(getString(R.string.setting_phone), getString(R.string.setting_phone_dec),
                PermissionHelper.hasPermission(this, Manifest.permission.READ_PHONE_STATE)
                && PermissionHelper.hasPermission(this, Manifest.permission.ANSWER_PHONE_CALLS)));
        //短信
        list.add(new PermissionSetInfo(getString(R.string.setting_message), getString(R.string.setting_message_dec),
                PermissionHelper.hasPermission(this, Manifest.permission.RECEIVE_SMS)));
        permissionAdapter.setNewData(list);
    }

    @Override
    protected void initView() {
        // Creates permissionAdapter, which initData and updatePermissionState dereference.
        initPermissionList();
        registerListenerStateReceiver();
    }

    private void initPermissionList() {
        permissionAdapter = new PermissionSetAdapter(R.layout.item_setting_permission);
        // Passing the parent with attachToRoot false gives the header layout params suited to that
        // container without attaching it; the adapter places it.
        View headerView = getLayoutInflater().inflate(R.layout.header_permission_manager_layout, (ViewGroup) rvPermission.getParent(), false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PermissionDocumentActivity.class);
            }
        });
        permissionAdapter.addHeaderView(headerView);
        rvPermission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPermission.setAdapter(permissionAdapter);
        // Clicks reach onItemChildClick only from child views, and that method then acts only on
        // R.id.action.
        permissionAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 注册广播接收器，接收通知监听服务的连接和断开
     */
    private void registerListenerStateReceiver() {
        IntentFilter intentStateFilter = new IntentFilter();
        // These strings must match the broadcast actions exactly, because connectReceiver compares
        // against the same literals.
        intentStateFilter.addAction("com.pelrovik.keepfit.NOTIFY_LISTENER_DISCONNECT");
        intentStateFilter.addAction("com.pelrovik.keepfit.NOTIFY_LISTENER_CONNECT");
        registerReceiver(connectReceiver, intentStateFilter);
    }

    /**
     * 广播监听通知监听服务的连接状态
     */
    private final BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the screen is finishing are dropped, so the adapter is
            // not touched as the activity closes.
            if (isFinishing()) {
                return;
            }
            String action = intent.getAction();
            LogUtils.e(TAG, "receive-->" + action);
            if ("com.pelrovik.keepfit.NOTIFY_LISTENER_CONNECT".equals(action)) {
                LogUtils.e(TAG, " =====开启监控 === ");
                // The state is persisted in NotificationPrefs, and row 0 below is refreshed from
                // that stored flag rather than from a fresh system query.
                NotificationPrefs.getInstance(PermissionSetActivity.this).setNotificationServiceEnabled(true);
            } else if ("com.pelrovik.keepfit.NOTIFY_LISTENER_DISCONNECT".equals(action)) {
                NotificationPrefs.getInstance(PermissionSetActivity.this).setNotificationServiceEnabled(false);
                LogUtils.e(TAG, " ====关闭监控 === ");
            }
            // This runs for any action that reaches the receiver, so row 0 always ends up showing
            // the last persisted value.
            updatePermissionState(0, NotificationPrefs.getInstance(PermissionSetActivity.this).isNotificationServiceEnabled());
        }
    };


    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    private boolean isBatteryOptimizationIgnored() {
        // Returns false below API 23 or when no PowerManager is available, so row 1 shows as off
        // on those systems.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean hasIgnored = false;
        if (null != pm && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasIgnored = pm.isIgnoringBatteryOptimizations(getPackageName());
        }
        return hasIgnored;
    }

    public void requestIgnoreBatteryOptimizations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Asks the system to exempt this package. The callback ignores resultCode and
                // re-reads the real exemption state into row 1, so a dismissed dialog leaves the
                // row false.
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // When no activity can handle the intent, nothing is launched and the user gets no
                // feedback.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            //校验是否获取到
                            updatePermissionState(1, isBatteryOptimizationIgnored());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below API 23 there is no exemption to request, so the user only sees a toast.
            ToastUtils.show(getString(R.string.unsupported_system_version));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; catching that keeps
            // onDestroy from failing.
            unregisterReceiver(connectReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果为空，不算授权
        boolean isGranted = grantResults.length > 0;
        // A single denial clears the flag. For example, {GRANTED, DENIED} for row 4 gives false,
        // and the phone row stays as it was.
        for (int granted:grantResults) {
            if (granted != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        LogUtils.e("请求权限:"+requestCode+",状态:"+isGranted);
        // requestCode doubles as the row index, and only a full grant changes the row; a denial
        // keeps its earlier state.
        if (isGranted) {
            updatePermissionState(requestCode, true);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PermissionSetInfo item = (PermissionSetInfo) adapter.getItem(position);
        // A null item means no row exists at that position, so the click is ignored.
        if (item == null) {
            return;
        }
        // Switch cases must match the row order built in initData.
        if (view.getId() == R.id.action){
            switch (position) {
                case 0:
                    // Rows 0 and 1 re-check the live state instead of trusting the row's flag, and
                    // show a toast when access is already granted.
                    if (AppInitializer.isNotificationListenerEnabled(this)) {
                        ToastUtils.show(getString(R.string.bluetooth_permission_granted));
                    } else {
                        openNotificationListenerSettings();
                    }
                    break;
                case 1:
                    if (isBatteryOptimizationIgnored()) {
                        ToastUtils.show(getString(R.string.bluetooth_permission_granted));
                        return;
                    }
                    requestIgnoreBatteryOptimizations();
                    break;
                case 2:
                    // requestPermission returns silently when the permission is already held, so
                    // rows 2, 3 and 5 give no toast, unlike rows 0 and 1.
                    requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, position);
                    break;
                case 3:
                    requestPermission(Manifest.permission.READ_CONTACTS, position);
                    break;
                case 4:
                    // Row 4 needs both permissions, matching the AND check in initData; the result
                    // arrives in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS}, position);
                    break;
                case 5:
                    requestPermission(Manifest.permission.RECEIVE_SMS, position);
                    break;
                default:
                    break;
            }
        }
    }

    private void updatePermissionState(int position, boolean isOpen) {
        // position is the row index from initData. Positions at or beyond the list size are
        // ignored; for example, a requestCode of 6 with six rows does nothing.
        List<PermissionSetInfo> itemList = permissionAdapter.getData();
        if (itemList.size() > position) {
            itemList.get(position).setOpen(isOpen);
            permissionAdapter.refreshNotifyItemChanged(position);
        }
    }

    /**
     * 申请[requestPermission]权限
     *
     * @param requestPermission 权限名称
     * @param requestCode 请求码
     */
    private void requestPermission(String requestPermission, int requestCode) {
        // An already-held permission skips the request entirely and leaves the row unchanged.
        if (PermissionHelper.hasPermission(this, requestPermission)) {
            return;
        }
        rxPermissions.request(requestPermission).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                // For a single permission RxPermissions emits one Boolean, true only when granted.
                // Only that case marks the row, using requestCode as its index.
                if (aBoolean) {
                    updatePermissionState(requestCode, true);
                } else {
                    LogUtils.e(" is denied. More info should be provided.");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 打开消息通知监听权限
     */
    private void openNotificationListenerSettings() {
        try {
            Intent intent = null;
            // Opens the system notification-access screen. Row 0 is not updated on return here; it
            // changes when the listener-state broadcast arrives.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            startActivity(intent);
        } catch (Exception e) {
            // Failures to start the settings screen are caught and printed, so the click has no
            // visible effect.
            e.printStackTrace();
        }
    }

}
