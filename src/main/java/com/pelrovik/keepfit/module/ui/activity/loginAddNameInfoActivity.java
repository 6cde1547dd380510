/*
 * Second step of profile setup. It takes sex, birthday, weight and stature from the launching
 * bundle, collects a nickname, a step target and an optional avatar, and posts all of them
 * together as one PersonalInfo. The avatar path runs pickAvatar, then openImagePicker, then
 * onActivityResult with request 188, then uploadAvatar, then handleAvatarResponse. That last step
 * stores the returned URL in imageUrl, which submitPersonalInfo sends later. Every OkGo request is
 * tagged with this activity so onDestroy can cancel the ones still running.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.PersonalInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.dialog.CustomTargetPopwindow;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class loginAddNameInfoActivity extends MyActivity {

    /**
     * sex, weight and stature come only from the intent extras. sportsGoal stays 0 until the
     * target popup reports a choice, and submitPersonalInfo treats 0 as "not chosen".
     */
    private int sex, weight, stature,sportsGoal;

    private String birthday;
    /**
     * Stays null until an avatar upload succeeds, and is submitted as it is, so a profile saved
     * without an upload carries a null image URL.
     */
    private String imageUrl;

    @BindView(R.id.iv_wrist_default)
    AppCompatImageView mDefaultImageView;
    @BindView(R.id.iv_wrist_selected)
    AppCompatImageView mAppCompatImageView;
    @BindView(R.id.add_info_input_nickname)
    AppCompatEditText mInputNickName;
    @BindView(R.id.add_info_nextstep)
    AppCompatButton addInfoNextStep;
    @BindView(R.id.add_weight)
    MaterialTextView addTarget;

    /**
     * Kept so that onDestroy can dismiss the popup if it is still showing.
     */
    private BasePopupView targetPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_activity_add_name_info;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so sex, weight and stature fall back
                // to 0 if the extras lack them.
                sex = bundle.getInt(PrefKeys.SEX);
                birthday = bundle.getString(PrefKeys.BIRTHDAY);
                weight = bundle.getInt(PrefKeys.WEIGHT);
                stature = bundle.getInt(PrefKeys.STATURE);
                LogUtils.e(" 参数信息 mWeight "+weight);
                // Any sex other than 1, including the 0 default for a missing key, gets the female
                // default avatar.
                if (sex == 1) {
                    mDefaultImageView.setImageResource(R.mipmap.male_avatar_default_big);

                } else {
                    mDefaultImageView.setImageResource(R.mipmap.female_avatar_default_big);
                }
            }
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all four clickable views, routed by view id. Ids not listed here never
     * reach it.
     */
    @OnClick({R.id.add_info_nextstep, R.id.add_weight, R.id.refresh_nickname, R.id.iv_wrist_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_info_nextstep:
                submitPersonalInfo();
                break;
            case R.id.add_weight:
                showTargetPopup();
                break;
            case R.id.iv_wrist_selected:
                pickAvatar();
                break;
            case R.id.refresh_nickname:
                refreshNickname();
                break;
            default:
                break;
        }
    }

    /**
     * 点击头像，申请存储权限后选择图片
     */
    private void pickAvatar() {
        // The RxPermissions request emits one Boolean for the storage permission. Subscription,
        // error and completion events are ignored, so only onNext has any effect.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                // Only a grant opens the gallery. A denial shows a toast and the avatar stays
                // unchanged.
                if (granted == true) { //是否获取所有权限

                    openImagePicker();

                } else {
                    ToastUtils.show(getString(R.string.hint_no_permission_modify_personal_information));
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 提交个人信息
     */
    private void submitPersonalInfo() {
        // Trimming makes a whitespace-only nickname count as empty, so it is rejected as well.
        String nickname = mInputNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.show(getString(R.string.hint_no_edittext_nick_name));
            return;
        }
        // A step target is required. sportsGoal is only set by the showTargetPopup callback.
        if(sportsGoal == 0){
            ToastUtils.show(getString(R.string.hint_select_target));
            return;
        }

        PersonalInfo info = new PersonalInfo();
        info.setSex(sex);
        info.setBirthday(birthday);
        info.setWeight(weight);
        info.setStature(stature);
        info.setNickname(nickname);
        info.setImageUrl(imageUrl);
        info.setSportsGoal(sportsGoal);
        // An empty string is used when no token is stored. The same token goes into the request
        // header and into the JSON body.
        String accessToken =  SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, "");
        info.setAccessToken(accessToken);


        // The tag ties this request to the cancelTag call in onDestroy.
        OkGo.<String>post(ApiUrls.SAVE_PERSONAL_INFO).tag(this)
                .headers(PrefKeys.TOKEN_HEADER, accessToken)
                .upJson(JSON.toJSONString(info))
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // HttpRespond.onSuccess judges success from the response body, not the
                        // HTTP status, so a 200 reply can still take the else branch.
                        if (HttpRespond.onSuccess(response.body())) {

                            SPUtils.getInstance().getBoolean(PrefKeys.FIRST_FLAG, false);
                            SPUtils.getInstance().getBoolean(PrefKeys.INFO_COMPLETED, true);
                            SPUtils.getInstance().getInt(PrefKeys.WEIGHT, weight);
                            // These values are written to SPUtils only after the server accepts
                            // the save, so a rejected save leaves local preferences untouched.
                            SPUtils.getInstance().put(PrefKeys.BIRTHDAY, birthday);
                            SPUtils.getInstance().put(PrefKeys.SEX, sex);
                            SPUtils.getInstance().put(PrefKeys.INFO_COMPLETED, true);
                            SPUtils.getInstance().put(PrefKeys.WEIGHT, weight);
                            SPUtils.getInstance().put(PrefKeys.FIRST_FLAG, false);
                            // Home is started before ActivityStack is cleared down to
                            // HomeActivity.
                            openActivityWithExtras(HomeActivity.class,null);

                            ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
                        } else {
                            // Only the "999" code together with this exact message sends the user
                            // back to login and clears the stored token. Any other failure shows
                            // the server's message.
                            // A missing field or parse error inside this block is swallowed,
                            // leaving the user on this screen.
                            try{
                                JSONObject response1 = JSON.parseObject(response.body());
                                String code =  response1.getString("code");
                                String msg = response1.getString("msg");

                                if("999".equals(code) && "请重新登录".equals(msg)){
                                    showMessage(getString(R.string.token_failure));
                                    openActivity(LoginActivity.class);
                                    SPUtils.getInstance().put(PrefKeys.ACCESS_TOKEN, "");
                                    finish();
                                } else if (!TextUtils.isEmpty(msg)) {
                                    showMessage(msg);
                                }
                            }catch (Exception e){
                            }

                        }
                    }
                });
    }

    /**
     * 刷新昵称
     */
    private void refreshNickname() {
        String accessToken =  SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, "");

        // Sends no body, only the token header. The server's reply supplies a nickname suggestion.
        OkGo.<String>post(ApiUrls.RANDOM_NICKNAME).tag(this).headers(PrefKeys.TOKEN_HEADER, accessToken)
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.e(ApiUrls.RANDOM_NICKNAME + "\n"+response.body());
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(ApiUrls.RANDOM_NICKNAME + "\n"+response.body());
                        String result = response.body();
                        if(HttpRespond.onSuccess(response.body())){
                            // The "result" field replaces whatever the user had typed. A failed
                            // reply leaves the field unchanged.
                            String nickName = HttpRespond.getJsonString(result,"result");

                            mInputNickName.setText(nickName);
                        }
                    }


                });

    }

    private void openImagePicker() {
        // Configures a gallery-only, single-image picker with cropping and compression. The
        // outcome comes back through onActivityResult.
        PictureSelectionModel create = PictureSelector.create(loginAddNameInfoActivity.this).openGallery(PictureMimeType.ofImage());
        //图片加载引擎
        create.imageEngine(PictureGlideLoader.getInstance());
        create.isWeChatStyle(false);
        create.maxSelectNum(1);
        create.minSelectNum(1);
        create.imageSpanCount(4);
        create.isReturnEmpty(false);
        create.isOriginalImageControl(false);
        create.selectionMode(1);
        // With one selection allowed, this returns the image as soon as it is picked, without a
        // separate confirm step.
        create.isSingleDirectReturn(true);
        create.isCamera(false);
        create.isZoomAnim(true);
        create.enableCrop(true);
        // With compression on, the selected LocalMedia exposes a compressed path, which
        // onActivityResult uploads.
        create.compress(true);
        create.compressQuality(80);
        create.synOrAsy(true);
        create.freeStyleCropEnabled(true);
        create.circleDimmedLayer(true);
        create.showCropFrame(false);
        create.showCropGrid(false);
        create.openClickSound(false);
        create.cutOutQuality(90);
        create.minimumCompressSize(100);
        // The request code 188 must match the case in onActivityResult, or the selection is
        // ignored.
        create.forResult(188);
    }

    private void showTargetPopup(){
        CustomTargetPopwindow popupView = new CustomTargetPopwindow(this, new CustomTargetPopwindow.TargetSelectListener() {
            @Override
            public void onTargetSelected(int target) {
                // For example, choosing 8000 sets sportsGoal to 8000 and shows "8000" followed by
                // the unit string.
                sportsGoal = target;
                addTarget.setText(target+getString(R.string.hint_unit_setp));
            }
        });

        // 设置 PopupWindow 的弹出方式
        new XPopup.Builder(this)
                .asCustom(popupView);
        // Stored so that onDestroy can close it.
        targetPopup = popupView;

        // 显示 PopupWindow
        popupView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection uploads nothing. Only the first item is used, which
                    // matches maxSelectNum(1).
                    if (selectList.size() > 0) {
                        LogUtils.e(" getCompressPath " + selectList.get(0).getCompressPath());
                        uploadAvatar(selectList.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    /**
     * 提交用户头像
     * @param avatar 头像文件路径
     */
    private void uploadAvatar(String avatar) {
        // The single file is wrapped in a list because it is sent as the multipart "file"
        // parameter.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(avatar));
        OkGo.<String>post(ApiUrls.UPLOAD_AVATAR).tag(this)
                .headers(PrefKeys.TOKEN_HEADER, SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .addFileParams("file", fileList)
                .execute(new LoadingCallback(this) {
                    // Only success is overridden, so error handling is left to LoadingCallback.
                    @Override
                    public void onSuccess(Response<String> response) {
                        handleAvatarResponse(response);
                    }
                });
    }

    private void handleAvatarResponse(Response<String> response) {
        String body = response.body();
        if (HttpRespond.onSuccess(body)) {

            // The "result" string serves both as the saved imageUrl and as the URL loaded into the
            // selected-avatar view.
            String result = HttpRespond.getJsonString(body, "result");
            imageUrl = result;

            ImageLoaderManager.getInstance()
                    .getLoader()
                    .loadUrl(this, result, mAppCompatImageView);
            // Hiding the default image uncovers the uploaded avatar in mAppCompatImageView.
            mDefaultImageView.setVisibility(View.GONE);

        } else {
            // A failed upload leaves imageUrl at its earlier value, so an earlier successful
            // upload is still the one submitted.
            ToastUtils.show(getString(R.string.uploading_failed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭弹窗
        if (targetPopup != null && targetPopup.isShow()) {
            targetPopup.dismiss();
        }
        // Cancels every request tagged with this activity, so their callbacks do not run against a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);

    }


}
