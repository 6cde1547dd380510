/*
 * Shows the H5 page with a title chosen from its url: a url containing privacyPolicy gets
 * agreement_title2, and any other url gets agreement_title1.
 */
package com.pelrovik.keepfit.module.ui.activity;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.h5.H5Activity;
import com.hjq.bar.TitleBar;

public class AgreementActivity extends H5Activity {

    TitleBar titleBar2;

    @Override
    protected void initData() {
        // Relies on initView having already set titleBar2 before this runs.
        super.initData();
        if(url.contains("privacyPolicy")) {
            titleBar2.setTitle(R.string.agreement_title2);
        } else
            titleBar2.setTitle(R.string.agreement_title1);
    }

    @Override
    protected void initView() {
        super.initView();
        this.titleBar2 = (TitleBar)this.findViewById(R.id.titleBar2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5;
    }
}
