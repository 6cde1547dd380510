/*
 * Registration screen with phone, verification code and password fields, a countdown view that
 * requests a code, and a commit button that posts the registration. initView sets up
 * ButtonStateHelper so the commit button's state follows the text fields, and routes clicks from
 * five views to onClick. The code request's reply goes to CodeCallback, which starts
 * mCountdownView. The register request's reply goes to RegisterCallback, which finishes this
 * activity on success. Both requests are tagged with this activity.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.AgreementActivity;
import com.pelrovik.keepfit.module.aop.SingleClick;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ButtonStateHelper;
import com.pelrovik.keepfit.api.ApiUrls;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.tencent.bugly.crashreport.CrashReport;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

public final class RegisterActivity extends MyActivity {

    @BindView(R.id.tv_register_title)
    TextView mTitleView;

    @BindView(R.id.et_register_phone)
    ClearEditText mPhoneView;

    @BindView(R.id.et_register_code)
    ClearEditText mCodeView;

    @BindView(R.id.et_register_password1)
    PasswordEditText mPasswordView1;

    /**
     * Left package-visible because CodeCallback reads it directly to start the countdown after a
     * "000" reply.
     */
    @BindView(R.id.cdv_register_countdown)
    CountdownView mCountdownView;

    @BindView(R.id.btn_register_commit)
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {


        ImmersionBar.setTitleBar(this, mTitleView);
        ButtonStateHelper.Builder builder = ButtonStateHelper.with(this);

        // Edits in these three fields drive the check, but the listener below tests only phone and
        // password length. An empty code field does not keep the button off: phone 13800000000 (11
        // characters) with password abc123 (6) enables it.
        builder.addView(mPhoneView);
        builder.addView(mCodeView);
        builder.addView(mPasswordView1);
        builder.setMain((View) mCommitView);
        // 手机号为 11 位且密码至少 6 位时提交按钮才可用
        builder.setListener(helper -> mPhoneView.getText().toString().length() == 11 && mPasswordView1.getText().toString().length() >= 6);
        builder.build();

        // Only these five IDs reach onClick; a view not listed here never enters the switch.
        setOnClickListener(R.id.cdv_register_countdown, R.id.btn_register_commit, R.id.iv_register_finish,
                R.id.tv_register_user_agreement, R.id.tv_register_user_private);
    }

    @Override
    protected void initData() {
    }


    @Override
    public ImmersionBar initImmersionBar() {
        ImmersionBar immersionBar = super.initImmersionBar();
        // keyboardEnable lets the bar adjust the layout when the soft keyboard opens, so the lower
        // fields stay reachable.
        immersionBar.keyboardEnable(true);
        return immersionBar;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_finish:
                finish();
                break;
            case R.id.tv_register_user_agreement: {
                Intent intent = new Intent(this, AgreementActivity.class);
                // agree_type 1 opens the user agreement and 2 the privacy policy.
                intent.putExtra("agree_type", 1);
                startActivity(intent);
            }
                break;
            case R.id.tv_register_user_private: {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agree_type", 2);
                startActivity(intent);
            }
                break;
            case R.id.cdv_register_countdown:
                try {
                    String phone = mPhoneView.getText().toString();
                    // The check is repeated here because the countdown view is not governed by the
                    // button helper and can be tapped at any time. A 10-digit entry shows the
                    // error toast and returns without sending a request.
                    if (phone.length() != 11) {
                        toast(R.string.common_phone_input_error);
                        return;
                    }
                    // The phone text is appended unencoded as the mobile query parameter.
                    // tag(this) groups the request under this activity.
                    OkGo.get(ApiUrls.SEND_CODE + "?mobile=" + phone)
                            .tag(this)
                            .converter(new StringConvert())
                            .execute(new CodeCallback(this, this));
                } catch (Exception e) {
                    // Any exception while building or sending is reported to Bugly and swallowed,
                    // so the tap has no visible effect.
                    CrashReport.postCatchedException(e);
                }
                // 获取验证码倒计时
                break;
            case R.id.btn_register_commit: {
                try {
                    String phone = mPhoneView.getText().toString();
                    if (phone.length() != 11) {
                        toast(R.string.common_phone_input_error);
                        return;
                    }

                    // account carries the phone, loginType is fixed at 0, and the raw password and
                    // code follow. The code may be empty, since the enablement rule does not test
                    // it.
                    JSONObject json = new JSONObject();
                    json.put("account", phone);
                    json.put("loginType", 0);
                    json.put("password", mPasswordView1.getText().toString());
                    json.put("code", mCodeView.getText().toString());
                    OkGo.post(ApiUrls.REGISTER)
                            .tag(this)
                            .upJson(json.toJSONString())
                            .converter(new StringConvert())
                            .execute(new RegisterCallback(this, this));


                } catch (Exception e) {
                    // As with the code request, failures here reach Bugly only and the user sees
                    // nothing.
                    CrashReport.postCatchedException(e);
                }
                // 提交注册
            }
            break;
            default:
                break;
        }
    }

    /**
     * With swipe-back off, the screen closes through the finish icon or RegisterCallback's success
     * path.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
