/*
 * Lets the user pick suggested friends to follow and saves the picks when leaving. initView
 * creates the list adapter, and initData posts to the new-friend endpoint and loads the parsed
 * result into it. Tapping a row's button flips that friend's add flag. The left title-bar button
 * collects the flagged ids, posts them as a JSON "friendIds" array and closes the screen after the
 * reply. Requests are tagged with the activity, so onDestroy can cancel any still pending.
 */
package com.pelrovik.keepfit.mine.attention;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.CareAboutInfo;
import com.pelrovik.keepfit.mine.adapter.CareAboutAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 关注新朋友
 */
public class YouMiAttentionNewFriendActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private CareAboutAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_new_friend;
    }

    @Override
    protected void initData() {

        // 查询潜在好友
        PostRequest<String> request = (PostRequest<String>) OkGo.post(ApiUrls.NEW_FRIEND_LIST).tag(this);
        request.converter(new StringConvert());
        // Only onSuccess is overridden here, so a request that does not succeed leaves the list as
        // it was.
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(ApiUrls.NEW_FRIEND_LIST + "\n" + response.body());
                onFriendsLoaded(response);
            }
        });
    }

    @Override
    protected void initView() {
        // The left title-bar button does not just close the screen. It goes through
        // submitMarkedFriends, which first submits the marked friends.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                submitMarkedFriends();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Creates the adapter. onFriendsLoaded, submitMarkedFriends and onItemChildClick all use
        // the adapter field, so it has to be set before any of them runs.
        initFriendList();

    }

    /**
     * If the list is empty, the screen finishes at once. If any friend is flagged, the add request
     * is sent and handleAddFriendsResponse closes the screen. If the list has rows but none is
     * flagged, nothing is sent and the screen stays open.
     */
    private void submitMarkedFriends() {
            List<CareAboutInfo.ResultBean> list = adapter.getData();
            List<Integer> userIds = new ArrayList<>();
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    CareAboutInfo.ResultBean friend = list.get(i);
                    if (friend.isAdd()) {
                        userIds.add(friend.getFriendId());
                    }
                }
                if (userIds.size() > 0) {
                    // The ids are copied into an Integer array, which JSONObject writes as a JSON
                    // array. For example, friends 7 and 12 flagged give {"friendIds":[7,12]}.
                    Integer[] userStrIds = new Integer[userIds.size()];
                    for (int i = 0; i < userIds.size(); i++) {
                        userStrIds[i] = userIds.get(i);
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("friendIds", userStrIds);
                    JSONObject jsonObject = new JSONObject(params);
                    PostRequest<String> request = (PostRequest<String>) OkGo.post(ApiUrls.ADD_NEW_FRIENDS).tag(this);
                    request.upJson(jsonObject);
                    request.converter(new StringConvert());
                    request.execute(new LoadingCallback(this) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.e(ApiUrls.ADD_NEW_FRIENDS + "\n" + response.body());
                            handleAddFriendsResponse(response);
                        }
                    });
                }
            }else{
                finish();
            }
    }

    private void initFriendList() {

        // Rows use the item_bind_device layout, which has to contain the tv_device, img_device and
        // tv_add views that CareAboutAdapter binds.
        adapter = new CareAboutAdapter(R.layout.item_bind_device);
        LinearLayoutManager mLayoutManager1 =new LinearLayoutManager(this, RecyclerView.VERTICAL,false);

        mRecyclerView.setLayoutManager(mLayoutManager1);
        mRecyclerView.setAdapter(adapter);
        // Clicks on the rows' tv_add buttons arrive in onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        TextView emptyView = new TextView(this);
        emptyView.setText(getString(R.string.no_data));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(getResources().getColor(R.color.gray_64));
        // This text view is shown whenever the adapter has no data, both before the reply arrives
        // and when the server returns an empty list.
        adapter.setEmptyView(emptyView);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this activity, so no callback runs against the
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);

    }
    /**
     * 处理网络请求的数据
     *
     */
    private void onFriendsLoaded(Response<String> response) {
        //处理数据
        String body = response.body();
        // Only a body that HttpRespond.onSuccess accepts is parsed; otherwise the list keeps its
        // current rows. setNewData replaces the whole list, so any flags set earlier are dropped.
        if (HttpRespond.onSuccess(body)) {
            CareAboutInfo careAboutInfo = JSON.parseObject(body, CareAboutInfo.class);
            List<CareAboutInfo.ResultBean> mCommonHeaderList = careAboutInfo.getResult();
            adapter.setNewData(mCommonHeaderList);
        }
    }
    private void handleAddFriendsResponse(Response<String> response) {
        // The screen closes whether or not the save succeeded; only the success message depends on
        // this check.
        if (HttpRespond.onSuccess(response.body())){

            showMessage("保存成功");

        }
        finish();
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // getItem can return null for a position that is no longer in the data, and such clicks
        // are ignored.
        CareAboutInfo.ResultBean item = (CareAboutInfo.ResultBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                // Flips the flag that submitMarkedFriends reads later. The row is then redrawn so
                // its label and colour match the new state.
                if (item.isAdd()) {
                    item.setAdd(false);
                } else {
                    item.setAdd(true);
                }
                YouMiAttentionNewFriendActivity.this.adapter.refreshNotifyItemChanged(position);
                break;
            default:
                break;
        }
    }

}
