/*
 * Lets the user view one group's settings and change its avatar and category. initData reads the
 * group id from the intent and loads the group. That load fills the header views and then requests
 * the category list, marking the category whose code matches the group's. Tapping the avatar asks
 * for storage permission and opens a single-image crop picker; the picked image is uploaded and
 * the returned URL is kept in imageUrl. Grid taps move selectedType, and the title bar's right
 * button posts these values as the group update. Every request is tagged with the activity and
 * cancelled in onDestroy.
 */
package com.pelrovik.keepfit.mine.group;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupInfoWhenSetting;
import com.pelrovik.keepfit.entity.GroupTypeInfo;
import com.pelrovik.keepfit.entity.ModifyGroupInfo;
import com.pelrovik.keepfit.mine.adapter.GroupTypeAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Also serves as the item click listener of the category grid, so a grid tap lands in onItemClick
 * below.
 */
public class YouMiGroupSettingActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.ivImage)
    AppCompatImageView mAppCompatImageView;

    @BindView(R.id.groupName)
    AppCompatTextView groupName;

    @BindView(R.id.nick)
    AppCompatTextView nick;

    @BindView(R.id.descible)
    AppCompatTextView descible;

    @BindView(R.id.typeRecycleView)
    RecyclerView typeRecycleView;

    private GroupTypeAdapter groupTypeAdapter;

    /**
     * Set from the intent extras with -1 as the default when the key is missing. It stays 0 when
     * the intent has no extras at all. The id is sent in both the load URL and the update body.
     */
    private int groupId;

    /**
     * Null until loadGroupInfo succeeds, and saveGroupSettings returns early while it is null. A
     * failed or skipped load therefore also disables saving.
     */
    private GroupInfoWhenSetting.ResultBean groupInfo;

    // 选择的分类
    private GroupTypeInfo.ResultBean selectedType;

    // 群组头像
    private String imageUrl;


    @OnClick({R.id.invite, R.id.quitGroup, R.id.ivImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivImage:
                // The picker is opened only from the permission callback, so a refusal never
                // reaches the gallery.
                requestStoragePermission();
                break;
            case R.id.invite:
                // Uses the same PrefKeys.GROUP_ID key that initData reads, so the invite screen
                // gets the id in the same shape.
                Bundle bundle = new Bundle();
                bundle.putInt(PrefKeys.GROUP_ID, groupId);
                openActivityWithExtras(GroupInfoInviteNewMemberActivity.class, bundle);
                break;
            case R.id.quitGroup:

                break;
        }
    }

    /**
     * RxPermissions emits one Boolean for this single permission, true only if it is granted.
     * onError and onComplete are left empty, so only onNext has an effect.
     */
    private void requestStoragePermission() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // 已经获取权限
                            openImagePicker();
                        } else {
                            // 未获取权限
                            ToastUtils.show("请手动打开内存卡读写权限");

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Builds a vertical grid with three columns and registers this activity for item clicks. It
     * must run before any category response arrives, because that callback writes into
     * groupTypeAdapter.
     */
    private void initTypeList() {
        groupTypeAdapter = new GroupTypeAdapter(R.layout.number_type);
        typeRecycleView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        typeRecycleView.setAdapter(groupTypeAdapter);
        groupTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the update from imageUrl, selectedType and the name, intro and nickname as loaded
     * from the server. The text views are not read back. groupInfo is only set by its load
     * callback, so nothing is sent before it has loaded; without a selected type the loaded type
     * code is sent.
     */
    private void saveGroupSettings() {
        if (groupInfo == null) {
            return;
        }
        ModifyGroupInfo modifyGroupInfo = new ModifyGroupInfo();
        modifyGroupInfo.setGroupId(groupId);
        modifyGroupInfo.setImageUrl(imageUrl);
        modifyGroupInfo.setIntro(groupInfo.getIntro());
        modifyGroupInfo.setName(groupInfo.getName());
        // If the user never tapped a category and no loaded category matched, selectedType is
        // null. The group's own type code is then sent and typeValue is sent as null.
        modifyGroupInfo.setTypeCode(selectedType != null ? selectedType.getCode() : groupInfo.getTypeCode());
        modifyGroupInfo.setTypeValue(selectedType != null ? selectedType.getValue() : null);
        modifyGroupInfo.setNickname(groupInfo.getNickname());
        // The user id comes from preferences with -1 as the default and is cast to Integer, so the
        // stored value must be an Integer.
        modifyGroupInfo.setUserId((Integer) PreferenceStore.getInstance().get(PrefKeys.USER_ID, -1));

        // The body is the fastjson serialization of modifyGroupInfo. tag(this) is what lets
        // onDestroy cancel the request.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.MODIFY_GROUP_INFO)
                .tag(this)
                .upJson(JSON.toJSONString(modifyGroupInfo))
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = response.body();

                // Only a response that HttpRespond accepts shows the success message; this
                // callback shows nothing on failure.
                if (HttpRespond.onSuccess(jsonString)) {
                    showMessage("群组信息修改成功");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.youmi_group_setting_activity;
    }

    @Override
    protected void initData() {
        // Comes first so the adapter exists before loadGroupInfo chains into loadGroupTypes.
        initTypeList();

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                groupId = bundle.getInt(PrefKeys.GROUP_ID, -1);

                // A missing id (-1) skips loading, which leaves groupInfo null and makes the save
                // button do nothing.
                if (groupId != -1) {
                    loadGroupInfo(groupId);
                }
            }
        }
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The left button closes the screen without saving; only the right button sends the
        // update.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // 修改群组信息
                saveGroupSettings();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        // Picks exactly one image with no camera and returns it at once. The image is cropped with
        // a circular dimmed layer and compressed at quality 80. Request code 188 is the value
        // onActivityResult matches.
        PictureSelectionModel selectionModel = PictureSelector.create(YouMiGroupSettingActivity.this)
                .openGallery(PictureMimeType.ofImage());
        selectionModel.imageEngine(PictureGlideLoader.getInstance())
                .isWeChatStyle(false).maxSelectNum(1).minSelectNum(1).imageSpanCount(4)
                .isReturnEmpty(false)
                .isOriginalImageControl(false)
                .selectionMode(1)
                .isSingleDirectReturn(true).isCamera(false).isZoomAnim(true)
                .enableCrop(true).compress(true).compressQuality(80).synOrAsy(true)
                .freeStyleCropEnabled(true).circleDimmedLayer(true).showCropFrame(false)
                .showCropGrid(false).openClickSound(false).cutOutQuality(90).minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * upload the image picked from the gallery
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker allows at most one image, so only index 0 is used. Its compressed
                    // path is uploaded because compression is enabled in openImagePicker.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        LogUtils.e(" getCompressPath " + selectList.get(0).getCompressPath());
                        uploadImage(selectList.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    /**
     * Sends the file as a multipart part named "file". A new avatar only changes the group when
     * the save button is pressed afterwards, because this method only updates imageUrl and the
     * view.
     */
    private void uploadImage(String path) {
        // 上传新的头像
        ArrayList<File> file = new ArrayList<>();
        file.add(new File(path));

        com.lzy.okgo.request.PostRequest<String> request = OkGo
                .<String>post(ApiUrls.UPLOAD_FILE)
                .tag(this)
                .converter(new StringConvert())
                .addFileParams("file", file);

        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = response.body();

                if (HttpRespond.onSuccess(jsonString)) {
                    // 上传成功

                    imageUrl = HttpRespond.getJsonString(jsonString, "result");

                    ImageLoaderManager.getInstance().getLoader().loadUrl(YouMiGroupSettingActivity.this,
                            imageUrl, mAppCompatImageView);
                }
            }
        });
    }

    /**
     * 读取群组分类
     */
    private void loadGroupTypes(final String typeCode) {
        // The request body is the JSON object {"type":2}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);
        JSONObject jsonObject = new JSONObject(map);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.GROUP_TYPE_LIST)
                .tag(this)
                .upJson(jsonObject)
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = response.body();

                if (HttpRespond.onSuccess(jsonString)) {

                    GroupTypeInfo typeInfo = JSON.parseObject(jsonString, GroupTypeInfo.class);
                    List<GroupTypeInfo.ResultBean> typeInfoResult = typeInfo.getResult();
                    if (typeInfoResult.size() > 0) {
                        for (int i = 0; i < typeInfoResult.size(); i++) {
                            GroupTypeInfo.ResultBean bean = typeInfoResult.get(i);
                            // TextUtils.equals also treats two nulls as equal. Because of the
                            // break, only the first matching category is marked.
                            if (TextUtils.equals(bean.getCode(), typeCode)) {
                                // 如果是当前分类
                                bean.setChoose(true);

                                // Setting selectedType here means a save sends this category's
                                // code and value even if the user taps nothing.
                                selectedType = bean;

                                break;
                            }
                        }
                    }

                    // The list is shown even when no category matches, in which case nothing is
                    // marked and selectedType stays as it was.
                    groupTypeAdapter.setNewData(typeInfoResult);
                }
            }
        });
    }

    /**
     * 读取群组信息
     */
    private void loadGroupInfo(final int groupId) {
        // The group id is appended directly to the URL path, and the request has no body.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.GROUP_SETTING_INFO + groupId)
                .tag(this)
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = response.body();

                if (HttpRespond.onSuccess(jsonString)) {
                    // groupInfo is assigned before the views are filled, so saving is possible
                    // from here on. The category request below starts only after this response,
                    // giving the order info first, then categories.
                    groupInfo = JSON.parseObject(jsonString, GroupInfoWhenSetting.class).getResult();

                    ImageLoaderManager.getInstance().getLoader().loadUrl(YouMiGroupSettingActivity.this,
                            groupInfo.getImageUrl(), mAppCompatImageView);

                    groupName.setText(groupInfo.getName());
                    nick.setText(groupInfo.getNickname());
                    descible.setText(groupInfo.getIntro());

                    String code = groupInfo.getTypeCode();

                    loadGroupTypes(code);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this activity, so no callback writes to views
        // of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps a single selection: each item's choose flag is set to whether its index equals
        // position. For example, with 5 items and position 2, item 2 becomes chosen and
        // selectedType, and items 0, 1, 3 and 4 are cleared.
        List<GroupTypeInfo.ResultBean> typeList = groupTypeAdapter.getData();
        if (typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                GroupTypeInfo.ResultBean bean = typeList.get(i);
                if (i == position) {
                    selectedType = bean;
                }
                typeList.get(i).setChoose(i == position);
            }
        }

        // The whole list is refreshed because the previously chosen item can be at any index.
        adapter.notifyDataSetChanged();
    }
}
