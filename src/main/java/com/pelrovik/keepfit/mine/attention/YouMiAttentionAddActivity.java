/*
 * Offers ways to add friends. The title bar's right button shows a QR code popup. The scan row
 * requests camera, vibrate and storage permissions and, once the camera is granted, opens
 * CaptureActivity with request code 1. The scanned string is then posted to the add-by-code
 * endpoint and the server's msg is shown. Other rows open SearchUserActivity and
 * YouMiAttentionNewFriendActivity, and onDestroy dismisses the popup if it is still shown.
 */
package com.pelrovik.keepfit.mine.attention;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.functions.Consumer;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.dialog.QrcodePopwindow;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

public class YouMiAttentionAddActivity extends MyActivity {

    @BindView(R.id.title_bar_attention_add) TitleBar titleBar;
    /**
     * Stays null until the right title button is first pressed, which is why onDestroy checks it.
     */
    private BasePopupView qrcodePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_attention_add;
    }

    @Override
    protected void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
                showQrcodePopup();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        findViewById(R.id.ll_ask_new_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.ll_scan_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
        findViewById(R.id.ll_search_ming_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(YouMiAttentionNewFriendActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name. Only the CAMERA emission launches
        // the scanner, so the vibrate and storage results do not block it. Each permission denied
        // with "don't ask again" shows the message separately, up to three times.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    //正确扫描返回结果
                                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                                        Intent openCameraIntent =
                                                new Intent(
                                                        YouMiAttentionAddActivity.this,
                                                        CaptureActivity.class);
                                        // Request code 1 is the value onActivityResult matches to
                                        // read the scan result.
                                        startActivityForResult(openCameraIntent, 1);
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』，
                                    // 那么下次再次启动时，还会提示请求权限的对话框
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    showMessage("请手动打开相机权限或内存卡读写权限");
                                }
                            }
                        });
    }

    private void showQrcodePopup() {
        QrcodePopwindow popup = new QrcodePopwindow(this, this);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(popup);
        // Keeping the reference lets onDestroy dismiss a popup that is still open.
        qrcodePopup = popup;
        qrcodePopup.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A null intent or empty extras, as when the scanner
        // returns without data, ends here with nothing shown.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if(extras == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, and 2 shows the parse
            // failure message. Any other value is ignored.
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                LogUtils.e(" result " + result);
                addFriendByCode(result);
            } else if (extras.getInt("result_type") == 2) {
                showMessage("解析二维码失败");
            }
        }
    }

    private void addFriendByCode(String code) {
        // The scanned text is appended to the endpoint without encoding, and this request sends no
        // access_token header, unlike the other requests in these screens.
        PostRequest<String> req = OkGo.post(ApiUrls.ADD_FRIEND_BY_CODE +
                code);
        req.tag(this);
        req.converter(new StringConvert());
        req.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleAddByCodeResult(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrcodePopup != null) {
            if (qrcodePopup.isShow()) {
                qrcodePopup.dismiss();
            }
        }
    }

    /**
     * ButterKnife binds this method to ll_screen, and the id check routes only that view to the
     * search screen.
     */
    @OnClick({ R.id.ll_screen })
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_screen) {
            startActivity(SearchUserActivity.class);
        }
    }

    private void handleAddByCodeResult(Response<String> response) {
        // Shows the msg field of the response body whatever the outcome, so the server's text is
        // the only feedback for both success and failure.
        String msg = HttpRespond.getJsonString(response.body(), "msg");
        showMessage(msg);
    }
}
