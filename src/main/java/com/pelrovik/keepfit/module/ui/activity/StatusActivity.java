/*
 * Screen whose whole content is a HintLayout overlay, switched between states by the position
 * chosen in a dialog. Each StatusView method passes this activity on to StatusViewHelper.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.widget.HintLayout;
import com.pelrovik.keepfit.ui.StatusView;
import com.pelrovik.keepfit.ui.StatusViewHelper;

/**
 * 状态浮层：按对话框选中的位置显示加载中、错误或空数据提示
 */
public final class StatusActivity extends MyActivity implements StatusView {

    private HintLayout hintLayout;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLayout() {
        hintLayout = new HintLayout(this);
        setContentView(hintLayout);
        super.initLayout();
    }

    /** 对话框选中第 position 项：0 加载中，1 错误，2 空数据，其它隐藏浮层 */
    public void handleDialogResult(BaseDialog dialog, int position, Object data) {
        // Position 1 shows the error state with a retry listener that only hides the overlay;
        // positions outside 0 to 2 also hide it.
        switch (position) {
            case 0:
                showLoadingView();
                break;
            case 1:
                showError(v -> hideHint());
                break;
            case 2:
                showEmptyView();
                break;
            default:
                hideHint();
                break;
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns null until initLayout has run.
        return hintLayout;
    }

    @Override
    public void showEmptyView() {
        StatusViewHelper.showEmpty(this);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StatusViewHelper.showError(this, listener);
    }

    @Override
    public void showLoadingView() {
        // The loading state maps to showPlaceholder, while showLoadingAnim maps to showLoading
        // with an animation id.
        StatusViewHelper.showPlaceholder(this);
    }

    @Override
    public void showLoadingAnim(int id) {
        StatusViewHelper.showLoading(this, id);
    }

    @Override
    public void showHintRes(int resId, int hintId, View.OnClickListener listener) {
        StatusViewHelper.showHint(this, resId, hintId, listener);
    }

    @Override
    public void showHintWithIcon(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusViewHelper.showHintView(this, drawable, hint, listener);
    }

    @Override
    public void hideHint() {
        StatusViewHelper.hideLoading(this);
    }
}
