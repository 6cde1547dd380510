/*
 * Lists the users the current user follows and reloads that list each time the screen becomes
 * visible, so coming back from the add screen shows any new follows. The title bar's left button
 * closes the screen and the right button opens YouMiAttentionAddActivity. The response is parsed
 * as SearchUsersResponse, the same type used for search results.
 */
package com.pelrovik.keepfit.mine.attention;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.SearchUsersResponse;
import com.pelrovik.keepfit.mine.adapter.UserAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

public class YouMiAttentionActivity extends MyActivity {

    @BindView(R.id.title_bar_attention) TitleBar titleBar;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;

    private UserAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_attention;
    }

    @Override
    protected void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override public void onLeftClick(View view) {
                finish();
            }

            @Override public void onRightClick(View view) {
                openActivity(YouMiAttentionAddActivity.class);
            }

            @Override public void onTitleClick(View view) {

            }
        });
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels the attention list request if it is still pending when the activity goes away.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * initData does nothing, so this is also where the first load happens. Each return to the
     * screen starts a fresh request.
     */
    @Override protected void onResume() {
        super.onResume();
        loadAttentionList();
    }

    private void loadAttentionList() {
        PostRequest<String> request = OkGo.post(ApiUrls.ATTENTION_LIST);
        request.tag(this);
        request.headers("access_token", SPUtils.getInstance()
                .getString(PrefKeys.ACCESS_TOKEN, ""));
        request.converter(new StringConvert());
        request.execute(new LoadingCallback(this) {
            @Override public void onSuccess(Response<String> response) {
                LogUtils.e(ApiUrls.ATTENTION_LIST + " \n " + response.body());

                handleAttentionResponse(response);
            }
        });
    }

    private void initAdapter() {
        // Built with the one-argument constructor and given no child click listener, so rows here
        // send no follow request.
        adapter = new UserAdapter(R.layout.item_user_normal);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * A failed response leaves the list as it was, and a successful one replaces all rows with
     * result.
     */
    private void handleAttentionResponse(Response<String> response) {
        SearchUsersResponse res = JSON.parseObject(response.body(), SearchUsersResponse.class);
        if (!res.success()) {
            return;
        }
        adapter.setNewData(res.result);
    }
}
