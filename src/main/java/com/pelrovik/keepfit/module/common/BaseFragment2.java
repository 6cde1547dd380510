/*
 * Fragment base that wires view binding, the title bar, an optional immersive status bar and a
 * bound BLE device service into fragment startup. initFragment binds views, hooks the title bar
 * listener, sets up the status bar and requests the service bind before handing off to the parent
 * initFragment. When the service connects, serviceBound turns true and onServiceReady lets
 * subclasses react, and onDestroy unbinds only if a bind was requested. Message and title calls
 * are forwarded to MessageHelper and TitleBarHelper with this fragment as the owner.
 */
package com.pelrovik.keepfit.module.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.ui.MessageHelper;
import com.pelrovik.keepfit.ui.MessageSink;
import com.pelrovik.keepfit.ui.TitleBarHelper;
import com.pelrovik.keepfit.ui.TitleBarOwner;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseFragment;

public abstract class BaseFragment2<A extends MyActivity> extends BaseFragment<A>
        implements MessageSink, TitleBarOwner {

    private TitleBar titleBar;
    private ImmersionBar immersionBar;

    /**
     * Set to true by onServiceConnected and to false by onServiceDisconnected, so subclasses can
     * check it before using the service.
     */
    protected boolean serviceBound = false;

    /**
     * Records that bindService was actually called, so onDestroy unbinds only when a bind exists;
     * it is never reset to false.
     */
    private boolean serviceBindRequested = false;

    /**
     * Callback handed to bindService, and onServiceConnected is the point where subclasses get
     * onServiceReady.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            onServiceReady();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    /**
     * By default the service is wanted only while DeviceStateHelper reports Bluetooth as on;
     * subclasses may override this.
     */
    public boolean isServiceRequired() {
        return DeviceStateHelper.isBluetoothOpen();
    }

    /**
     * Returns without binding when Bluetooth is off or the fragment has no context;
     * BIND_AUTO_CREATE starts the service if it is not already running.
     */
    private void bindServiceIfEnabled() {
        if (!isServiceRequired()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        getContext().bindService(new Intent(getContext(), BleDeviceService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBindRequested = true;
    }

    //region View Related

    private ImmersionBar createImmersionBar() {
        // Dark status bar icons follow isFitsSystemWindows, so with the default of true the icons
        // are dark; the bar is also kept in the immersionBar field.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(isFitsSystemWindows());
        immersionBar.keyboardEnable(true);
        this.immersionBar = immersionBar;
        return immersionBar;
    }

    /**
     * SINGLE_TOP reuses the target activity when it is already on top of the stack rather than
     * opening a second copy; a null bundle adds no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    @Override
    protected void initFragment() {
        // Views are bound first so that annotated fields exist before the title bar lookup and
        // before subclass setup in super.initFragment.
        ButterKnife.bind(this, getView());
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // Runs after getTitleBar has filled the titleBar field, because setupStatusBar reads that
        // field directly.
        setupStatusBar();
        bindServiceIfEnabled();
        super.initFragment();
    }

    @Override
    public TitleBar getTitleBar() {
        // Searched once in the root view and cached; if no title bar is found the field stays null
        // and the search repeats on every call.
        if (titleBar == null) {
            titleBar = findTitleBar((ViewGroup) getView());
        }
        return titleBar;
    }

    protected void setupStatusBar() {
        if (!isImmersionEnabled()) {
            return;
        }
        ImmersionBar g = createImmersionBar();
        // 加入特殊处理，适配标题栏控件
        g.init();
        // Uses the cached field, which is filled only if getTitleBar ran before, as it does in
        // initFragment.
        if (titleBar != null) {
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            // Android throws IllegalArgumentException when unbinding a connection that was never
            // bound, so the unbind is guarded by the bind-request flag.
            if (serviceBindRequested) {
                LogUtils.e(" 服务 注销 >>> 成功 ");
                if (serviceConnection != null) {
                    getContext().unbindService(serviceConnection);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh ImmersionBar is built and initialized on every resume while immersion is
        // enabled.
        if (isImmersionEnabled()) {
            createImmersionBar().init();
        }
    }

    /**
     * 是否开启沉浸式状态栏
     */
    public boolean isImmersionEnabled() {
        // Off by default, so setupStatusBar and onResume skip all ImmersionBar work unless a
        // subclass overrides this.
        return false;
    }

    /**
     * Hook run from onServiceConnected, on the main thread, once the device service is connected;
     * the default does nothing.
     */
    protected void onServiceReady() {

    }

    /**
     * 是否适应布局
     */
    protected boolean isFitsSystemWindows() {
        return true;
    }

    //endregion

    //region MessageSink接口

    @Override
    public TitleBar findTitleBar(ViewGroup viewGroup) {
        return TitleBarHelper.findTitleBar(this, viewGroup);
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarHelper.onTitleClick(this, view);
    }

    /**
     * 显示对象提示
     */
    @Override
    public void showObject(Object code) {
        MessageHelper.showObject(this, code);
    }

    /**
     * 吐司提示
     *
     * @param id 字符Id
     */
    @Override
    public void showMessageRes(int id) {
        MessageHelper.showMessageRes(this, id);
    }

    /**
     * 吐司提示
     */
    @Override
    public void showMessage(CharSequence msg) {
        MessageHelper.showMessage(this, msg);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitleRes(int id) {
        TitleBarHelper.setTitleBarTitleRes(this, id);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle2(CharSequence title) {
        TitleBarHelper.setTitleBarTitle(this, title);
    }

    /**
     * 左边View点击事件
     */
    @Override
    public void onLeftClick(View view) {
        TitleBarHelper.onLeftClick(this, view);
    }

    /**
     * 右边View点击事件
     */
    @Override
    public void onRightClick(View view) {
        TitleBarHelper.onRightClick(this, view);
    }

    //endregion
}
