/*
 * Creates a group from a picked image, a name, a description and a chosen group type. On start it
 * builds a three-column type grid and fetches the types, preselecting the first. Tapping the image
 * asks for storage permission, opens a single-image gallery and stores the compressed path in
 * imagePath. Tapping create validates the fields and uploads the image. The URL returned by the
 * upload replaces the local path in CreateGroupInfo before the create request is sent. On success
 * it posts an event and closes. Every request is tagged with the activity and cancelled in
 * onDestroy.
 */
package com.pelrovik.keepfit.mine.group;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.core.Observer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.CreateGroupInfo;
import com.pelrovik.keepfit.entity.GroupTypeInfo;
import com.pelrovik.keepfit.mine.adapter.GroupTypeAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建游咪群组
 */
public class YouMiCreateGroupActivity extends MyActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img)
    AppCompatImageView img;
    @BindView(R.id.group_name)
    AppCompatEditText group_name;
    @BindView(R.id.group_describle)
    AppCompatEditText group_describle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_creategroup_create)
    AppCompatTextView activityCreategroupCreate;
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;

    @BindView(R.id.tx)
    AppCompatTextView tx;
    @BindView(R.id.tx1)
    AppCompatTextView tx1;
    @BindView(R.id.tx2)
    AppCompatTextView tx2;
    @BindView(R.id.tx3)
    AppCompatTextView tx3;

    /**
     * Created in initTypeList, so it must exist before handleGroupTypes or onItemClick touch it.
     */
    private GroupTypeAdapter groupTypeAdapter;

    /**
     * Local path of the compressed picked image, set in onActivityResult. submitGroup refuses to
     * continue while it is empty.
     */
    private String imagePath;
    /**
     * Code of the selected type. It is set to the first type when the list loads and to the tapped
     * type in onItemClick, and stays null if no types arrive.
     */
    private String typeCode;


    /**
     * Checks run in a fixed order: image, name, description, type. The first empty one shows its
     * message and stops. Because of trim(), whitespace-only text counts as empty.
     */
    private void submitGroup() {

        String name=group_name.getText().toString().trim();
        String describle=group_describle.getText().toString().trim();
        if(TextUtils.isEmpty(imagePath)){
            showMessage("群图像不能为空");
            return;
        }
        if(TextUtils.isEmpty(name)){
            showMessage("群组名称不能为空");
            return;
        }
        if(TextUtils.isEmpty(describle)){
            showMessage("群组描述不能为空");
            return;
        }

        if(TextUtils.isEmpty(typeCode)){
            showMessage("群类型不能为空");
            return;
        }
        CreateGroupInfo info=new CreateGroupInfo();
        // Holds the local file path only until handleUploadResult overwrites it with the URL from
        // the upload response.
        info.setImageUrl(imagePath);
        info.setIntro(describle);
        info.setName(name);
        info.setTypeCode(typeCode);

        uploadImage(info);
    }

    private void loadGroupTypes() {

        //获取群主分类信息
        Map<String, Object> requestMap = new HashMap<>();
        // The request body is the JSON object {"type":2}.
        requestMap.put("type",2);
        JSONObject requestJson = new JSONObject(requestMap);
        PostRequest<String> request = OkGo.post(ApiUrls.GROUP_TYPES);
        request.tag(this)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .upJson(requestJson)
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handleGroupTypes(response);
                    }
                });

    }


    private void initTypeList() {

         groupTypeAdapter=new GroupTypeAdapter(R.layout.itemstate);
        // Three cells per row, laid out top to bottom.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3, RecyclerView.VERTICAL,false));
        mRecyclerView.setAdapter(groupTypeAdapter);
        // Clicks arrive in onItemClick below, which keeps typeCode in step with the chosen cell.
        groupTypeAdapter.setOnItemClickListener(this);

    }

    private void openPictureSelector() {

        // The picker is configured for gallery images only, without camera or crop. It returns as
        // soon as one image is chosen and compresses the result at quality 80.
        final PictureSelectionModel picSelector =PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        picSelector.imageEngine(PictureGlideLoader.getInstance());
        picSelector.isWeChatStyle(false);
        // Equal minimum and maximum make every returned selection exactly one image.
        picSelector.maxSelectNum(1);
        picSelector.minSelectNum(1);
        picSelector.imageSpanCount(4);
        picSelector.isReturnEmpty(false);
        picSelector.isOriginalImageControl(false);
        picSelector.selectionMode(1);
        picSelector.isSingleDirectReturn(true);
        picSelector.isCamera(false);
        picSelector.isZoomAnim(true);
        picSelector.enableCrop(false);
        picSelector.compress(true);
        picSelector.compressQuality(80);
        picSelector.synOrAsy(true);
        picSelector.freeStyleCropEnabled(true);
        picSelector.circleDimmedLayer(true);
        picSelector.showCropFrame(false);
        picSelector.showCropGrid(false);
        picSelector.openClickSound(false);
        picSelector.cutOutQuality(90);
        picSelector.minimumCompressSize(100);
        // The request code 188 must match the case in onActivityResult, or the picked image is
        // ignored.
        picSelector.forResult(188);

    }

    private void requestStoragePermission(){

        // The gallery opens only when the permission is granted, and a denial shows a toast asking
        // the user to enable it by hand. Errors reach the empty onError and are dropped.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(Boolean granted) {
                if(granted){
                    openPictureSelector();
                }else{
                    ToastUtils.show("请手动打开内存卡读写权限");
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
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initData() {
        // The grid and its adapter are set up before the types request, so handleGroupTypes has an
        // adapter to fill.
        initTypeList();
        loadGroupTypes();
    }

    @Override
    protected void initView() {
        // Makes the title bold.
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks leave imagePath and the image view unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 188:
                    List<LocalMedia> localMediaList=PictureSelector.obtainMultipleResult(data);
                    // An empty list changes nothing. Only the first item is used, and the same getCompressPath()
                    // value is logged, stored and displayed.
                    if(localMediaList.size()>0) {
                        LogUtils.e(" getCompressPath " + localMediaList.get(0).getCompressPath());

                        imagePath = localMediaList.get(0).getCompressPath();
                        ImageLoaderManager.getInstance().getLoader().loadUrl(YouMiCreateGroupActivity.this,  localMediaList.get(0).getCompressPath(), img);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Cancels requests tagged with this activity, including the upload request in uploadImage.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.activity_creategroup_create, R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_creategroup_create:
                submitGroup();
                break;
            case R.id.img:
                requestStoragePermission();
                break;
        }
    }

    private void handleGroupTypes(Response<String> response) {

        String respond=response.body();
        // An unsuccessful response leaves the grid empty and typeCode null, so submitGroup will
        // report a missing type.
        if(HttpRespond.onSuccess(respond)){

            GroupTypeInfo groupTypeInfo= JSON.parseObject(respond,GroupTypeInfo.class);
            List<GroupTypeInfo.ResultBean> types=groupTypeInfo.getResult();
            // Marking item 0 chosen and copying its code gives a default type. With an empty list
            // nothing is chosen and typeCode keeps its previous value.
            if(types.size()>0){
                GroupTypeInfo.ResultBean defaultResult=types.get(0);
                defaultResult.setChoose(true);
                typeCode=defaultResult.getCode();
            }
            groupTypeAdapter.setNewData(types);
        }

    }

    private void createGroup(CreateGroupInfo info){
        // fastjson serializes the whole info object into the JSON request body.
        String info2 = JSON.toJSONString(info);
        PostRequest<String> request = OkGo.post(ApiUrls.CREATE_GROUP);
        request.tag(this)
                .headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .upJson(info2)
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        handleCreateGroupResponse(response);
                    }
                });
    }

    private void handleCreateGroupResponse(Response<String> response) {


        // Shows the server's msg. On success it then posts EventMessage(1, "success") on the event
        // bus and closes this screen.
        showMessage(HttpRespond.getJsonString(response.body(),"msg"));
        // The message is shown even on failure, but the event and finish() happen only on success.
        if(HttpRespond.onSuccess(response.body())){
            EventBusHelper.post(new EventMessage(1,"success"));
            finish();
        }
    }

    /**
     * 上传图片 获取服务器返回的图片地址
     */
    private void uploadImage(CreateGroupInfo info) {

        // Guard for direct calls. submitGroup has already rejected an empty path.
        if(TextUtils.isEmpty(imagePath)){
            return;
        }

        // The image is sent as the "file" parameter with the same access token header, and the
        // response goes to handleUploadResult together with the same info object.
        PostRequest<String> request = OkGo.post(ApiUrls.UPLOAD_FILE);
        request.tag(this);
        request.params("file", new File(imagePath));
        request.headers("access_token", (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""));
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleUploadResult(response,info);
            }
        });
    }

    private void handleUploadResult(Response<String> response,CreateGroupInfo info) {

        // The group is created only when the response succeeds and "result" holds the image URL
        // (a string, as UPLOAD_FILE answers everywhere). Otherwise nothing further happens.
        if(HttpRespond.onSuccess(response.body())){
            String result=response.body();

            try {
                JSONObject jsonObject = new JSONObject(result);
                // The "result" string is placed into a one-element array and read back at index 0.
                JSONArray jsonArrays=new JSONArray().put(jsonObject.getString("result"));
                if(jsonArrays!=null){
                    if(jsonArrays.length()>0){

                        // Swapping in the server URL before createGroup means the create request
                        // carries the uploaded address, not the device path.
                        info.setImageUrl((String) jsonArrays.get(0));
                        //上传图片成功之后创建群
                        createGroup(info);
                    }

                }
            } catch (JSONException e) {
                // A missing "result" makes getString throw. The exception is only
                // printed and no group is created.
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like single choice: each item's flag becomes i == position, so exactly one cell is
     * chosen. For example, a tap at position 2 of five clears items 0, 1, 3 and 4, marks item 2
     * and sets typeCode to its code. With no data only the refresh runs.
     */
    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {


        List<GroupTypeInfo.ResultBean> items=groupTypeAdapter.getData();
        if(items.size()>0){
            for(int i=0;i<items.size();i++){
                GroupTypeInfo.ResultBean resultBean=items.get(i);

                items.get(i).setChoose(i==position);
                if(i==position){
                    typeCode=resultBean.getCode();
                }
            }
        }

        // Redraws every cell so the old selection loses its highlight.
        adapter.notifyDataSetChanged();
    }
}
