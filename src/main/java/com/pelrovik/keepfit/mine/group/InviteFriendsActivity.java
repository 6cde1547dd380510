/*
 * Shows a vertical list of users that the user can invite, filled from a search request made when
 * the screen starts. loadUsers posts to the search endpoint with the stored access token, and
 * handleUsersResponse parses the body and puts the result list into the UserAdapter built by
 * initUserList. initView also assembles a map of sample item data keyed by view id and hands it to
 * a TemplateListAdapter. Requests are tagged with the activity so onDestroy can cancel them.
 */
package com.pelrovik.keepfit.mine.group;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.SearchUsersResponse;
import com.pelrovik.keepfit.mine.adapter.TemplateListAdapter;
import com.pelrovik.keepfit.mine.adapter.UserAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Created in initUserList and filled only by handleUsersResponse; it stays null until
     * initUserList runs.
     */
    private UserAdapter adapter;

    private void loadUsers() {
        PostRequest<String> request = OkGo.post(ApiUrls.SEARCH_USERS);
        // The token comes from SPUtils with "" as the default, so a missing token still sends the
        // header, with an empty value.
        request.tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the endpoint and the raw body at error level before parsing.
                        LogUtils.e(ApiUrls.SEARCH_USERS+" \n "+response.body());
                        handleUsersResponse(response);
                    }
                });
    }

    private void initUserList() {

        adapter=new UserAdapter(R.layout.itemfriends);
        // Vertical and not reversed, so the first user in the result appears at the top.
        LinearLayoutManager manager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {

        // The response reaches handleUsersResponse, which uses adapter. adapter is created by
        // initUserList in initView, so that must have run before the reply arrives.
        loadUsers();
    }

    @Override
    protected void initView() {
        // Item data keyed by view id; the list holds resource ids and display strings
        Map items = new HashMap<>();
        ArrayList itemData = new ArrayList<>();
        itemData.add(R.drawable.photo1);
        // clone() makes a shallow copy, so the clear() that follows empties only the reused
        // working list and not the copy stored in the map.
        items.put(R.id.item_img, itemData.clone());
        itemData.clear();

        // Ten name strings go under tvName, against a single image entry under item_img.
        for(int i=0;i<10;i++){
            itemData.add("tx艾克 No."+i);
        }
        items.put(R.id.tvName, itemData.clone());
        itemData.clear();

        // Each entry packs a background resource id, a label and a text colour id into one
        // comma-separated string, "bg<id>,<label>,fc<id>". Indexes 0 to 2 get the 已邀请 label and
        // the other seven get 邀请.
        for (int i=0;i<10;i++){
            if(i<3){
                itemData.add("bg"+R.color.normal+",已邀请,fc"+R.color.blue_3d87f7);
            }else{
                itemData.add("bg"+R.drawable.actived+",邀请,fc"+R.color.browns_444);
            }
        }

        items.put(R.id.b_tv, itemData.clone());
        itemData.clear();

        // After the last clear the list is reused a fourth time, now holding view ids in the order
        // tvName, item_img, b_tv.
        itemData.add(R.id.tvName);
        itemData.add(R.id.item_img);
        itemData.add(R.id.b_tv);

        // The adapter instance is not stored in a field.
        new TemplateListAdapter(this,R.layout.itemrv, items, itemData);
        initUserList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the search request that loadUsers tagged with this activity, if it is still
        // pending.
        OkGo.getInstance().cancelTag(this);
    }


    private void handleUsersResponse(Response<String> response) {

        // The whole body is parsed as SearchUsersResponse. The adapter data is replaced only when
        // success() is true, and otherwise the list is left as it was.
        SearchUsersResponse mSearchUsersResponse = JSON.parseObject(response.body(),SearchUsersResponse.class);
        if (mSearchUsersResponse.success()){
            adapter.setNewData(mSearchUsersResponse.result);
        }
    }


}
