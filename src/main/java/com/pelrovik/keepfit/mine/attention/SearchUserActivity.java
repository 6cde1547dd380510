/*
 * Searches users by keyword and lets the user follow a result. Pressing the keyboard's search
 * action posts the trimmed keyword, appended to the search endpoint, and a successful response
 * replaces the adapter's whole list. A tap on a row child posts that user's id to the follow
 * endpoint, and on success the shown user is marked as concerned and the list is redrawn. All
 * requests carry the activity as tag and are cancelled in onDestroy.
 */
package com.pelrovik.keepfit.mine.attention;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.BaseResponse;
import com.pelrovik.keepfit.entity.SearchUsersResponse;
import com.pelrovik.keepfit.entity.User;
import com.pelrovik.keepfit.mine.adapter.UserAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.util.ArrayList;

public class SearchUserActivity extends MyActivity {
    @BindView(R.id.et) AppCompatEditText appCompatEditText;
    @BindView(R.id.recyclerview_search) RecyclerView recyclerView;

    private UserAdapter adapter;

    @Override protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override protected void initView() {
        adapter = new UserAdapter(R.layout.item_user_normal, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view,
                    int position) {
                // The position indexes the adapter's current data, so the user followed is the one
                // shown in that row at click time.
                User u = (User) adapter.getData().get(position);
                followUser(u);
            }
        });

        appCompatEditText.requestFocus();
        appCompatEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Only the search action is handled. Returning true consumes the event, and false
                // lets the default editor handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With no focused view the action is ignored and not consumed.
                    if (getCurrentFocus() == null) {
                        return false;
                    }
                    String s = v.getText().toString().trim();
                    // Trimming first means input made only of spaces counts as empty and only
                    // shows a toast.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showShort("请输入搜索内容");
                        return false;
                    }
                    searchUsers(s);
                    return true;
                }
                return false;
            }
        });
    }

    @Override protected void initData() {

    }

    /**
     * Uri.encode escapes characters such as spaces before they go into the endpoint string, so the
     * keyword "a b" is sent as "a%20b".
     */
    private void searchUsers(final String kw) {

        // The keyword is encoded and appended to the endpoint string.
        PostRequest<String> req = OkGo.post(ApiUrls.SEARCH_USER + Uri.encode(kw));
        req.tag(this);
        // The token comes from SPUtils with an empty-string default, so a missing token is sent as
        // an empty header.
        req.headers("access_token", SPUtils.getInstance()
                .getString(PrefKeys.ACCESS_TOKEN, ""));
        req.converter(new StringConvert());
        showLoading();
        req.execute(new LoadingCallback(this) {
            // Only delegates to the superclass, which leaves the current results on screen.
            @Override public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override public void onSuccess(Response<String> response) {
                // The log line shows the raw keyword, not the encoded form that was sent.
                LogUtils.e(ApiUrls.SEARCH_USER + kw + "\n" + response.body());
                handleSearchResponse(response);
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private void followUser(final User u) {
        // access_token application / json
        JSONObject jsonobject = new JSONObject();
        // The body is built as a list holding one id, giving {"friendIds":[id]} for a single
        // followed user.
        ArrayList<Object> friendIds = new ArrayList<>();
        friendIds.add(u.userId);
        jsonobject.put("friendIds", friendIds);

        PostRequest<String> request = OkGo.post(ApiUrls.FOLLOW_USERS);
        request.tag(this);
        request.headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""));
        request.upJson(JSON.toJSONString(jsonobject));
        request.converter(new StringConvert());
        showLoading();
        request.execute(new LoadingCallback(this) {
            @Override public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override public void onSuccess(Response<String> response) {
                LogUtils.e(ApiUrls.FOLLOW_USERS + "\n" + response.body());
                BaseResponse baseResponse = JSON.parseObject(response.body(), BaseResponse.class);
                if (baseResponse.success()) {
                    // The User object inside the adapter's list is changed in place, and
                    // notifyDataSetChanged redraws every row so the row shows the new state.
                    u.concerned = true;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A failed response keeps the previous results, and a successful one replaces the entire list
     * with result.
     */
    private void handleSearchResponse(Response<String> response) {
        SearchUsersResponse res = JSON.parseObject(response.body(), SearchUsersResponse.class);
        if (!res.success()) {
            return;
        }
        adapter.setNewData(res.result);
    }
}
