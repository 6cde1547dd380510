/*
 * First step of profile setup. On start it fetches a guest token if none is stored, and it shows
 * the agreement popup until the user accepts. The user picks a sex (male by default), a birth date
 * from a wheel picker, and height and weight from popups. Each picker writes its result both to a
 * field and to a label. Next rejects any label still holding its default hint, then passes the
 * field values in a bundle to loginAddNameInfoActivity. Declining the agreement clears all
 * preferences and ends the process.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelrovik.keepfit.AppInitializer;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.AgreementActivity;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.dialog.CustomHeightPopwindow;
import com.pelrovik.keepfit.module.ui.dialog.CustomWeightPopwindow;
import com.pelrovik.keepfit.module.ui.dialog.UserSureCancelPopwindow;
import com.pelrovik.keepfit.api.ApiUrls;
import com.google.android.material.textview.MaterialTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class loginAddSexInfoActivity extends MyActivity {
    /**
     * sex starts at 1 to match the male option. height and weight stay 0 until their popups report
     * a value. The bundle carries these ints, not the label text.
     */
    private int sex = 1, weight, height;
    /**
     * Kept as a field because the custom layout's buttons call dismiss and returnData on it.
     */
    private TimePickerView birthPicker;
    private BasePopupView heightPopup, weightPopup, agreementPopup;

    @BindView(R.id.choose_sex_female_ll)
    LinearLayout mLayoutFemaleLl;
    @BindView(R.id.choose_sex_male_ll)
    LinearLayout mLayoutMaleLl;
    @BindView(R.id.iv_female_selsect)
    AppCompatImageView selectFemaleIv;
    @BindView(R.id.add_sex_female)
    MaterialTextView selectFemaleTv;
    @BindView(R.id.iv_male_selsect)
    AppCompatImageView selectMaleIv;
    @BindView(R.id.add_sex_male)
    MaterialTextView selectMaleTv;
    @BindView(R.id.add_birth_date)
    MaterialTextView addBirthDate;
    @BindView(R.id.add_height)
    MaterialTextView addHeight;
    @BindView(R.id.add_weight)
    MaterialTextView addWeight;
    @BindView(R.id.add_info_nextstep)
    AppCompatButton addInfoNextStep;

    public loginAddSexInfoActivity() {
        new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_activity_add_sex_info;
    }

    @Override
    protected void initView() {
        // A missing or empty token triggers the guest login. An existing token is reused.
        String token = (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            requestGuestToken();
        }
    }

    @Override
    protected void initData() {
        // The flag defaults to false, so the popup returns on each launch until onConfirm saves
        // true.
        Boolean isAgree = (Boolean) PreferenceStore.getInstance().get("CACHE_USER_AGREE", false);
        if (!isAgree) {
            showAgreementPopup();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each popup is dismissed only if it was created and is still showing.
        if (heightPopup != null && heightPopup.isShow()) {
            heightPopup.dismiss();
        }
        if (weightPopup != null && weightPopup.isShow()) {
            weightPopup.dismiss();
        }
        if (agreementPopup != null && agreementPopup.isShow()) {
            agreementPopup.dismiss();
        }
    }


    @OnClick({R.id.add_info_nextstep, R.id.add_birth_date, R.id.add_height, R.id.add_weight, R.id.choose_sex_male_ll, R.id.choose_sex_female_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_birth_date:
                showBirthPicker();
                break;
            case R.id.add_height:
                showHeightPopup();
                break;
            case R.id.add_info_nextstep:
                // The labels act as the "has a value been chosen" check. Each one is compared with
                // its default hint string.
                String birthDate = addBirthDate.getText().toString().trim();
                String height = addHeight.getText().toString().trim();
                String weight = addWeight.getText().toString().trim();
                if (TextUtils.isEmpty(birthDate) || TextUtils.equals(getString(R.string.hint_birth_date_default),birthDate)) {
                    ToastUtils.show(getString(R.string.hint_no_edittext_birthday));
                    return;
                }
                if (TextUtils.isEmpty(height) || TextUtils.equals(getString(R.string.hint_height_default),height)) {
                    ToastUtils.show(getString(R.string.hint_no_edittext_height));
                    return;
                }
                if (TextUtils.isEmpty(weight) || TextUtils.equals(getString(R.string.hint_weight_default),weight)) {
                    ToastUtils.show(getString(R.string.hint_no_edittext_weight));
                    return;
                }

                // The label was written by formatBirthDate with the same yyyy-MM-dd pattern, so
                // parsing and formatting it again gives the same text, for example "1990-05-03".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdf.parse(birthDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String dateStr = sdf.format(date);
                Bundle bundle = new Bundle();
                bundle.putInt(PrefKeys.SEX, sex);
                bundle.putString(PrefKeys.BIRTHDAY, dateStr);
                // this.weight and this.height name the int fields, because the local strings above
                // share their names.
                bundle.putInt(PrefKeys.WEIGHT, this.weight);
                bundle.putInt(PrefKeys.STATURE, this.height);
                openActivityWithExtras(loginAddNameInfoActivity.class, bundle);
                break;
            case R.id.add_weight:
                showWeightPopup();
                break;
            case R.id.choose_sex_female_ll:
                selectFemale();
                break;
            case R.id.choose_sex_male_ll:
                selectMale();
                break;
            default:
                break;
        }
    }


    /**
     * 点击女的部分
     */

    void selectFemale() {
        // Shows female as selected and male as unselected, and records sex 0. selectMale mirrors
        // this with 1.
        selectFemaleIv.setImageResource(R.mipmap.ic_female_selsect);
        selectFemaleTv.setTextColor(ContextCompat.getColor(this, R.color.black));
        selectMaleIv.setImageResource(R.mipmap.ic_male_unselsect);
        selectMaleTv.setTextColor(ContextCompat.getColor(this, R.color.global_medium_grey));
        sex = 0;
    }


    /**
     * 点击男的部分
     */

    void selectMale() {
        selectMaleIv.setImageResource(R.mipmap.ic_male_selsect);
        selectMaleTv.setTextColor(ContextCompat.getColor(this, R.color.black));
        selectFemaleIv.setImageResource(R.mipmap.ic_female_unselsect);
        selectFemaleTv.setTextColor(ContextCompat.getColor(this, R.color.global_medium_grey));
        sex = 1;
    }

    /**
     * 获取token
     */

    void requestGuestToken() {
        // Guest login sends an empty account with loginType "2".
        JSONObject json = new JSONObject();
        json.put("account", "");
        json.put("loginType", "2");

        // Uses a plain StringCallback, so no loading dialog appears. An error only runs the
        // default handling.
        OkGo.<String>post(ApiUrls.LOGIN).tag(this)
                .upJson(JSON.toJSONString(json))
                .converter(new StringConvert())
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        handleLoginResponse(response);
                    }

                });
    }

    private void handleLoginResponse(Response<String> response) {
        String body = response.body();
        // On success the token, firstFlag and user id are taken from the nested "result" object.
        // On failure nothing is stored, so the next launch tries again through initView.
        if (HttpRespond.onSuccess(response.body())) {
            String result = HttpRespond.getJsonString(body, "result");
            // "result" comes back as a JSON string, so each field is read from it separately.
            String accessToken = HttpRespond.getJsonString(result, "accessToken");
            PreferenceStore.getInstance().put(PrefKeys.ACCESS_TOKEN, accessToken);
            boolean firstFlag = HttpRespond.getJsonBoolean(result, "firstFlag");
            PreferenceStore.getInstance().put(PrefKeys.FIRST_FLAG, firstFlag);
            int id = HttpRespond.getJsonInt(result, "id");
            PreferenceStore.getInstance().put(PrefKeys.USER_ID, id);
        }
    }

    private void showBirthPicker() {
        // The selectable range runs from 1900-01-01 to the current moment, and the wheels open on
        // today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);

        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData is called, and fills the label in yyyy-MM-dd form.
                addBirthDate.setText(formatBirthDate(date));
            }
        });
        builder.setDate(endDate)
                .setLayoutRes(R.layout.pickerview_custom_birth, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout provides its own cancel and confirm views. The click
                        // handlers read birthPicker at click time, after build() has assigned it.
                        TextView tv_cancel = (MaterialTextView) v.findViewById(R.id.pv_cancel);
                        TextView tv_finish = (MaterialTextView) v.findViewById(R.id.pv_ok);
                        // 设置点击 取消按钮
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthPicker.dismiss();
                            }
                        });
                        // 设置点击 确认按钮
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel date to onTimeSelect before the
                                // picker closes.
                                birthPicker.returnData();
                                birthPicker.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(22)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setTextColorCenter(-15329770)
                .setDividerColor(Color.parseColor("#DFDFDF"))
                .setRangDate(startDate, endDate)
        ;

        // Assigned before show(), so the button handlers never find it null.
        birthPicker = builder.build();
        birthPicker.show();
    }

    private String formatBirthDate(Date date) {
        // The pattern has only numeric fields, so the locale does not change the text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return format.format(date);
    }

    private void showHeightPopup() {
        CustomHeightPopwindow popupView = new CustomHeightPopwindow(this, new CustomHeightPopwindow.HeightSelectListener() {

            @Override
            public void onHeightSelected(int value) {
                // For example, 175 sets height to 175 and shows "175cm".
                height = value;
                addHeight.setText(String.format("%dcm", value));
            }
        }, 170);

        // 设置 PopupWindow 的弹出方式
        new XPopup.Builder(this)
                .asCustom(popupView);
        // Kept for dismissal in onDestroy.
        heightPopup = popupView;

        // 显示 PopupWindow
        popupView.show();
    }

    private void showWeightPopup() {
        CustomWeightPopwindow popupView = new CustomWeightPopwindow(this, new CustomWeightPopwindow.WeightSelectListener() {
            @Override
            public void onWeightSelected(int value) {
                // For example, 60 sets weight to 60 and shows "60kg".
                weight = value;
                addWeight.setText(String.format("%dkg", value));
            }
        });
        // 设置 PopupWindow 的弹出方式
        new XPopup.Builder(this)
                .asCustom(popupView);
        // Kept for dismissal in onDestroy.
        weightPopup = popupView;

        // 显示 PopupWindow
        popupView.show();
    }

    private void showAgreementPopup() {
        // 创建自定义的 PopupWindow 实例
        UserSureCancelPopwindow popupView = new UserSureCancelPopwindow(this, new UserSureCancelPopwindow.UserAgreementListener() {
            @Override
            public void onConfirm() {
                // Acts only while the popup is showing. It saves the consent flag, closes the
                // popup, then runs AppInitializer.init with the application.
                if (agreementPopup != null && agreementPopup.isShow()) {
                    PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
                    agreementPopup.dismiss();
                    AppInitializer.init(MyApplication.getInstance());
                }
            }

            @Override
            public void onFirstLinkClick() {
                Intent intent = new Intent(loginAddSexInfoActivity.this, AgreementActivity.class);
                // AgreementActivity receives agree_type 1 from the first link and 2 from the
                // second.
                intent.putExtra("agree_type", 1);
                startActivity(intent);
            }

            @Override
            public void onSecondLinkClick() {
                Intent intent = new Intent(loginAddSexInfoActivity.this, AgreementActivity.class);
                intent.putExtra("agree_type", 2);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                // Declining wipes all stored preferences, including any guest token, and then
                // terminates the process.
                PreferenceStore.getInstance().clear();
                System.exit(0);
            }
        });

        // 设置 PopupWindow 的弹出方式
        new XPopup.Builder(this)
                .asCustom(popupView);
        // Kept so that onConfirm can check it and onDestroy can dismiss it.
        agreementPopup = popupView;

        // 显示 PopupWindow
        popupView.show();
    }
}
