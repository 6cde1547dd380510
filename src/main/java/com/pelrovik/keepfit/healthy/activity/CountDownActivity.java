/*
 * Runs a short countdown in a text view, then opens RunningInfoActivity and closes itself.
 * initData builds a CountDownHelper with a 4000 ms total and a 1000 ms step, passing countDownTv
 * and "Go", and starts it. Its finish listener cancels the helper, opens the running screen and
 * finishes. onDestroy cancels it again so it cannot act after the screen is gone.
 */
package com.pelrovik.keepfit.healthy.activity;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.CountDownHelper;
import com.google.android.material.textview.MaterialTextView;

/**
 * Description: 倒计时 3 2 1...
 */

public final class CountDownActivity extends MyActivity  {

    @BindView(R.id.count_down_tv)
     MaterialTextView countDownTv;

    private CountDownHelper countDownHelper;


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        countDownHelper = new CountDownHelper(4000L, 1000L, countDownTv, "Go");
        countDownHelper.start();

        countDownHelper.setFinishListener(new CountDownHelper.CountDownFinishListener() {
            @Override
            public void onFinish() {
                countDownHelper.cancel();
                openActivity(RunningInfoActivity.class);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The helper is null if the activity is destroyed before initData has run.
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_down;
    }
}
