/*
 * Shows one group activity's details. initData reads the activity id from the intent and posts the
 * detail request only when extras are present. handleResponse fills in the name, image, date
 * range, status, type, target and intro from the parsed body, deriving the status from the current
 * time against the begin and end dates. The rank entry opens YouMiGroupHDRankActivity with the
 * same id.
 */
package com.pelrovik.keepfit.mine.group;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.GroupActivityInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.p.PictureGlideLoader;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.request.PostRequest;

import java.util.Locale;

public class YouMiGroupIntoActivity extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.activity_img)
    AppCompatImageView activityImg;
    @BindView(R.id.activity_name)
    AppCompatTextView activityName;
    @BindView(R.id.activity_date)
    AppCompatTextView activityDate;
    @BindView(R.id.activity_status)
    AppCompatTextView activityStatus;
    @BindView(R.id.activity_type)
    AppCompatTextView activityType;
    @BindView(R.id.activity_target)
    AppCompatTextView activityTarget;
    @BindView(R.id.activity_intro)
    AppCompatTextView activityIntro;

    /**
     * Remains -1 when the launching intent carries no extras, and that value is then passed on if
     * the rank screen is opened.
     */
    private int activityId = -1;

    /**
     * The parameter shadows the field; the id is appended to the detail endpoint, and the request
     * is tagged with this activity.
     */
    private void loadActivityInfo(int activityId) {
        PostRequest<String> request = OkGo
                .post(ApiUrls.GROUP_ACTIVITY_DETAIL + activityId)
                .tag(this);
        request.converter(new StringConvert())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.e(ApiUrls.GROUP_ACTIVITY_DETAIL + activityId + "\n" + response.body());
                        handleResponse(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youmi_group_into;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                activityId = bundle.getInt(PrefKeys.GROUP_ACTIVITY_ID);
                loadActivityInfo(activityId);
            }
        }
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @OnClick({R.id.activity_rank, R.id.activity_img_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_img_layout:
                break;
            case R.id.activity_rank:
                Bundle bundle = new Bundle();
                // The id is stored under the same key that YouMiGroupHDRankActivity reads in its
                // initData, so both screens address the same group activity.
                bundle.putInt(PrefKeys.GROUP_ACTIVITY_ID,activityId);
                openActivityWithExtras(YouMiGroupHDRankActivity.class,bundle);
                break;
        }
    }

    /**
     * 返回回调处理
     *
     * @param response okhttp返回值
     */
    private void handleResponse(com.lzy.okgo.model.Response<String> response) {
        String data = response.body();
        if (HttpRespond.onSuccess(data)) {
            GroupActivityInfo info = JSON.parseObject(data, GroupActivityInfo.class);
            GroupActivityInfo.ResultBean resultBean = info.getResult();
            activityName.setText(resultBean.getName());
            // An empty or null image URL shows the placeholder icon instead of starting a load.
            if (TextUtils.isEmpty(resultBean.getImageUrl())) {
                activityImg.setImageResource(R.mipmap.ic_place_holder_icon);
            } else {

                // The target size is 148 by 85 dp, converted to pixels for this device's screen
                // density.
                PictureGlideLoader.getInstance().loadResized(
                        this,
                        resultBean.getImageUrl(),
                        activityImg,
                        SizeUtils.dp2px(148f),
                        SizeUtils.dp2px(85f),
                        10);
            }
            // The begin date is parsed in the default time zone, so begin is local midnight at the
            // start of that day.
            long begin = TimeUtils.string2Millis(resultBean.getBeginDate(), "yyyy-MM-dd");
            // Adding one day minus one millisecond moves end to the last millisecond of the end
            // date: if it parses to midnight M, end is M + 86,399,999, so the whole final day
            // still counts as running.
            long end = TimeUtils.string2Millis(resultBean.getEndDate(), "yyyy-MM-dd")
                    + DateUtils.DAY_IN_MILLIS - 1;
            long now = System.currentTimeMillis();
            activityDate.setText(String.format("%s至%s",
                    TimeUtils.millis2String(begin, "MM月dd日"),
                    TimeUtils.millis2String(end, "MM月dd日")));
            // Times before begin get the upcoming label, times after end get the ended label, and
            // any time from begin through end inclusive gets the in-progress label.
            if (now < begin) activityStatus.setText("即将开始");
            else if (now > end) activityStatus.setText("已经结束");
            else activityStatus.setText("正在进行");

            activityType.setText(resultBean.getTypeValue());
            // The upper limit and type value are joined with no separator; for example, 5000 and
            // "km" give "5000km".
            activityTarget.setText(String.format(Locale.getDefault(), "%d%s", resultBean.getUpperLimit(),
                    resultBean.getTypeValue()));
            activityIntro.setText(resultBean.getIntro());
        }
    }
}
