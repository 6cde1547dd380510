/*
 * Shows per-brand instructions for the device settings the app needs: the brand label, a fixed
 * explanation, and a brand-specific title with a newline-separated step list. The brand field is
 * the one piece of shared state; showBrandSteps renders from it, and a bottom sheet of brand rows
 * changes it. A row click hides the old brand's check mark, stores the new label, shows the
 * clicked row's mark, rebuilds the text and closes the sheet. The page opens on the field's
 * initial label, rendered from initData.
 */
package com.pelrovik.keepfit.device.third;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;

/**
 * 描述：权限说明文档
 */
public final class PermissionDocumentActivity extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Tapping this image is the only way the brand sheet is shown.
     */
    @BindView(R.id.change_device)
    AppCompatImageView change_device;
    @BindView(R.id.device_name)
    MaterialTextView device_name;
    @BindView(R.id.permission_why)
    MaterialTextView permission_why;
    @BindView(R.id.permission_why_content)
    MaterialTextView permission_why_content;
    /**
     * Title and step list of the setting section; both are replaced on each showBrandSteps call
     * for a label that has a case.
     */
    @BindView(R.id.permission_setting)
    MaterialTextView permission_setting;
    @BindView(R.id.permission_setting_content)
    MaterialTextView permission_setting_content;

    /**
     * Built in initView; hideBrandCheckMark and the row handlers look up rows inside it, so it
     * must be non-null before they run.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * The selected brand label is the switch key in hideBrandCheckMark and showBrandSteps. It must
     * equal one of their case labels exactly. It starts as 小米.
     */
    private String brand = "小米";

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_document;
    }

    /**
     * Finds the row for the label still held in brand and hides its child at index 1, the check
     * mark. It must run before brand is reassigned, or it would hide the newly chosen row's mark
     * instead of the old one. Each row layout needs at least two children, and every id below must
     * exist in layout_permission_device_choice.
     */
    private void hideBrandCheckMark() {
        // Starting from the first row means linear_choice is assigned even when no case matches.
        LinearLayout linear_choice = (LinearLayout) bottomSheet.findViewById(R.id.linear_xiaomi);
        switch (brand) {
            case "小米":
                linear_choice = bottomSheet.findViewById(R.id.linear_xiaomi);
                break;

            case "三星":
                linear_choice = bottomSheet.findViewById(R.id.linear_samsung);
                break;

            case "OPPO":
                linear_choice = bottomSheet.findViewById(R.id.linear_oppo);
                break;

            case "VIVO":
                linear_choice = bottomSheet.findViewById(R.id.linear_vivo);
                break;

            case "华为":
                linear_choice = bottomSheet.findViewById(R.id.linear_huawei);
                break;

            case "魅族":
                linear_choice = bottomSheet.findViewById(R.id.linear_meizu);
                break;

            case "其他机型":
                linear_choice = bottomSheet.findViewById(R.id.linear_other);
                break;
            // A label with no case keeps the first row found above, so that row's mark is hidden.
            default:
                break;
        }

        //删除选中的对勾
        linear_choice.getChildAt(1).setVisibility(View.GONE);
    }

    @Override
    protected void onServiceBound() {
    }

    /**
     * Writes the label, the shared explanation, then the title and steps for the label's case.
     * Every step string is followed by \n, so the text ends with a newline; the three-step case
     * gives step1\n step2\n step3\n. A label with no case leaves the previous title and steps in
     * place while device_name still changes.
     */
    private void showBrandSteps() {
        device_name.setText(brand);

        // A fresh builder per call, cleared again in each case, so the content holds one brand's
        // steps only.
        StringBuilder step = new StringBuilder();
        // These two texts are the same for every brand; only the setting section below varies.
        permission_why.setText(R.string.permission_is_run);
        permission_why_content.setText(R.string.permission_is_run_content);

        switch (brand) {
            // Eight setting steps then four message steps, twelve lines in all.
            case "小米":
                permission_setting.setText(R.string.permission_setting_xiaomi);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_xiaomi)+"\n")
                        .append(getString(R.string.setting_step2_xiaomi)+"\n")
                        .append(getString(R.string.setting_step3_xiaomi)+"\n")
                        .append(getString(R.string.setting_step4_xiaomi)+"\n")
                        .append(getString(R.string.setting_step5_xiaomi)+"\n")
                        .append(getString(R.string.setting_step6_xiaomi)+"\n")
                        .append(getString(R.string.setting_step7_xiaomi)+"\n")
                        .append(getString(R.string.setting_step8_xiaomi)+"\n")
                        .append(getString(R.string.send_message_step1_xiaomi)+"\n")
                        .append(getString(R.string.send_message_step2_xiaomi)+"\n")
                        .append(getString(R.string.send_message_step3_xiaomi)+"\n")
                        .append(getString(R.string.send_message_step4_xiaomi)+"\n");
                permission_setting_content.setText(step);
                break;

            // Only three setting steps and no message steps.
            case "三星":
                permission_setting.setText(R.string.permission_setting_samsung);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_samsung)+"\n")
                        .append(getString(R.string.setting_step2_samsung)+"\n")
                        .append(getString(R.string.setting_step3_samsung)+"\n");
                permission_setting_content.setText(step);
                break;

            // Same shape as the first case: eight setting steps, four message steps.
            case "OPPO":
                permission_setting.setText(R.string.permission_setting_oppo);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_oppo)+"\n")
                        .append(getString(R.string.setting_step2_oppo)+"\n")
                        .append(getString(R.string.setting_step3_oppo)+"\n")
                        .append(getString(R.string.setting_step4_oppo)+"\n")
                        .append(getString(R.string.setting_step5_oppo)+"\n")
                        .append(getString(R.string.setting_step6_oppo)+"\n")
                        .append(getString(R.string.setting_step7_oppo)+"\n")
                        .append(getString(R.string.setting_step8_oppo)+"\n")
                        .append(getString(R.string.send_message_step1_oppo)+"\n")
                        .append(getString(R.string.send_message_step2_oppo)+"\n")
                        .append(getString(R.string.send_message_step3_oppo)+"\n")
                        .append(getString(R.string.send_message_step4_oppo)+"\n");
                permission_setting_content.setText(step);
                break;

            // Also twelve lines: eight setting steps, four message steps.
            case "VIVO":
                permission_setting.setText(R.string.permission_setting_vivo);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_vivo)+"\n")
                        .append(getString(R.string.setting_step2_vivo)+"\n")
                        .append(getString(R.string.setting_step3_vivo)+"\n")
                        .append(getString(R.string.setting_step4_vivo)+"\n")
                        .append(getString(R.string.setting_step5_vivo)+"\n")
                        .append(getString(R.string.setting_step6_vivo)+"\n")
                        .append(getString(R.string.setting_step7_vivo)+"\n")
                        .append(getString(R.string.setting_step8_vivo)+"\n")
                        .append(getString(R.string.send_message_step1_vivo)+"\n")
                        .append(getString(R.string.send_message_step2_vivo)+"\n")
                        .append(getString(R.string.send_message_step3_vivo)+"\n")
                        .append(getString(R.string.send_message_step4_vivo)+"\n");
                permission_setting_content.setText(step);
                break;

            // Eight setting steps then four message steps, again twelve lines.
            case "华为":
                permission_setting.setText(R.string.permission_setting_huawei);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_huawei)+"\n")
                        .append(getString(R.string.setting_step2_huawei)+"\n")
                        .append(getString(R.string.setting_step3_huawei)+"\n")
                        .append(getString(R.string.setting_step4_huawei)+"\n")
                        .append(getString(R.string.setting_step5_huawei)+"\n")
                        .append(getString(R.string.setting_step6_huawei)+"\n")
                        .append(getString(R.string.setting_step7_huawei)+"\n")
                        .append(getString(R.string.setting_step8_huawei)+"\n")
                        .append(getString(R.string.send_message_step1_huawei)+"\n")
                        .append(getString(R.string.send_message_step2_huawei)+"\n")
                        .append(getString(R.string.send_message_step3_huawei)+"\n")
                        .append(getString(R.string.send_message_step4_huawei)+"\n");
                permission_setting_content.setText(step);
                break;

            // The longest list: eight setting steps followed by twelve message steps, twenty
            // lines.
            case "魅族":
                permission_setting.setText(R.string.permission_setting_meizu);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_meizu)+"\n")
                        .append(getString(R.string.setting_step2_meizu)+"\n")
                        .append(getString(R.string.setting_step3_meizu)+"\n")
                        .append(getString(R.string.setting_step4_meizu)+"\n")
                        .append(getString(R.string.setting_step5_meizu)+"\n")
                        .append(getString(R.string.setting_step6_meizu)+"\n")
                        .append(getString(R.string.setting_step7_meizu)+"\n")
                        .append(getString(R.string.setting_step8_meizu)+"\n")
                        .append(getString(R.string.send_message_step1_meizu)+"\n")
                        .append(getString(R.string.send_message_step2_meizu)+"\n")
                        .append(getString(R.string.send_message_step3_meizu)+"\n")
                        .append(getString(R.string.send_message_step4_meizu)+"\n")
                        .append(getString(R.string.send_message_step5_meizu)+"\n")
                        .append(getString(R.string.send_message_step6_meizu)+"\n")
                        .append(getString(R.string.send_message_step7_meizu)+"\n")
                        .append(getString(R.string.send_message_step8_meizu)+"\n")
                        .append(getString(R.string.send_message_step9_meizu)+"\n")
                        .append(getString(R.string.send_message_step10_meizu)+"\n")
                        .append(getString(R.string.send_message_step11_meizu)+"\n")
                        .append(getString(R.string.send_message_step12_meizu)+"\n");
                permission_setting_content.setText(step);
                break;

            // Fallback row's label: five general setting steps and no message steps.
            case "其他机型":
                permission_setting.setText(R.string.permission_setting_other);
                step.delete(0, step.length());
                step.append(getString(R.string.setting_step1_other)+"\n")
                        .append(getString(R.string.setting_step2_other)+"\n")
                        .append(getString(R.string.setting_step3_other)+"\n")
                        .append(getString(R.string.setting_step4_other)+"\n")
                        .append(getString(R.string.setting_step5_other)+"\n");
                permission_setting_content.setText(step);
                break;
        }
    }

    /**
     * Renders the initial label without touching the sheet, so it needs only the bound views, not
     * anything built in initView.
     */
    @Override
    protected void initData() {
        showBrandSteps();
    }

    @Override
    protected void initView() {
        // All three title bar clicks, the left one included, do nothing on this page.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // The sheet is built once per activity. hideBrandCheckMark and every row handler depend on
        // it, so the sheet must exist before any row can be clicked.
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(R.layout.layout_permission_device_choice);

        // Every row handler keeps this order: hide the old mark while brand still holds the old
        // label, store the new label, which must match the switch cases exactly, show the clicked
        // row's child 1, re-render, dismiss. Example: from the initial label, tapping the row
        // whose case has three steps hides the first row's mark, shows its own, and the content
        // becomes three lines.
        bottomSheet.findViewById(R.id.linear_xiaomi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "小米";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });

        // Same sequence as the first row, with this row's own label.
        bottomSheet.findViewById(R.id.linear_huawei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "华为";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });

        bottomSheet.findViewById(R.id.linear_samsung).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "三星";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });

        // Re-selecting the current brand hides and then re-shows the same mark, so it stays
        // visible and the text is rebuilt unchanged.
        bottomSheet.findViewById(R.id.linear_oppo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "OPPO";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });

        bottomSheet.findViewById(R.id.linear_vivo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "VIVO";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });

        bottomSheet.findViewById(R.id.linear_meizu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "魅族";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });

        // This label must equal the fallback case in both switches, or its mark would not be found
        // and its steps not shown.
        bottomSheet.findViewById(R.id.linear_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandCheckMark();
                brand = "其他机型";
                ((LinearLayout)view).getChildAt(1).setVisibility(View.VISIBLE);
                showBrandSteps();
                bottomSheet.dismiss();
            }
        });



        // Dismissing the sheet without picking a row leaves brand, the marks and the text
        // unchanged.
        change_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!DeviceStateHelper.isConnected()) return;

    }


}
