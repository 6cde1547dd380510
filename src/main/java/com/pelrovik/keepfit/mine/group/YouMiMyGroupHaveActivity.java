/*
 * Shows a fixed group screen with two tap targets: the create label opens
 * YouMiCreateGroupActivity, and the group area opens GroupProfileActivity. initData is empty, so
 * nothing is loaded.
 */
package com.pelrovik.keepfit.mine.group;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.bar.TitleBar;

public class YouMiMyGroupHaveActivity extends MyActivity {


    @BindView(R.id.groupclick)
    View groupclick;
    @BindView(R.id.create)
    AppCompatTextView textView;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected void initView() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(YouMiCreateGroupActivity.class);
            }
        });
        groupclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with no extras, unlike the group list screen, which passes the group id
                // and image URL.
                openActivity(GroupProfileActivity.class);
            }
        });

        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.youme_group_activity_have;
    }

    @Override
    protected void initData() {

    }
}
