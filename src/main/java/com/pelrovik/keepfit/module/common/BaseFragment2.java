package com.pelrovik.keepfit.module.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.s;
import com.pelrovik.keepfit.helper.DeviceStateHelper;
import com.pelrovik.keepfit.ui.MessageHelper;
import com.pelrovik.keepfit.ui.MessageSink;
import com.pelrovik.keepfit.ui.TitleBarHelper;
import com.pelrovik.keepfit.ui.TitleBarOwner;
import com.gyf.immersionbar.g;
import com.hjq.bar.TitleBar;
import com.hjq.base.e;

public abstract class BaseFragment2<A extends MyActivity> extends e<A>
        implements MessageSink, TitleBarOwner {

    private TitleBar titleBar;
    private g immersionBar;

    protected boolean serviceBound = false;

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

    public boolean isServiceRequired() {
        return DeviceStateHelper.isServiceEnabled();
    }

    private void bindServiceIfEnabled() {
        if (!isServiceRequired()) {
            return;
        }
        if (getContext() == null) {
            return;
        }

    }

    //region View Related

    private g createImmersionBar() {
        g immersionBar = g.a(this);
        immersionBar.d(isFitsSystemWindows());
        immersionBar.c(true);
        this.immersionBar = immersionBar;
        return immersionBar;
    }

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
    protected void g() {
        ButterKnife.bind(this, getView());
        if (getTitleBar() != null) {
            getTitleBar().a(this);
        }
        setupStatusBar();
        bindServiceIfEnabled();
        super.g();
    }

    @Override
    public TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = findTitleBar((ViewGroup) getView());
        }
        return titleBar;
    }

    protected void setupStatusBar() {
        if (!isImmersionEnabled()) {
            return;
        }
        g g = createImmersionBar();
        // 加入特殊处理，适配标题栏控件
        g.l();
        if (titleBar != null) {
            g.a(this, titleBar);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isServiceRequired() && getContext() != null) {
            if (serviceBound) {
                s.b(" 服务 注销 >>> 成功 ");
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
        createImmersionBar().l();
    }

    /**
     * 是否开启沉浸式状态栏
     */
    public boolean isImmersionEnabled() {
        return false;
    }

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
    public void addTitleBarView(View view) {
        TitleBarHelper.onViewUpdate(this, view);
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
        TitleBarHelper.onViewAttach(this, view);
    }

    /**
     * 右边View点击事件
     */
    @Override
    public void onRightClick(View view) {
        TitleBarHelper.onViewDetach(this, view);
    }

    //endregion
}
