/*
 * Entry screen for groups, with two tappable views: one opens YouMiGroupIntoActivity and the other
 * opens YouMiCreateGroupActivity. No data is loaded, and the title is set bold.
 */
package com.pelrovik.keepfit.mine.group;

import android.graphics.Typeface;
import android.view.View;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.bar.TitleBar;

/**
 * 游咪群
 */
public class YouMiGroupActivity extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_create)
    View view_create;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youmi_group;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Opens YouMiGroupIntoActivity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(YouMiGroupIntoActivity.class);
            }
        });

        // Opens the group creation screen.
        view_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(YouMiCreateGroupActivity.class);
            }
        });

        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }
}
