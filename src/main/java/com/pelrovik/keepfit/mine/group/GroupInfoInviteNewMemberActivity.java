/*
 * Lists the members of a group who have not been invited yet and lets the user invite them one row
 * at a time. initData reads the group id from the intent, builds the adapter, and then posts to
 * the uninvited-members URL with the id appended. The parsed result list replaces the adapter
 * data. A child click on a row posts the group and user ids; when the server accepts, the row's
 * bean is marked added and that row is redrawn. Every request is tagged with the activity, so
 * onDestroy cancels any still pending.
 */
package com.pelrovik.keepfit.mine.group;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.UninvitedMemberInfo;
import com.pelrovik.keepfit.mine.adapter.UninvitedMemberAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupInfoInviteNewMemberActivity extends MyActivity  implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.titleBar14)
    TitleBar titleBar14;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private UninvitedMemberAdapter memberAdapter;
    /**
     * Stays 0 when the intent has no extras. It becomes -1 when extras exist without GROUP_ID.
     * That value is appended to the list URL unchecked, giving a path ending in "-1" or "0".
     */
    private int groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.youmi_activity_group_info_invite_new_member;
    }

    @Override
    protected void initView() {

    }

    /**
     * Builds the adapter. It must run before loadUninvitedMembers, because the list response calls
     * memberAdapter.setNewData.
     */
    private void initMemberList() {
        memberAdapter = new UninvitedMemberAdapter(R.layout.layout_uninvited_member_item);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(memberAdapter);
        memberAdapter.setOnItemChildClickListener(this);


    }


    /**
     * The id is concatenated directly onto the endpoint. The tag(this) call is what lets onDestroy
     * cancel this request.
     */
    private void loadUninvitedMembers() {
        final PostRequest request = (PostRequest) OkGo.post(ApiUrls.GROUP_UNINVITED_MEMBERS + groupId)
                .tag(this);
        request.converter(new StringConvert());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                handleUninvitedMembersResponse(response);
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                groupId = bundle.getInt(PrefKeys.GROUP_ID, -1);
            }
        }
        initMemberList();
        loadUninvitedMembers();


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, so a stale click after the list
        // changes is ignored.
        UninvitedMemberInfo.ResultBean memberBean =
                (UninvitedMemberInfo.ResultBean) adapter.getItem(position);
        if (memberBean != null) {
                inviteMember(memberBean, position);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag drops the list and invite requests still in flight, so their callbacks
        // do not touch the adapter after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

    private void handleUninvitedMembersResponse(Response<String> response) {
        String json = response.body();

        if (HttpRespond.onSuccess(json)) {
            // fastjson maps the whole body onto UninvitedMemberInfo. Its result list becomes the
            // adapter data, replacing any earlier list.
            UninvitedMemberInfo resultBeanList = JSON.parseObject(json, UninvitedMemberInfo.class);
            List<UninvitedMemberInfo.ResultBean> body = resultBeanList.getResult();
            memberAdapter.setNewData(body);
        }

    }

    private void inviteMember(final UninvitedMemberInfo.ResultBean bean, final int position) {
        // Serialised as {"groupId":…, "userId":…}. groupId is the same int the list request used.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("userId", bean.getUserId());

        final JSONObject jsonObject = new JSONObject(paramsMap);
        final PostRequest request = OkGo.post(ApiUrls.GROUP_INVITE_MEMBER)
                .tag(this)
                .upJson(jsonObject);
        request.converter(new StringConvert());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (HttpRespond.onSuccess(response.body())) {
                    // The bean is the adapter's own item, so changing it in place is what the
                    // later row refresh draws.
                    bean.setAdd(true);
                }
                onInviteResult(response, position);
            }
        });

        // The row is marked as added only once the server accepts the invite, and a success
        // refreshes the row.

    }

    /**
     * Runs the same success check as the caller. The row is redrawn only in the case where
     * setAdd(true) has just run.
     */
    private void onInviteResult(Response<String> response, int position) {
        String json = response.body();
        if (HttpRespond.onSuccess(json)) {
            memberAdapter.refreshNotifyItemChanged(position);
        }
    }
}
