/*
 * Shows a ranking screen with today's date, the first three entries on a podium of fixed views,
 * and every entry from the fourth on in a RecyclerView. initData builds the adapter and then posts
 * to the rank list endpoint, and handleRankResponse splits the result between the podium and the
 * adapter. A tap on a podium praise icon or on a list row child sends a praise toggle. Each
 * successful toggle reloads the whole ranking, so both parts are redrawn from the server's state.
 * Every request is tagged with the activity and cancelled in onDestroy.
 */
package com.pelrovik.keepfit.mine;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.RankListInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.o.ImageLoaderManager;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.mine.adapter.RankListAdapter;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class YouMiTopActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.title_bar) TitleBar titleBar;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.cur_time_tv) AppCompatTextView mCurrentDate;
    /**
     * Each podium slot uses one praise icon (imgZhan), one avatar (imgTx), a name, a step count
     * and a praise count, and the five are passed together to bindTopItem.
     */
    @BindView(R.id.img_tx1) AppCompatImageView imgTx1;
    @BindView(R.id.img_tx2) AppCompatImageView imgTx2;
    @BindView(R.id.img_tx3) AppCompatImageView imgTx3;
    @BindView(R.id.img_zhan1) AppCompatImageView imgZhan1;
    @BindView(R.id.img_zhan2) AppCompatImageView imgZhan2;
    @BindView(R.id.img_zhan3) AppCompatImageView imgZhan3;
    @BindView(R.id.tev_name) AppCompatTextView tevName;
    @BindView(R.id.tev_name2) AppCompatTextView tevName2;
    @BindView(R.id.tev_name3) AppCompatTextView tevName3;
    @BindView(R.id.tev_number1) AppCompatTextView tevNumber1;
    @BindView(R.id.tev_number2) AppCompatTextView tevNumber2;
    @BindView(R.id.tev_number3) AppCompatTextView tevNumber3;
    @BindView(R.id.praiseNumTv1) AppCompatTextView praiseNumTv1;
    @BindView(R.id.praiseNumTv2) AppCompatTextView praiseNumTv2;
    @BindView(R.id.praiseNumTv3) AppCompatTextView praiseNumTv3;

    /**
     * Holds only the entries from the fourth onward, because the first three go to the podium
     * views.
     */
    private RankListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_mi_top;
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // formatToday uses the pattern yyyy/MM/dd with the device's default locale and time zone,
        // so the label shows the local calendar day with slashes between the four-digit year,
        // month and day.
        String curDate = formatToday();
        mCurrentDate.setText(curDate);
    }

    @Override
    protected void initData() {
        // setupRankList runs first so that the adapter exists before handleRankResponse calls
        // setNewData on it.
        setupRankList();
        loadRankList();
    }

    private String formatToday() {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy/MM/dd");
        return sdf.format(new Date());
    }

    private void loadRankList() {
        PostRequest<String> req = OkGo.post(ApiUrls.RANK_LIST);
        // The tag lets onDestroy cancel this request together with every other request this
        // activity starts.
        req.tag(this);
        // The token is read from PreferenceStore with an empty-string default, so a missing token
        // is still sent as an empty header.
        req.headers("access_token", (String) PreferenceStore.getInstance()
                .get(PrefKeys.ACCESS_TOKEN, ""));
        req.converter(new StringConvert());
        req.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("YouMiTopActivity", response.body());
                handleRankResponse(response);
            }
        });
    }

    private void setupRankList() {
        adapter = new RankListAdapter(R.layout.item_rank_list);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, and in that case no praise request
        // is sent.
        RankListInfo.ResultBean.ListBean listBean =
                (RankListInfo.ResultBean.ListBean) adapter.getItem(position);
        if (listBean == null) {
            return;
        }
        togglePraise(listBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending rank and praise requests, so their callbacks do not
        // update the views of a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Each early return leaves the podium as it was: a failed response, an unparsable body, a
     * missing result, or an empty list, which also empties the list.
     */
    private void handleRankResponse(Response<String> response) {
        String json = response.body();
        boolean success = HttpRespond.onSuccess(json);
        if (!success) {
            return;
        }
        RankListInfo entity = JSON.parseObject(json, RankListInfo.class);
        if (entity == null) {
            return;
        }
        RankListInfo.ResultBean result = entity.getResult();
        if (result == null) {
            return;
        }
        List<RankListInfo.ResultBean.ListBean> list = result.getList();
        if (list == null || list.size() <= 0) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        // Only indexes 0 to 2 match a case, and later entries pass through the switch untouched.
        // With two entries the third podium slot is never bound and keeps its earlier state.
        int len = list.size();
        for (int i = 0; i < len; i++) {
            RankListInfo.ResultBean.ListBean listBean = list.get(i);
            switch (i) {
                case 0:
                    bindTopItem(listBean, imgZhan1, imgTx1, tevName, tevNumber1, praiseNumTv1);
                    break;
                case 1:
                    bindTopItem(listBean, imgZhan2, imgTx2, tevName2, tevNumber2, praiseNumTv2);
                    break;
                case 2:
                    bindTopItem(listBean, imgZhan3, imgTx3, tevName3, tevNumber3, praiseNumTv3);
                    break;
            }
        }
        // With three or fewer entries the adapter is given an empty list.
        if (list.size() <= 3) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        // Copies the entries from index 3 on. With five entries, indexes 3 and 4 become the two
        // list rows.
        List<RankListInfo.ResultBean.ListBean> subList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 || i == 1 || i == 2) {
                continue;
            }
            subList.add(list.get(i));
        }
        adapter.setNewData(subList);
    }

    /**
     * Makes the praise icon and count visible, then fills the slot. The avatar comes from imageUrl
     * or falls back to a default drawable, the name shows as empty text when missing, and the step
     * count shows "0" when empty. The icon is the filled one when isMyPraiseFlag is true.
     */
    private void bindTopItem(RankListInfo.ResultBean.ListBean info, AppCompatImageView zhanIV,
            AppCompatImageView headIV, AppCompatTextView nameTv, AppCompatTextView stepNumTv,
            AppCompatTextView praiseTv) {
        zhanIV.setVisibility(View.VISIBLE);
        praiseTv.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            ImageLoaderManager.getInstance().getLoader()
                    .loadUrl(this, info.getImageUrl(), headIV);
        } else {
            headIV.setImageResource(R.drawable.ic_avatar_default);
        }
        LogUtils.e(" meTouxiang >>> " + info);

        nameTv.setText(TextUtils.isEmpty(info.getNickname()) ?
                "" : info.getNickname());
        stepNumTv.setText(TextUtils.isEmpty(info.getStepNum()) ?
                "0" : info.getStepNum());
        praiseTv.setText(info.getPraisedNum() + "");

        zhanIV.setImageResource(
                info.isMyPraiseFlag() ?
                        R.drawable.ic_praise_p :
                        R.drawable.ic_praise);
        // Each bind sets a new listener that replaces the previous one, so a click always toggles
        // the entry from the latest response.
        zhanIV.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                togglePraise(info);
            }
        });
    }

    /**
     * The flag sent is the opposite of the current one: an entry with isMyPraiseFlag true sends
     * praiseFlag 0, and any other entry sends 1.
     */
    private void togglePraise(RankListInfo.ResultBean.ListBean info) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("praiseFlag", info.isMyPraiseFlag() ? 0 : 1);
        hashMap.put("userId", info.getUserId());
        JSONObject jsonObject = new JSONObject(hashMap);

        PostRequest<String> req = OkGo.post(ApiUrls.RANK_PRAISE);
        req.tag(this);
        req.headers("access_token", (String) PreferenceStore.getInstance()
                .get(PrefKeys.ACCESS_TOKEN, ""));
        // upJson sends the org.json object as the JSON request body.
        req.upJson(jsonObject);
        req.converter(new StringConvert());
        req.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Nothing changes locally. The reload redraws the podium and the list from the
                // server, so the new praise state appears only after that response returns.
                loadRankList();
            }
        });
    }
}
