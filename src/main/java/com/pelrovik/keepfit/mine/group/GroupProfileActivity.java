/*
 * Shows one group's profile: avatar, name, intro, member count, a horizontal member strip ending
 * in an add tile, and the group's current activity card if there is one. The group id and name
 * come from intent extras. loadGroupFromExtras runs from initData and again from every onResume,
 * so details are fetched again whenever the screen returns to the front. When the detail response
 * names an activity, a second request fetches it, and its reply switches between the "no activity"
 * view and the activity card. Clicks lead to the invite, activity creation, activity, settings and
 * rank screens, and the title's right button shows a QR popup.
 */
package com.pelrovik.keepfit.mine.group;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupActivityInfo;
import com.pelrovik.keepfit.entity.GroupDetailInfo;
import com.pelrovik.keepfit.mine.adapter.GroupUserAdapter;
import com.pelrovik.keepfit.mine.dialog.GroupQrcodePopwindow;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Locale;

public class GroupProfileActivity extends MyActivity {
    @BindView(R.id.titleBar19)
    TitleBar titleBar;
    @BindView(R.id.group_avatar)
    AppCompatImageView tx;
    @BindView(R.id.group_name_text)
    AppCompatTextView mc;
    @BindView(R.id.descible)
    AppCompatTextView descible;
    @BindView(R.id.group_num)
    AppCompatTextView groupNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.invite_layout)
    LinearLayout ll1;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_have_activity)
    View view_have_activity;
    @BindView(R.id.view_intosetting)
    View view_intosetting;

    @BindView(R.id.activityImage)
    AppCompatImageView activityCover;
    @BindView(R.id.activityName)
    AppCompatTextView activityName;
    @BindView(R.id.time_layout)
    AppCompatTextView activityDate;



    private GroupUserAdapter memberAdapter;
    private int groupId;
    /**
     * Stays -1 until a detail response names an activity. The activity card click passes this
     * value as ACTIVITY_ID.
     */
    private int activityId=-1;
    private String groupName;
    /**
     * Keeps the shown QR popup so onDestroy can dismiss it if it is still open.
     */
    private BasePopupView popup;


    @Override
    protected int getLayoutId() {
        return R.layout.youmi_activity_group_profile;
    }


    private void loadGroupFromExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getInt(PrefKeys.GROUP_ID, -1);
            groupName = bundle.getString(PrefKeys.GROUP_NAME, "");
            // -1 is the default when GROUP_ID is absent, and in that case no detail request is
            // made. groupName falls back to "" and is used only by the QR popup.
            if (groupId != -1) {
                // 获取群信息
                loadGroupDetail(groupId);

            }
        }

    }


    /**
     * The adapter must exist before any detail response arrives, which is why initData calls this
     * before loadGroupFromExtras.
     */
    private void initMemberList() {
        memberAdapter = new GroupUserAdapter(R.layout.layout_group_user_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last entry is always the add tile that showGroupDetail appends, so only that
                // position reacts. With 4 members plus the tile, size is 5 and position 4 opens
                // the invite screen.
                if (position == adapter.getData().size() - 1) {
                    openInviteMembers();
                }
            }
        });
    }
    private void openInviteMembers() {
        // The count includes the add tile. With 99 members the size is 100 and the invite screen
        // opens; with 100 members the size is 101 and the toast is shown.
        if (memberAdapter.getData().size() <= 100) {
            Bundle bundle = new Bundle();
            bundle.putInt(PrefKeys.GROUP_ID, groupId);
            openActivityWithExtras(GroupInfoInviteNewMemberActivity.class, bundle);

        }else{
            ToastUtils.showShort("最多添加100个成员");
        }

    }

    private void showQrcodePopup() {
        GroupQrcodePopwindow popwindow = new GroupQrcodePopwindow(this,this,groupId,groupName);
        // asCustom attaches the builder's settings to popwindow. The popup is then shown directly
        // and kept in the popup field for onDestroy.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(popwindow);
        popup = popwindow;
        popwindow.show();
    }

    /**
     * The activity id is appended to the URL and the reply goes to showGroupActivity. The request
     * is tagged, so onDestroy cancels it.
     */
    private void loadGroupActivity(int id) {
        final PostRequest request = (PostRequest) OkGo.post(ApiUrls.GROUP_ACTIVITY+id)
                .tag(this);
        request.converter(new StringConvert());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                showGroupActivity(response);
            }
        });
    }

    private void loadGroupDetail(int id) {

        final PostRequest request = (PostRequest) OkGo.post(ApiUrls.GROUP_DETAIL+id)
                .tag(this);
        // Only the detail request sends the access token. The activity request does not.
        request.headers("access_token",(String) PreferenceStore.getInstance().get(PrefKeys.ACCESS_TOKEN,""));
        request.converter(new StringConvert());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the full URL and raw body at error level before parsing.
                LogUtils.e(ApiUrls.GROUP_DETAIL+id+ "\n" + response.body());
                showGroupDetail(response);
            }
        });

    }


    @Override
    protected void initData() {
            initMemberList();
            loadGroupFromExtras();


    }

    @Override
    protected void initView() {
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInviteMembers();

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched with request code 1. A RESULT_OK reply triggers a detail reload in
                // onActivityResult.
                Intent i =new Intent();
                i.putExtra(PrefKeys.GROUP_ID, groupId);
                i.setClass(GroupProfileActivity.this,YouMiGroupCreateActivity.class);
                startActivityForResult(i,1);
            }
        });
        view_have_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle=new Bundle();
                mBundle.putInt(PrefKeys.ACTIVITY_ID,activityId);
                openActivityWithExtras(YouMiGroupIntoActivity.class,mBundle);
            }
        });
        view_intosetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle=new Bundle();
                mBundle.putInt(PrefKeys.GROUP_ID,groupId);
                openActivityWithExtras(YouMiGroupSettingActivity.class,mBundle);
            }
        });
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                showQrcodePopup();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK){
            loadGroupDetail(groupId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // The popup is tied to this activity, so it is dismissed here instead of being left
        // showing after the activity is destroyed.
        if (popup != null && popup.isShow()) {
            popup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the extras and reloading here makes changes made in the invite or settings
        // screens appear on return.
        loadGroupFromExtras();
    }

    @OnClick(R.id.groupranklayout)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt(PrefKeys.GROUP_ID, groupId);
        openActivityWithExtras(YouMiGroupRankActivity.class, bundle);
    }

    private void showGroupActivity(Response<String> response) {
        String json = response.body();

        if (HttpRespond.onSuccess(json)) {
            GroupActivityInfo resultBeanList = JSON.parseObject(json, GroupActivityInfo.class);
            GroupActivityInfo.ResultBean body = resultBeanList.getResult();

            // A successful reply with no result means the group has no activity, so the create
            // entry is shown and the card hidden. A failed check at the else branch does the same.
            if (body==null){
                view.setVisibility(View.VISIBLE);
                view_have_activity.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.GONE);
                view_have_activity.setVisibility(View.VISIBLE);
                // Two loaders both write into activityCover. The resized load with the 148×86 dp
                // target is the one requested last.
                ImageLoaderManager.getInstance().getLoader().loadUrl(this, body.getImageUrl(), activityCover);
                PictureGlideLoader.getInstance().loadResized(this, body.getImageUrl(), activityCover, SizeUtils.dp2px(148F), SizeUtils.dp2px(86F), 10);
                activityName.setText(body.getName());
                // Both dates are parsed as yyyy-MM-dd and shown as MM月dd日 joined by 至.
                long startDate = TimeUtils.string2Millis(body.getBeginDate(), "yyyy-MM-dd");
                long endDate = TimeUtils.string2Millis(body.getEndDate(), "yyyy-MM-dd")+86400-1;

                activityDate.setText(String.format("%s至%s", TimeUtils.millis2String(startDate, "MM月dd日"), TimeUtils.millis2String(endDate, "MM月dd日")));

            }

        }else{
            view.setVisibility(View.VISIBLE);
            view_have_activity.setVisibility(View.GONE);
        }

    }

    private void showGroupDetail(Response<String> response) {
        String json = response.body();
        // Parsed without the HttpRespond check. A body with no result returns early, so the
        // previous name, members and activity stay on screen.
        GroupDetailInfo groupDetailInfo = JSON.parseObject(json, GroupDetailInfo.class);
        if (groupDetailInfo == null || groupDetailInfo.getResult() == null) {
            return;
        }
        GroupDetailInfo.ResultBean resultBean = groupDetailInfo.getResult();
        GroupDetailInfo.ResultBean.GroupBean groupInfo = resultBean.getGroup();
        GroupDetailInfo.ResultBean.GroupUserBean groupUser = resultBean.getGroupUser();
        // Once a result exists, its group and groupUser sections are read without null checks.
        ImageLoaderManager.getInstance().getLoader().loadUrlWithOptions(this, groupInfo.getImageUrl(), tx);
        mc.setText(groupInfo.getName());

        descible.setText(groupInfo.getIntro());
        // Rendered as current/limit, for example 12 members of a 100 limit shows "12/100".
        groupNum.setText(String.format(Locale.getDefault(),"%d/%d",groupUser.getUserNum(),groupUser.getUserNumLimit()));
        GroupDetailInfo.ResultBean.GroupActivityBean groupActivity = resultBean.getGroupActivity();
        GroupDetailInfo.ResultBean.GroupUserBean groupUserBean = resultBean.getGroupUser();
        List<GroupDetailInfo.ResultBean.GroupUserBean.UsersBean> users = groupUserBean.getUsers();
        // The placeholder has only addImageId set. It becomes the trailing add tile that the click
        // handler finds by position.
        GroupDetailInfo.ResultBean.GroupUserBean.UsersBean usersBean =new GroupDetailInfo.ResultBean.GroupUserBean.UsersBean();
        usersBean.addImageId = R.drawable.ic_group_add_tv_menber;
        // Adds the tile to the freshly parsed list, so every detail reload shows exactly one add
        // tile at the end.
        users.add(usersBean);
        memberAdapter.setNewData(groupUserBean.getUsers());


        // Either records the activity id and fetches the activity, or shows the create entry and
        // hides the card.
        if (groupActivity!=null){
            activityId = groupActivity.getId();
            loadGroupActivity(groupActivity.getId());
        }else {
            view.setVisibility(View.VISIBLE);
            view_have_activity.setVisibility(View.GONE);
        }



    }
}
