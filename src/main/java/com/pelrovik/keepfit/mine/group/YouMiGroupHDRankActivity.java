/*
 * Shows a group activity's ranking, with the top three entries bound into fixed podium views and
 * the rest into a RecyclerView. initData reads the activity id from the launching intent, installs
 * the list adapter, then posts the rank request tagged with this activity. handleResponse parses
 * the body with fastjson and splits the list by index. Praise taps from either the podium icons or
 * list rows go through togglePraise, which posts the flipped flag and reloads the whole ranking on
 * success. onDestroy cancels every request carrying this activity's tag.
 */
package com.pelrovik.keepfit.mine.group;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.RankListInfo;
import com.pelrovik.keepfit.mine.adapter.RankListAdapter;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 群组活动排行榜
 */
public class YouMiGroupHDRankActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.mCurrentDate)
    AppCompatTextView mCurrentDate;
    /**
     * These five views (avatar, praise icon, nickname, step count, praise count) form the
     * first-place slot; the groups ending in 2 and 3 below mirror it for second and third, and
     * handleResponse passes each group to bindTopRankItem as a unit.
     */
    @BindView(R.id.img_tx1)
    AppCompatImageView imgTx1;
    @BindView(R.id.imgZhan1)
    AppCompatImageView imgZhan1;
    @BindView(R.id.tevName)
    AppCompatTextView tevName;
    @BindView(R.id.tevNumber1)
    AppCompatTextView tevNumber1;
    @BindView(R.id.praise_num_tv_1)
    AppCompatTextView praiseNumTv1;

    @BindView(R.id.img_tx2)
    AppCompatImageView imgTx2;
    @BindView(R.id.imgZhan2)
    AppCompatImageView imgZhan2;
    @BindView(R.id.tevName2)
    AppCompatTextView tevName2;
    @BindView(R.id.tevNumber2)
    AppCompatTextView tevNumber2;
    @BindView(R.id.praise_num_tv_2)
    AppCompatTextView praiseNumTv2;

    @BindView(R.id.img_tx3)
    AppCompatImageView imgTx3;
    @BindView(R.id.imgZhan3)
    AppCompatImageView imgZhan3;
    @BindView(R.id.tevName3)
    AppCompatTextView tevName3;
    @BindView(R.id.tevNumber3)
    AppCompatTextView tevNumber3;
    @BindView(R.id.praise_num_tv_3)
    AppCompatTextView praiseNumTv3;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in setupRankList and given only the entries from index 3 onward; it must exist
     * before the first response arrives, because handleResponse calls setNewData on it.
     */
    private RankListAdapter rankAdapter;

    /**
     * Stays -1 only when the intent or its extras are null; when extras exist but lack the key,
     * Bundle.getInt returns 0, so the rank URL then ends in 0.
     */
    private int groupActivityId = -1;

    /**
     * 当前日期，格式为 yyyy年MM月dd日
     */
    private String formatToday() {
        // Built with the default locale and time zone, so the text is the device's local date,
        // with month and day zero-padded by MM and dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern("yyyy年MM月dd日");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 请求排行榜数据
     */
    private void loadRankList() {
        // The id is appended directly to the endpoint string, and the tag lets onDestroy cancel
        // this request along with any praise request.
        PostRequest<String> request = OkGo.post(ApiUrls.GROUP_ACTIVITY_RANK + groupActivityId)
                .tag(this);
        request.converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        handleResponse(response);
                    }
                });
    }

    /**
     * 初始化排行榜列表
     */
    private void setupRankList() {
        rankAdapter = new RankListAdapter(R.layout.item_rank_list);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        mRecyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youmi_group_hdrank;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                groupActivityId = bundle.getInt(PrefKeys.GROUP_ACTIVITY_ID);
            }
        }
        // The adapter is installed synchronously before the request is sent, so the response
        // callback never finds rankAdapter null.
        setupRankList();
        loadRankList();
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mCurrentDate.setText(formatToday());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check turns a tap on a position with no backing item into a no-op instead of a
        // cast or method call on null.
        RankListInfo.ResultBean.ListBean itemBean = (RankListInfo.ResultBean.ListBean) adapter.getItem(position);
        if (itemBean == null) return;

        if (view.getId() == R.id.img_like) {
            togglePraise(itemBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending rank and praise requests, so their callbacks do not
        // update views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 返回回调处理
     *
     * @param response okhttp返回值
     */
    private void handleResponse(com.lzy.okgo.model.Response<String> response) {
        String data = response.body();
        // Nothing is parsed or shown unless HttpRespond.onSuccess accepts the raw body; a null
        // result object also ends the update early.
        if (HttpRespond.onSuccess(data)) {
            RankListInfo info = JSON.parseObject(data, RankListInfo.class);
            if (info != null) {
                RankListInfo.ResultBean resultBean = info.getResult();
                if (resultBean == null) return;
                List<RankListInfo.ResultBean.ListBean> listBean = resultBean.getList();
                if (listBean != null && listBean.size() > 0) {
                    for (int i = 0; i < listBean.size(); i++) {
                        RankListInfo.ResultBean.ListBean itemBean = listBean.get(i);
                        // The index picks the podium slot: 0, 1 and 2 map to the first, second and
                        // third view groups, and later indexes match no case.
                        switch (i) {
                            case 0:
                                bindTopRankItem(itemBean, imgZhan1, imgTx1, tevName, tevNumber1, praiseNumTv1);
                                break;
                            case 1:
                                bindTopRankItem(itemBean, imgZhan2, imgTx2, tevName2, tevNumber2, praiseNumTv2);
                                break;
                            case 2:
                                bindTopRankItem(itemBean, imgZhan3, imgTx3, tevName3, tevNumber3, praiseNumTv3);
                                break;
                        }
                    }
                    // For example, with 5 entries, indexes 0 to 2 go to the podium and indexes 3
                    // and 4 become the two list rows, replacing the adapter's previous data.
                    if (listBean.size() > 3) {
                        List<RankListInfo.ResultBean.ListBean> itemList = new ArrayList<>();
                        for (int i = 0; i < listBean.size(); i++) {
                            if (i == 0 ||
                                    i == 1 ||
                                    i == 2) {
                                continue;
                            }
                            itemList.add(listBean.get(i));
                        }
                        rankAdapter.setNewData(itemList);
                    }
                }
            }
        }
    }

    /**
     * 绑定前三名数据
     *
     * @param itemBean   要绑定的数据
     * @param imgZhan    点赞图标
     * @param imgTx      头像
     * @param tevName    昵称
     * @param tevNumber  步数
     * @param praiseNumT 点赞数量
     */
    private void bindTopRankItem(final RankListInfo.ResultBean.ListBean itemBean, AppCompatImageView imgZhan, AppCompatImageView imgTx,
                                 AppCompatTextView tevName, AppCompatTextView tevNumber, AppCompatTextView praiseNumT) {
        // The praise icon and count are set visible here, so a slot shows them only once an entry
        // has been bound to it.
        imgZhan.setVisibility(View.VISIBLE);
        praiseNumT.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().getLoader().loadUrl(
                this,
                itemBean.getImageUrl(),
                imgTx
        );
        tevName.setText(itemBean.getNickname());
        tevNumber.setText(String.valueOf(itemBean.getStepNum()));
        praiseNumT.setText(String.valueOf(itemBean.getPraisedNum()));
        // ic_zan marks an entry the current user has already praised, ic_no_zan one they have not.
        imgZhan.setImageResource(itemBean.isMyPraiseFlag() ? R.mipmap.ic_zan : R.mipmap.ic_no_zan);
        // Each bind replaces the listener and captures this entry, so after a reload a tap acts on
        // the newest data for that slot.
        imgZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePraise(itemBean);
            }
        });
    }

    /**
     * 切换点赞状态 ：1 赞, 0 无赞
     *
     * @param bean 点赞数据
     */
    private void togglePraise(RankListInfo.ResultBean.ListBean bean) {

        Map map = new HashMap();
        // The server receives the desired new state: an entry already praised sends 0 to withdraw
        // the praise, an unpraised one sends 1.
        map.put("praiseFlag", bean.isMyPraiseFlag() ? 0 : 1);
        map.put("userId", bean.getUserId());
        map.put("groupActivityId", groupActivityId);
        JSONObject jsonObject = new JSONObject(map);

        PostRequest<String> request = OkGo
                .post(ApiUrls.GROUP_ACTIVITY_PRAISE).tag(this);
        request.upJson(jsonObject)
                .converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The ranking is reloaded rather than flipping the flag locally, so icons
                        // and counts show the server's values after the change.
                        loadRankList();
                    }
                });
    }
}
