/*
 * Drives the login screen. Two text fields decide when the commit button is enabled, and a
 * checkbox gates both the password login and the guest login; either login posts JSON to
 * ApiUrls.LOGIN. Both requests share handleLoginResponse, which on a "000" code copies the result
 * fields into PreferenceStore and then routes to the sex-info screen or to HomeActivity. initView
 * reads the saved phone and password back from PreferenceStore and logs in at once when a phone is
 * stored, so after one successful login later launches skip manual entry. Requests are tagged with
 * the activity and cancelled in onDestroy.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.AgreementActivity;
import com.pelrovik.keepfit.module.aop.SingleClick;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.ButtonStateHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.other.KeyboardWatcher;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.widget.view.RegexEditText;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 *    desc   : 登录界面，默认输入手机号码和密码
 */
public final class LoginActivity extends MyActivity implements KeyboardWatcher.KeyboardListener {

    /**
     * Clickable span for agreement phrases. It reacts only when its text equals the user_xy or
     * privacy_xy string resource, in which case it toasts that string; any other text is ignored.
     */
    private class AgreementSpan extends ClickableSpan {

        private final String text;

        public AgreementSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (TextUtils.equals(text, getString(R.string.user_xy))) {
                ToastUtils.show(getString(R.string.user_xy));
            } else if (TextUtils.equals(text, getString(R.string.privacy_xy))) {
                ToastUtils.show(getString(R.string.privacy_xy));
            }

        }

        /**
         * Drops the default link underline and draws in black, so the span looks like the
         * surrounding plain text.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.black));
        }
    }

    @BindView(R.id.et_login_phone)
    AppCompatEditText etLoginPhone;
    @BindView(R.id.et_password)
    RegexEditText etPassword;
    @BindView(R.id.btn_login_commit)
    AppCompatButton btnLoginCommit;
    @BindView(R.id.btn_login_commit2)
    TextView btnLoginCommit2;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.privacy_agreement)
    TextView privacy_agreement;
    @BindView(R.id.btn_agree_check)
    CheckBox btn_agree_check;

    /**
     * Indices 1 and 3 are the two agreement phrases; initData wraps exactly those in
     * AgreementSpan.
     */
    String[] agreementTexts = new String[]{"登录即注册青岚账号", "《用户协议》", "及", "《隐私协议》"};

    @Override
    protected void initData() {
        // An extras bundle whose token is missing or empty wipes all stored preferences, so
        // opening this screen without EXTRA_TOKEN clears the saved login. An intent with no extras
        // at all leaves preferences untouched.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String accessToken = bundle.getString(PrefKeys.EXTRA_TOKEN, "");
                if (TextUtils.isEmpty(accessToken)) {
                    PreferenceStore.getInstance().clear();
                }
            }
        }
        // Appends each non-empty phrase. For i equal to 1 or 3 the span object is an
        // AgreementSpan; otherwise the text itself is passed as the span argument.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (int i = 0, len = agreementTexts.length; i < len; i++) {
            String text = agreementTexts[i];
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            stringBuilder.append(text, (i == 1 || i == 3) ? new AgreementSpan(agreementTexts[i]) : agreementTexts[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        // The commit button is enabled only while the phone has exactly 11 characters and the
        // password has at least 6. For example, 11 and 5 keeps it disabled.
        ButtonStateHelper.Builder builder = ButtonStateHelper.with(this);
        builder.addView(etLoginPhone);
        builder.addView(etPassword);
        builder.setMain(btnLoginCommit);
        builder.setListener(helper -> etLoginPhone.getText().toString().length() == 11 &&
                etPassword.getText().toString().length() >= 6);
        builder.build();

        setOnClickListener(R.id.btn_login_commit, R.id.tv_register, R.id.tv_forget, R.id.btn_login_commit2);
        // Auto-login: any stored phone triggers loginWithPassword with the stored password,
        // without checking the agreement box. These values are written only by
        // handleLoginResponse.
        String phone =(String) PreferenceStore.getInstance().get(PrefKeys.PHONE, "");;
        String password = (String) PreferenceStore.getInstance().get(PrefKeys.PASSWORD, "");
        if (!TextUtils.isEmpty(phone)) {
            etLoginPhone.setText(phone);
            etPassword.setText(password);
            loginWithPassword();
        }
        // privacy_agreement sends agree_type 2 and user_agreement sends 1 to AgreementActivity,
        // matching the values PasswordForgetActivity uses.
        privacy_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("agree_type", 2);
                startActivity(intent);
            }
        });
        user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("agree_type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
    }

    @Override
    public void onKeyboardHidden() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes every activity in ActivityStack, so pressing back on login closes the app's screens
     * instead of returning to one behind it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.getInstance().finishAllActivities();
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // Both login buttons do nothing while the agreement box is unchecked, and no message is
        // shown in that case.
        switch (view.getId()) {
            case R.id.btn_login_commit: {
                if (btn_agree_check.isChecked()) {
                    loginWithPassword();
                }
                break;
            }
            case R.id.btn_login_commit2: {
                if (btn_agree_check.isChecked()) {
                    showQuickLoginDialog();
                }
                break;
            }
            case R.id.tv_register: {
                // 跳转到注册界面
                openActivity(RegisterActivity.class);
                break;
            }
            case R.id.tv_forget: {
                // 跳转到忘记密码界面
                openActivity(PasswordForgetActivity.class);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onRightClick(View v) {
    }


    /**
     * Sends the phone as account with loginType 1 and an empty code. An empty trimmed phone stops
     * with a toast before anything is stored or sent. The password is sent untrimmed, unlike the
     * phone.
     */
    private void loginWithPassword(){
        String phone_num = etLoginPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone_num)){
            ToastUtils.show(getString(R.string.phone_empty));
            return;
        }
        JSONObject json = new JSONObject();
        json.put("account",phone_num);
        json.put("loginType",1);
        json.put("password",etPassword.getText().toString());
        json.put("code","");
        // LOGIN_TYPE is written before the reply arrives, so it holds 1 even if this login fails.
        PreferenceStore.getInstance().put(PrefKeys.LOGIN_TYPE, 1);
        PostRequest postRequest = OkGo.post(ApiUrls.LOGIN)
                .tag(this)
                .upJson(json.toJSONString());
        postRequest.converter(new StringConvert());
        // LoadingCallback handles loading and errors; only success is overridden here and passed
        // to the shared handler.
        postRequest.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleLoginResponse(response);
            }
        });
    }

    /**
     * Guest login is reached only through this confirmation; the negative button just closes the
     * dialog.
     */
    private void showQuickLoginDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.log_open_title));
        builder.setMessage(R.string.log_open_tip);
        builder.setPositiveButton(getString(R.string.log_open_yes), (dialog, which) -> loginAsGuest());
        builder.setNegativeButton(getString(R.string.log_open_no), (dialog, which) -> {});
        builder.show();
    }

    /**
     * Sends loginType 2 with no account or password. On success, handleLoginResponse still saves
     * whatever the phone and password fields hold, possibly empty strings.
     */
    private void loginAsGuest(){
        JSONObject json = new JSONObject();
        json.put("loginType",2);
        PreferenceStore.getInstance().put(PrefKeys.LOGIN_TYPE, 2);
        PostRequest postRequest = OkGo.post(ApiUrls.LOGIN)
                .tag(this)
                .upJson(json.toJSONString());
        postRequest.converter(new StringConvert());
        postRequest.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleLoginResponse(response);
            }
        });
    }


    /**
     * Shared by both login paths. Every stored field is read from the "result" JSON string inside
     * the body.
     */
    private void handleLoginResponse(Response<String> response){
        String body = response.body();
        LogUtils.e(" onSuccess 111 "+Thread.currentThread());
        if ("000".equals(HttpRespond.getJsonString(body, "code"))) {
            String result = HttpRespond.getJsonString(body, "result");
            String accessToken = HttpRespond.getJsonString(result, "accessToken");
            // The phone is saved trimmed and the password as typed. A stored phone is what makes
            // initView log in automatically next time.
            PreferenceStore.getInstance().put(PrefKeys.PHONE, etLoginPhone.getText().toString().trim());
            PreferenceStore.getInstance().put(PrefKeys.PASSWORD, etPassword.getText().toString());
            PreferenceStore.getInstance().put(PrefKeys.ACCESS_TOKEN, accessToken);
            PreferenceStore.getInstance().put(PrefKeys.BIRTHDAY, HttpRespond.getJsonString(result, "birthday"));
            PreferenceStore.getInstance().put(PrefKeys.SEX, HttpRespond.getJsonInt(result, "sex"));
            LogUtils.e(" 查看数据 1 ");
            PreferenceStore.getInstance().put(PrefKeys.FIRST_FLAG, HttpRespond.getJsonBoolean(result, "firstFlag"));
            // The routing below reads FIRST_FLAG back from the store, defaulting to true, rather
            // than using this local value.
            boolean firstFlag = HttpRespond.getJsonBoolean(result,"firstFlag");
            int id = HttpRespond.getJsonInt(HttpRespond.getJsonString(body, "result"), "id");
            PreferenceStore.getInstance().put(PrefKeys.USER_ID, id);
            PreferenceStore.getInstance().put(PrefKeys.IS_LOGIN, true);

            LogUtils.e(" 查看数据 3 "+firstFlag);
            // A true first flag opens the sex-info screen and keeps this activity in the back
            // stack. Otherwise HomeActivity opens and login finishes.
            if((Boolean) PreferenceStore.getInstance().get(PrefKeys.FIRST_FLAG, true)){
                openActivity(loginAddSexInfoActivity.class);
            }else {
                openActivity(HomeActivity.class);
                finish();
            }
        } else {
            // Any other code shows the server's msg field.
            Toast.makeText(this, HttpRespond.getJsonString(body, "msg"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
