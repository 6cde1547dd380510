/*
 * Runs the forgotten-password screen. The code button requests a code for the typed phone, and
 * CodeRequestCallback starts the countdown when the reply succeeds. The commit button, enabled
 * only for an 11-character phone and a 4-character code, hands both values to
 * PasswordResetActivity and closes this screen; the code is not checked here. The agreement links
 * open AgreementActivity with the same agree_type values as the login screen.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.AgreementActivity;
import com.pelrovik.keepfit.module.aop.SingleClick;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ButtonStateHelper;
import com.pelrovik.keepfit.api.ApiUrls;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.lzy.okgo.request.GetRequest;

/**
 *    desc   : 忘记密码意图界面
 */
public final class PasswordForgetActivity extends MyActivity {

    @BindView(R.id.tv_title)
    TextView mTitleView;
    @BindView(R.id.et_forget_phone)
    ClearEditText mPhoneView;
    @BindView(R.id.et_forget_code)
    ClearEditText mCodeView;
    @BindView(R.id.countdownView)
    CountdownView mCountdownView;
    @BindView(R.id.btn_forget_commit)
    AppCompatButton mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    protected void initView() {
        // Pads the title view below the status bar.
        ImmersionBar.setTitleBar(this, new View[]{mTitleView});
        ButtonStateHelper.Builder builder = ButtonStateHelper.with(this);
        builder.addView(mPhoneView);
        builder.addView(mCodeView);
        builder.setMain(mCommitView);
        // For example, 11 phone characters with a 3-character code keep the commit button
        // disabled.
        builder.setListener(helper -> mPhoneView.getText().toString().length() == 11 &&
                mCodeView.getText().toString().length() == 4);
        builder.build();

        // All five clicks go through onClick, including the countdown view acting as the send-code
        // button.
        setOnClickListener(R.id.countdownView, R.id.btn_forget_commit, R.id.iv_forget_back,
                R.id.user_agreement, R.id.privacy_agreement);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.countdownView: {
                // Length 11 is the only phone check. The phone is URL-encoded into the mobile
                // query parameter of a GET.
                String phone = mPhoneView.getText().toString();
                if(phone.length() != 11){
                    showMessageRes(R.string.phone_input_error);
                    return;
                }
                GetRequest request = OkGo.get(ApiUrls.SEND_CODE + "?mobile=" + Uri.encode(phone))
                        .tag(this);
                request.converter(new StringConvert());
                // This activity is both the owner of the countdown that gets started and the host
                // for LoadingCallback.
                request.execute(new CodeRequestCallback(this, this));
                break;
            }
            case R.id.iv_forget_back: {
                finish();
                break;
            }
            case R.id.btn_forget_commit: {
                // PasswordResetActivity.start receives the raw phone and code text. finish removes
                // this screen, so going back from the reset screen does not return here.
                hideSoftKeyboard();
                PasswordResetActivity.start(this, mPhoneView.getText().toString(),
                        mCodeView.getText().toString());
                finish();

                break;
            }
            case R.id.user_agreement: {
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agree_type", 1);
                startActivity(intent);
                break;
            }
            case R.id.privacy_agreement: {

                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agree_type", 2);
                startActivity(intent);
                break;
            }
        }
    }
}
