/*
 * About screen that shows the app version name and links to the agreements. The back image
 * finishes the screen. The two agreement links start AgreementActivity with agree_type 1 or 2,
 * which picks the title and request code shown there.
 */
package com.pelrovik.keepfit.mine;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.widget.view.ScaleImageView;

public class YouMiAboutActivity extends MyActivity {

    @BindView(R.id.scale_view)
    ScaleImageView fanhui;
    @BindView(R.id.appversion)
    AppCompatTextView appVersion;
    @BindView(R.id.yonghu_agree)
    AppCompatTextView yonghuxieyi;
    @BindView(R.id.yinsi_agree)
    AppCompatTextView yinsixieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // The version name is read from the installed package each time the view is set up.
        appVersion.setText(getString(R.string.current_version) + "：" + com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMiAboutActivity.this.finish();
            }
        });
        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(YouMiAboutActivity.this,AgreementActivity.class);
                // 1 selects the user agreement in AgreementActivity.
                intent.putExtra("agree_type",1);
                startActivity(intent);
            }
        });
        yinsixieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(YouMiAboutActivity.this,AgreementActivity.class);
                // 2 selects the privacy agreement in AgreementActivity.
                intent.putExtra("agree_type",2);
                startActivity(intent);
            }
        });
    }


}
