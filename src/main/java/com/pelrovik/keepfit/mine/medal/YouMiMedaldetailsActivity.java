/*
 * Medal detail screen that uses the activity_medal_details layout and sets its title bar text to
 * bold; it loads no data.
 */
package com.pelrovik.keepfit.mine.medal;

import android.graphics.Typeface;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.bar.TitleBar;

public class YouMiMedaldetailsActivity extends MyActivity {

    @BindView(R.id.title_bar7)
    TitleBar titleBar;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal_details;
    }

    @Override
    protected void initView() {

        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {

    }
}
