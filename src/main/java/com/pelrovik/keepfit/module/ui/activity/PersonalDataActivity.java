/*
 * Profile screen built in code from two stacked text views. Dialog result handlers write a chosen
 * name into the first view and a picked region into the second.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.pelrovik.keepfit.module.common.MyActivity;

/**
 * 个人资料：显示姓名和地区，由选择对话框的结果填入
 */
public final class PersonalDataActivity extends MyActivity {

    private TextView nameView;
    private TextView addressView;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameView = new TextView(this);
        addressView = new TextView(this);
        layout.addView(nameView);
        layout.addView(addressView);
        setContentView(layout);
        super.initLayout();
    }

    /** 地区选择结果：省、市、区 */
    public void handlePickResult(BaseDialog dialog, String province, String city, String area) {
        // The parts are joined with no separator, so "A", "B" and "C" show as "ABC".
        addressView.setText(province + city + area);
    }

    /** 选择对话框确认的值 */
    public void handleSelectResult(BaseDialog dialog, String value) {
        // Replaces the whole name text with the confirmed value.
        nameView.setText(value);
    }
}
