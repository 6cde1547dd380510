/*
 * Splash screen that decides where the app goes next. A stored agreement flag is checked first.
 * Without it, a popup must be confirmed, which saves the flag, initializes the app and starts the
 * image fade. Both paths then wait 2000 ms before checking login. A saved token leads to routing
 * by login type: type 1 posts the saved credentials again, and type 2 picks profile setup or home
 * by the first-login flag. Any network or server failure opens the login screen.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.AppInitializer;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.mine.AgreementActivity;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.dialog.UserSureCancelPopwindow;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * description:启动页
 */
public final class SplashActivity extends MyActivity {
    /**
     * Assigned just before the popup is shown, so onConfirm can check that it is still visible
     * before saving the agreement.
     */
    private BasePopupView agreementPopup;
    AppCompatImageView splashImage;
    /**
     * Starts fully opaque. It drops by 2 per 20 ms tick, so it reaches 0 after 128 ticks (255 -
     * 2*127 = 1, then clamped to 0), about 2.56 s.
     */
    int imageAlpha = 255;


    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Swallowing back without calling super keeps the user from leaving before routing ends.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        splashImage=findViewById(R.id.splash_image);
        // The cast needs a Boolean to be stored under this key. The default false means a first
        // launch always shows the agreement popup.
        Boolean userAgree = (Boolean) PreferenceStore.getInstance().get("CACHE_USER_AGREE", false);
        if (!userAgree) {
            showUserAgreement();
        } else {
            //延迟登陆
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLoginStatus();
                }
            }, 2000);
        }




    }

    /**
     * 透明度开始变化演示
     */
    Handler alphaHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clamping handles the odd start value: from 1, the next step gives max(-1, 0) = 0,
            // and the fade stops there.
            imageAlpha = Math.max(imageAlpha - 2, 0);
            splashImage.setImageAlpha(imageAlpha);
            // 透明度降到 0 后停止，避免负值让图片重新显示
            if (imageAlpha > 0) {
                // The fade is only first triggered from onConfirm, so it runs only after the
                // agreement is accepted in this session.
                alphaHandler.sendEmptyMessageDelayed(1,20);
            }
        }
    };


    @Override
    public ImmersionBar initImmersionBar() {
        ImmersionBar immersionBar = super.initImmersionBar();
        immersionBar.fullScreen(true);
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        immersionBar.transparentBar();
        return immersionBar;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.updateLangQuery();
    }

    /*定制回话流程*/
    private void routeByLoginType() {
        // The cast needs an Integer. Any value other than 1 or 2, including the default 0, routes
        // nowhere, and the splash stays shown.
        int loginType = (int) PreferenceStore.getInstance().get(PrefKeys.LOGIN_TYPE, 0);
        switch (loginType) {
            case 1:
                loginWithSavedAccount();
                break;
            case 2:
                openProfileSetupOrHome();
                break;
            default:
                break;
        }
    }


    /**
     * 根据是否首次登录跳转到补充信息页或首页
     */
    private void openProfileSetupOrHome() {
        boolean firstFlag = (boolean) PreferenceStore.getInstance().get(PrefKeys.FIRST_FLAG, true);
        // A missing flag defaults to true. The splash is finished on either path.
        if (firstFlag) {
            openActivity(loginAddSexInfoActivity.class);
            finish();
        } else {
            openActivity(HomeActivity.class);
            finish();
        }


    }

    /**
     * 跳转到登录页
     */
    private void openLogin() {
        // Does not finish this activity itself. Its callers finish afterwards.
        openActivity(LoginActivity.class);

    }


    //如果保存了账号密码，处理登陆事件
    private void loginWithSavedAccount() {
        // Missing entries fall back to empty strings, which are then sent to the server as-is.
        String accountStr = PreferenceStore.getInstance().get(PrefKeys.ACCOUNT, "").toString();
        String password = PreferenceStore.getInstance().get(PrefKeys.PASSWORD, "").toString();
        // Read again for the request body, where it is always 1 because only the type-1 branch
        // calls this method.
        int loginType = (int) PreferenceStore.getInstance().get(PrefKeys.LOGIN_TYPE, 0);
        // No captcha is sent on auto-login, so the body looks like
        // {"account":…,"loginType":1,"password":…,"code":""}.
        String captcha = "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("account", accountStr);
        jsonObject.put("loginType", loginType);
        jsonObject.put("password", password);
        jsonObject.put("code", captcha);
        PostRequest<String> request = OkGo.post(ApiUrls.LOGIN);
        // The activity serves as the request tag, and StringConvert hands the raw JSON text to the
        // callback.
        request.tag(this)
                .upJson(jsonObject.toJSONString())
                .converter(new StringConvert())
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                handleLoginResponse(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure is treated like a rejected login: the login screen opens and
                // the splash closes.
                openLogin();
                finish();
            }

        });

    }

    //统一合并处理
    private void handleLoginResponse(Response<String> response) {
        // Every field below comes from parsing this raw string. Nested values are read by parsing
        // the "result" substring again.
        java.lang.String data = response.body();
        LogUtils.e(" onSuccess 111 " + Thread.currentThread());
        // Only the code "000" counts as success. Any other code, or a missing one, goes to the
        // failure branch.
        if ("000".equals(HttpRespond.getJsonString(data, "code"))) {
            String result = HttpRespond.getJsonString(data, "result");
            String token = HttpRespond.getJsonString(result, "accessToken");
            // Saving the token means later launches take the token path in checkLoginStatus.
            PreferenceStore.getInstance().put(PrefKeys.TOKEN, token);
            String birthday = HttpRespond.getJsonString(result, "birthday");
            PreferenceStore.getInstance().put(PrefKeys.BIRTHDAY, birthday);
            int sex = HttpRespond.getJsonInt(result, "sex");
            PreferenceStore.getInstance().put(PrefKeys.SEX, sex);

            LogUtils.e(" 查看数据 1 " + !TextUtils.isEmpty(token));
            boolean firstFlag = HttpRespond.getJsonBoolean(result, "firstFlag");
            PreferenceStore.getInstance().put(PrefKeys.FIRST_FLAG, firstFlag);
            // The user id is read from the same "result" object as the fields above.
            String result1 = HttpRespond.getJsonString(data, "result");
            int id = HttpRespond.getJsonInt(result1, "id");
            boolean firstFlag1 = HttpRespond.getJsonBoolean(result, "firstFlag");
            PreferenceStore.getInstance().put(PrefKeys.USER_ID, id);
            // Marked as logged in only after the token, profile fields and id are saved.
            PreferenceStore.getInstance().put(PrefKeys.IS_LOGIN, true);

            LogUtils.e(" 查看数据 3 " + firstFlag1);
            // Routing reads back the flag just stored, matching the decision in
            // openProfileSetupOrHome.
            boolean firstFlag2 = (boolean) PreferenceStore.getInstance().get(PrefKeys.FIRST_FLAG, true);
            if (firstFlag2) {
                openActivity(loginAddSexInfoActivity.class);
                finish();
            } else {
                openActivity(HomeActivity.class);
                finish();
            }
        } else {
            // On failure, login opens and the splash closes.
            openLogin();
            // Shows the server's "msg" text after the login screen has been opened.
            Toast.makeText(SplashActivity.this, HttpRespond.getJsonString(data, "msg"), Toast.LENGTH_SHORT).show();
            finish();

        }
    }

    /**
     * 动态检查登录的状态
     */
    //检查登录状态
    private void checkLoginStatus() {
        // An empty or missing token skips login-type routing and goes straight to the login
        // screen.
        String token = (String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, "");

        if (!TextUtils.isEmpty(token)) {
            routeByLoginType();
        } else {
            openLogin();
            finish();
        }
    }

    //查询用户是否同意条款
    private void showUserAgreement() {
        BasePopupView basePopupView = new UserSureCancelPopwindow(this, new UserSureCancelPopwindow.UserAgreementListener() {
            @Override
            public void onCancel() {
                // Declining wipes every stored preference and ends the process, so the next launch
                // shows the popup again.
                PreferenceStore.getInstance().clear();
                System.exit(0);
            }

            @Override
            public void onFirstLinkClick() {
                Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
                // AgreementActivity receives agree_type 1 for the first link and 2 for the second.
                intent.putExtra("agree_type", 1);
                startActivity(intent);
            }

            @Override
            public void onSecondLinkClick() {
                Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
                intent.putExtra("agree_type", 2);
                startActivity(intent);
            }

            @Override
            public void onConfirm() {
                // The flag is saved and app initialization runs only while the popup is visible.
                if (agreementPopup != null && agreementPopup.isShow()) {
                    PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
                    agreementPopup.dismiss();
                    AppInitializer.init(MyApplication.getInstance());
                }
                // Routing waits 2000 ms, while the fade starts after 22 ms and needs about 2.56 s,
                // so the next screen can open before the fade ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLoginStatus();
                    }
                }, 2000);
                alphaHandler.sendEmptyMessageDelayed(1,22);
            }

        });
        new XPopup.Builder(this).asCustom(basePopupView);

        // Stored before show() so a confirm fired from the popup can see it.
        agreementPopup = basePopupView;
        basePopupView.show();

    }



}
