/*
 * Shows a static invite-friends screen: initData does no work and initView only makes the title
 * bold, so all content comes from the inflated layout.
 */
package com.pelrovik.keepfit.mine.group;

import android.graphics.Typeface;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.bar.TitleBar;

public class YouMiGroupInvitefriendsIntoActivity extends MyActivity {

    @BindView(R.id.invite_title_bar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youmi_group_invitefriends_into;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
