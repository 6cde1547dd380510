/*
 * Contract for a screen that covers its content with a HintLayout overlay to show loading, empty,
 * error or icon-and-text hints, and hides it again. StatusViewHelper holds static bodies that take
 * such a view and call back into it.
 */
package com.pelrovik.keepfit.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pelrovik.keepfit.module.widget.HintLayout;

public interface StatusView {

    /**
     * 获取状态提示布局对象
     */
    HintLayout getHintLayout();

    /**
     * 显示空提示
     */
    void showEmptyView();

    /**
     * 显示错误
     */
    void showError(View.OnClickListener listener);

    /**
     * 显示加载框
     */
    void showLoadingView();

    /**
     * 以指定动画资源显示加载浮层
     */
    void showLoadingAnim(int id);

    /**
     * 显示提示 ResId 图标 资源
     */
    void showHintRes(int resId, int hintId, View.OnClickListener listener);

    /**
     * 显示提示浮层
     */
    void showHintWithIcon(Drawable drawable, CharSequence hint, View.OnClickListener listener);

    /**
     * 隐藏提示浮层
     */
    void hideHint();
}
