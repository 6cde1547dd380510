/*
 * Lists the groups the user belongs to and offers to create or join one. initData styles the
 * title, builds the list with an empty view and fetches the groups with the stored access token.
 * Joining needs camera permission; a granted camera opens a QR scanner, and a decoded string is
 * appended to the join URL, after which the server's msg is shown. An event with code 1 and data
 * "success" reloads the list. Tapping a group opens its profile with the group id and image URL.
 */
package com.pelrovik.keepfit.mine.group;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.rxjava3.functions.Consumer;

import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupInfo;
import com.pelrovik.keepfit.mine.adapter.GroupInfoAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.base.event.EventMessage;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class YouMiMyGroupActivity extends MyActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    private GroupInfoAdapter groupAdapter;

    /**
     * Sends the access token from preferences as a header, using "" if none is stored. The
     * response goes to handleMyGroupsResponse.
     */
    private void loadMyGroups() {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.MY_GROUPS)
                .tag(this)
                .headers("access_token",
                        (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleMyGroupsResponse(response);
            }
        });
    }

    private void initGroupList() {
        groupAdapter = new GroupInfoAdapter(R.layout.mygroup_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(groupAdapter);

        // The recycler's parent is passed only for layout params. false keeps the view detached so
        // the adapter can show it when the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_space, (ViewGroup) mRecyclerView.getParent(), false);
        groupAdapter.setEmptyView(view);

        groupAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.youmi_my_group_activity;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * A granted camera Permission reaching the consumer starts the scanner with request code 1. A
     * refusal marked "never ask again" shows a hint. A plain refusal shows nothing.
     */
    private void requestScanPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per name, so accept runs three times.
        rxPermissions.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 已经获取权限
                            if (Manifest.permission.CAMERA.equals(permission.name)) {
                                // The scanner starts only from the camera's event, so a refused
                                // vibrate or storage permission does not stop it.
                                Intent intent = new Intent(YouMiMyGroupActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限并选中了『不再询问』（Never ask again）
                            showMessage("请手动打开相机权限或内存卡读写权限");
                        }
                    }
                });
    }

    private void joinGroupByCode(String joinCode) {
        // The scanned string is appended unchanged to the join URL as the code.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.JOIN_GROUP + joinCode)
                .tag(this)
                .headers("access_token",
                        (String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert());

        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleJoinResponse(response);
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        initGroupList();

        loadMyGroups();
    }

    @Override
    protected void initView() {
        // Registers this activity's onClick for both buttons, where create and join are
        // dispatched.
        setOnClickListener(new int[]{R.id.create});
        setOnClickListener(new int[]{R.id.join});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理扫描结果
        if (requestCode == 1) {
            // If the scanner returns no intent or no extras, nothing happens.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text and 2 shows a failure message. Any other
                // value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    // 扫码获得结果，字符串
                    String result = bundle.getString("result_string");

                    joinGroupByCode(result);
                } else if (bundle.getInt("result_type") == 2) {
                    showMessage("解析二维码失败");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create:
                openActivity(YouMiCreateGroupActivity.class);
                break;
            case R.id.join:
                requestScanPermissions();
                break;
        }
    }

    /**
     * 处理我的群组列表数据
     */
    private void handleMyGroupsResponse(Response<String> response) {
        String jsonString = response.body();

        // The list is replaced only on a successful response; on failure the current rows stay.
        if (HttpRespond.onSuccess(jsonString)) {
            GroupInfo jsonObject = JSON.parseObject(jsonString, GroupInfo.class);
            groupAdapter.setNewData(jsonObject.getResult());
        }
    }

    @Override
    protected void handleEventMessage(EventMessage eventMessage) {
        super.handleEventMessage(eventMessage);

        // This is how another screen triggers a refresh; any other code or data leaves the list
        // alone.
        if (eventMessage.getCode() == 1) {
            if (eventMessage.getData().equals("success")) {
                loadMyGroups();
            }
        }
    }

    /**
     * 处理加入群组的返回值
     */
    private void handleJoinResponse(Response<String> response) {
        String jsonString = response.body();
        // The server's msg is shown for success and failure alike, and the group list is not
        // reloaded here.
        String msg = HttpRespond.getJsonString(jsonString, "msg");
        showMessage(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null, and the guard keeps a null item from opening the profile.
        GroupInfo.ResultBean info = (GroupInfo.ResultBean) adapter.getItem(position);

        if (info != null) {
            Bundle bundle = new Bundle();

            bundle.putInt(PrefKeys.GROUP_ID, info.getGroupId());
            bundle.putString(PrefKeys.IMAGE_URL, info.getImageUrl());

            openActivityWithExtras(GroupProfileActivity.class, bundle);
        }
    }
}
