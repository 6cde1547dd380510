/*
 * Static default behaviour for StatusView: each method takes the view and either drives its
 * HintLayout directly or calls back into another StatusView method. The error and empty paths end
 * in showHintRes, and showHint ends in showHintWithIcon, so the icon and text reach the layout
 * only when the implementor routes those to showHint and showHintView. Loading shows an animation
 * with blank text and no click action, and hideLoading hides only an overlay that is currently
 * showing.
 */
package com.pelrovik.keepfit.ui;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.widget.HintLayout;

/**
 * 状态提示接口的默认实现
 */
public final class StatusViewHelper {

    /**
     * 显示错误：当没有网络时，显示无网络的浮层；当有网络的时候，显示错误浮层
     */
    public static void showError(StatusView m, View.OnClickListener listener) {
        // Without the Application the connectivity check is skipped and the generic error overlay
        // is shown.
        final Application application = ActivityStack.getInstance().getApplication();
        if (application != null) {
            // 连接管理对象
            ConnectivityManager manager = ContextCompat.getSystemService(application,
                    ConnectivityManager.class);
            // 判断是否有网络
            if (manager != null) {
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                // If there is no active network (for example with every network off,
                // getActiveNetworkInfo gives null) or the network is not connected, the no-network
                // overlay is shown; the return keeps the generic error overlay from replacing it.
                if (activeInfo == null || !activeInfo.isConnected()) {
                    // 显示无网络浮层
                    m.showHintRes(R.drawable.wifi_off, R.string.hint_wifi_off_hint, listener);
                    return;
                }
            }
        }

        // 显示错误浮层
        m.showHintRes(R.drawable.error, R.string.hint_error_hint, listener);
    }

    /**
     * 显示加载中浮层
     */
    public static void showLoading(StatusView m, int resId) {
        HintLayout hintLayout = m.getHintLayout();
        hintLayout.show();
        hintLayout.setAnim(resId);
        // The text is blanked and the click action cleared so that a retry listener left over from
        // an earlier error overlay cannot fire while loading.
        hintLayout.setHint("");
        hintLayout.setOnClickListener(null);
    }

    /**
     * 显示空提示
     */
    public static void showEmpty(StatusView m) {
        // A null listener means the empty overlay offers no tap action.
        m.showHintRes(R.drawable.icon_empty, R.string.hint_empty, null);
    }

    /**
     * 以默认动画资源显示加载浮层
     */
    public static void showPlaceholder(StatusView m) {
        m.showLoadingAnim(R.raw.loading);
    }

    /**
     * 隐藏加载框
     */
    public static void hideLoading(StatusView m) {
        final HintLayout hintLayout = m.getHintLayout();
        // Null-checked, unlike the show paths, so this is a no-op when there is no layout or
        // nothing is showing.
        if (hintLayout != null && hintLayout.isShow()) {
            hintLayout.hide();
        }
    }

    /**
     * 显示提示 ResId 图标 资源
     */
    public static void showHint(StatusView m, int resId, int hintId, View.OnClickListener listener) {
        // Resolves both resources through the ActivityStack context before handing them to the
        // view.
        m.showHintWithIcon(ContextCompat.getDrawable(ActivityStack.getInstance().getContext(), resId),
                ActivityStack.getInstance().getContext().getString(hintId), listener);
    }

    /**
     * 显示提示浮层
     */
    public static void showHintView(StatusView m, Drawable drawable, CharSequence hint,
                                    View.OnClickListener listener) {
        final HintLayout hintLayout = m.getHintLayout();
        //显示浮层
        hintLayout.show();
        //设置图标
        hintLayout.setIcon(drawable);
        //设置文本
        hintLayout.setHint(hint);
        //重试事件监听
        hintLayout.setOnClickListener(listener);
    }
}
